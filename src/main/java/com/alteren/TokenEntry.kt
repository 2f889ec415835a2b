package com.alteren

/** A token kept in Firebase Messaging's token store (the library's own entry is package-private). */
class TokenEntry(@JvmField val token: String?)
