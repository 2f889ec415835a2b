package com.alteren

/** The tabs of a TypTabSelector, one option each (in order); an option's selected flag marks its tab. */
class TabSelectorModel(@JvmField val options: List<FormOption>)
