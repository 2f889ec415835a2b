package com.alteren

/**
 * Holds one task waiting to run (MultiTask kind 12 runs it once and clears it).
 */
interface PendingRunner {
    var pending: Runnable?
}
