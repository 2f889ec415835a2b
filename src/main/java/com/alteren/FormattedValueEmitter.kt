/*
 * Turns number pairs into currency strings for a downstream collector. Mode 0 uses the first
 * number, and any other mode uses the second. The value is rounded to two decimals and the current
 * currency symbol is appended.
 */
package com.alteren

import kotlinx.coroutines.flow.FlowCollector

class FormattedValueEmitter(private val delegate:FlowCollector<String>,private val valueHolder:DropInViewModel,private val mode:Int): FlowCollector<Pair<Number, Number>>
{
  override suspend fun emit(value: Pair<Number, Number>)
  {
    if (mode==0)
    {
      delegate.emit("${value.first.toFloat().roundToTwoDecimals()}${ColorResolver.currentCurrency().symbol}")
    }
    else
    {
      // The rounded value is also kept in the view model's ratio.
      valueHolder.ratio=value.second.toFloat().roundToTwoDecimals()
      delegate.emit("${valueHolder.ratio}${ColorResolver.currentCurrency().symbol}")
    }
  }
}
