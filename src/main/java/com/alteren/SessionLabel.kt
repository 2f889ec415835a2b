package com.alteren

/** The details of a new session that SessionMarkerWriter records: its id. */
class SessionLabel(val sessionId: String)
