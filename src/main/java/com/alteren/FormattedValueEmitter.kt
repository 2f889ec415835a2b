package com.alteren

class FormattedValueEmitter(private val delegate:Pu<String>,private val valueHolder:DropInViewModel,private val mode:Int): Pu<FilterPair>
{
  override suspend fun a(value: FilterPair)
  {
    // Mode 0 formats the first value. Other modes format the second value and also store it as
    // progress.
    if (mode==0)
    {
      delegate.a("${value.first.toFloat().roundToTwoDecimals()}${valueHolder.unit().symbol()}")
    }
    else
    {
      // Rounding before storing keeps the stored progress equal to the shown text.
      valueHolder.progress=value.second.toFloat().roundToTwoDecimals()
      delegate.a("${valueHolder.progress}${valueHolder.unit().symbol()}")
    }
  }
}
