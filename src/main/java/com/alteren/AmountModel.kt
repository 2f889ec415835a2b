package com.alteren

/**
 * An amount to show (CaseDispatcher kind 3).
 */
class AmountModel(@JvmField val amount: Float)
