package com.alteren

/** Decides whether a session is sampled (SamplingGate, through its shouldSample). */
interface SampleDecider
