package com.alteren;

/**
 * Base of FilesPayload: stands for Crashlytics' CrashlyticsReport.FilesPayload, whose
 * package-private abstract toBuilder() no class outside its package can implement.
 */
public abstract class Payload {
}
