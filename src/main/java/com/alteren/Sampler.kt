package com.alteren

/**
 * The sampling settings of a SamplingGate: local ones that override the remote ones, brought up
 * to date by [prepare], and the share of sessions to sample ([rate], from 0 to 1).
 */
interface Sampler {
    val localSettings: SamplingSettings
    val remoteSettings: SamplingSettings

    suspend fun prepare()

    fun rate(): Double
}
