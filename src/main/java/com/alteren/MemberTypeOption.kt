package com.alteren

import android.widget.ImageView
import android.widget.TextView

/**
 * One choice of the "add member" dialog (appointment, group class, leads): its check image, its
 * label and its type (ViewActionListener kind 2, ClickDispatcher kind 6).
 */
class MemberTypeOption(@JvmField val img: ImageView, @JvmField val label: TextView, @JvmField val type: Int)
