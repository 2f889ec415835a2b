package com.alteren

import android.content.Context

/** Holds the app context for a settings source that reads from it ([kind] tells the uses apart). */
class ContextHelper(@JvmField val context: Context, @JvmField val kind: Int)
