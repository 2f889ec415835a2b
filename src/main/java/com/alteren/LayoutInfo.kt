package com.alteren

/** The window layout that an ActivityEventCollector passes on: the folds the window has. */
class LayoutInfo(val displayFeatures: List<FoldingFeature>)
