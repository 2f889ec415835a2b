/*
 * Decides whether to sample: the sampler is prepared, the local setting then the remote one say
 * whether sampling is on (on when both are null), and one random draw is compared with the rate.
 */
package com.alteren

import kotlin.coroutines.CoroutineContext

class SamplingGate(
    val store: SampleStore,
    val provider: MarkerInterface2,
    val sampler: Sampler,
    val logger: QueryListener,
    val tracker: CoroutineContext,
) : SampleDecider {

    companion object {
        const val zero = 0

        @JvmField
        val threshold = Math.random()

        @JvmStatic
        suspend fun shouldSample(gate: SamplingGate): Boolean {
            return gate.sampler.run {
                prepare()
                return@run localSettings.isEnabled() ?: remoteSettings.isEnabled() ?: true
            }.run {
                if (!this) return false
                // The draw is made once per class load; with threshold 0.3, a rate of 0.5 samples
                // and 0.2 does not.
                return@run threshold <= gate.sampler.rate()
            }
        }
    }
}
