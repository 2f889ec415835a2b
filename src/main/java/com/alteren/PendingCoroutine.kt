package com.alteren

// Always fails with a NullPointerException when run
fun awaitPending(): suspend () -> Unit = {
    throw NullPointerException()
}
