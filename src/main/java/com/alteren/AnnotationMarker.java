/*
 * Annotation type with no elements; with no @Retention it gets the default CLASS retention.
 */
package com.alteren;

public @interface AnnotationMarker {
}
