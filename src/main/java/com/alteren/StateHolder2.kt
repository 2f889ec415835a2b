package com.alteren

/**
 * A state slot that may hold AppUtils.NULL for a null value (kotlin's Ref.ObjectRef of a
 * debounced flow's last value; ClearStateLambda).
 */
class StateHolder2(@JvmField var value: Any? = null)
