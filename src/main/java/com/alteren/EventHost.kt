package com.alteren

/** What an ActivityEventCollector collects through: the source of window layouts. */
interface EventHost {
    val source: LayoutSource
}
