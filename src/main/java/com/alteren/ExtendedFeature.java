package com.alteren;

/**
 * Adds no members, so any code typed to ObjectEncoder accepts an ExtendedFeature.
 */
public interface ExtendedFeature extends com.google.firebase.encoders.ObjectEncoder {
}
