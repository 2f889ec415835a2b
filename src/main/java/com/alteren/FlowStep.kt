package com.alteren

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/**
 * The folds of an activity's window layouts (kind 4, the only one used): the first fold of each
 * layout, layouts without a fold skipped, as the owner's observer watches them.
 */
class FlowStep(
    val kind: Int,
    upstream: Flow<LayoutInfo>,
    val owner: ActivityInfoSource,
) : Flow<FoldingFeature> by upstream.mapNotNull({ it.displayFeatures.firstOrNull() })
