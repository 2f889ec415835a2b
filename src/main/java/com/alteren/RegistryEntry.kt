package com.alteren

/** One registry of SessionRegistry, with the session state it keeps. */
interface RegistryEntry {
    val state: RegistryState
}
