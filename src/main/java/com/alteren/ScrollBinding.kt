package com.alteren

/**
 * Holds the task that MultiTask kind 21 schedules.
 */
interface ScrollBinding {
    val target: Runnable
}
