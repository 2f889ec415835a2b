/*
 * Marker interface that adds no members to Flow, only a distinct type.
 */
package com.alteren;

import kotlinx.coroutines.flow.Flow;

public interface StateFlowSource extends Flow {}
