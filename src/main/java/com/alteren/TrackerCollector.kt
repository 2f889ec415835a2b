package com.alteren

import kotlinx.coroutines.flow.FlowCollector

/** Hands each new fold to its owner (kind 2, the only one used). */
class TrackerCollector(val kind: Int, val owner: ActivityInfoSource) : FlowCollector<FoldingFeature> {
    override suspend fun emit(value: FoldingFeature) {
        owner.onFoldingFeatureChange(value)
    }
}
