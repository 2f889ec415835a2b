/*
 * Five worker states, declared without fields or methods.
 */
package com.alteren;

public enum WorkerState {
    CPU_ACQUIRED,
    BLOCKING,
    PARKING,
    DORMANT,
    TERMINATED,
    ;

}
