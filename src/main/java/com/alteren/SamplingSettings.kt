package com.alteren

/** One source of a Sampler's settings: whether sampling is on, or null when it doesn't say. */
interface SamplingSettings {
    fun isEnabled(): Boolean?
}
