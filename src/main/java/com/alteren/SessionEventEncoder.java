/*
 * Encodes a DataCollectionStatus for Firebase's object encoder by writing its performance,
 * crashlytics and sessionSamplingRate values under keys with the same names. The field descriptors
 * are built once and shared. The encoder has no instance state, so INSTANCE can be reused.
 */
package com.alteren;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class SessionEventEncoder implements ExtendedFeature {
    public static final SessionEventEncoder INSTANCE = new SessionEventEncoder();
    public static final FieldDescriptor PERFORMANCE_KEY = FieldDescriptor.of("performance");
    public static final FieldDescriptor CRASHLYTICS_KEY = FieldDescriptor.of("crashlytics");
    public static final FieldDescriptor SESSION_SAMPLING_RATE_KEY = FieldDescriptor.of("sessionSamplingRate");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast without checks, so a wrong type fails with ClassCastException.
        DataCollectionStatus dataCollectionStatus = (DataCollectionStatus) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        context.add(PERFORMANCE_KEY, dataCollectionStatus.performance);
        context.add(CRASHLYTICS_KEY, dataCollectionStatus.crashlytics);
        context.add(SESSION_SAMPLING_RATE_KEY, dataCollectionStatus.sessionSamplingRate);
    }
}
