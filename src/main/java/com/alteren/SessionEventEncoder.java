package com.alteren;

import java.io.IOException;

/**
 * A stateless encoder for DataCollectionStatus, shared through INSTANCE.
 */
public final class SessionEventEncoder implements ExtendedFeature {
    public static final SessionEventEncoder INSTANCE = new SessionEventEncoder();
    /**
     * These names become the field names in the encoded output, so renaming one changes that
     * output.
     */
    public static final FieldKey PERFORMANCE_KEY = FieldKey.of("performance");
    public static final FieldKey CRASHLYTICS_KEY = FieldKey.of("crashlytics");
    public static final FieldKey SESSION_SAMPLING_RATE_KEY = FieldKey.of("sessionSamplingRate");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        DataCollectionStatus dataCollectionStatus = (DataCollectionStatus) obj;
        EncoderContext context = (EncoderContext) obj2;
        // Two fields are added as nested objects and the sampling rate as a number.
        context.addObject(PERFORMANCE_KEY, dataCollectionStatus.performance);
        context.addObject(CRASHLYTICS_KEY, dataCollectionStatus.crashlytics);
        context.addNumber(SESSION_SAMPLING_RATE_KEY, dataCollectionStatus.sessionSamplingRate);
    }
}
