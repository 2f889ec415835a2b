package com.alteren

/**
 * What a TypRadioGroup shows: its options, one radio button each.
 */
class RadioGroupModel(@JvmField val options: ArrayList<FormOption>)
