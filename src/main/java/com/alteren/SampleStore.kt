package com.alteren

/** Where a SamplingGate's sampled sessions are kept; the gate only holds it. */
interface SampleStore
