package com.alteren;

/**
 * The courses, instructors and (when editing) the class details are loaded, so the form rows can show.
 */
public final class ClassEditorLoaded extends ClassEditorEvent {
    public static final ClassEditorLoaded INSTANCE = new ClassEditorLoaded();

    private ClassEditorLoaded() {
    }

    @Override
    public String toString() {
        return "ClassEditorLoaded";
    }
}
