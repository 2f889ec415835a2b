package com.alteren

/** The holder of a ChannelOutcome that got no value; a ClosedOutcome when the channel closed. */
open class FailedOutcome
