package com.alteren

// Holders for datastore's internal State (Data, Final, ReadException, UnInitialized), whose
// data-flow unwrap is ValueTransformer2 kind 3: just the members those lines use.

/** A datastore state. */
sealed interface Wrapper

/** The read failed (datastore's ReadException). */
class WrapperFailure(@JvmField val error: Throwable) : Wrapper

/** The store is closed for good (datastore's Final). */
class WrapperClosed(@JvmField val error: Throwable) : Wrapper

/** The current data (datastore's Data). */
class WrapperSuccess(@JvmField val value: Any?) : Wrapper

/** Nothing read yet (datastore's UnInitialized). */
object WrapperUnknown : Wrapper
