package com.alteren;

/**
 * Adds no members to StateCollector and serves only as a type.
 */
public interface StateFlowSource extends StateCollector {}
