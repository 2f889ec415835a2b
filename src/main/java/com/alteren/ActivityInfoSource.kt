package com.alteren

/**
 * Watches an activity's window layout for folds (the role of slidingpanelayout's
 * FoldingFeatureObserver): the tracker the layouts come from, and where each new fold goes.
 */
interface ActivityInfoSource {
    val tracker: EventHost

    fun onFoldingFeatureChange(feature: FoldingFeature)
}
