package com.alteren;

/**
 * What ClassDetailsViewModel emits through resultLiveData: the fetched details, the attendee rows,
 * a registration result, future events of the class, or an error.
 */
public abstract class ClassDetailsResult {
}
