package com.alteren

/**
 * A screen whose button deliberately fails, to test crash reporting (ViewActionListener kind 15).
 */
interface ThrowingFragment {
    fun fail()
}
