package com.alteren;

/**
 * What the class editor's view model tells its screen (ClassEditorLoaded, VenuesLoaded,
 * ClassCreateSuccess).
 */
public abstract class ClassEditorEvent {
}
