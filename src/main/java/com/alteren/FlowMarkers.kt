package com.alteren

/** Stands in debounce's channel for a null value; kotlinx's internal NULL symbol. */
internal val NULL_MARKER: Any = Any()

/** Marks that the debounced flow has completed; kotlinx's internal DONE symbol. */
internal val DONE_MARKER: Any = Any()
