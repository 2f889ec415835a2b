package com.alteren;

/** Sends the device's push token to the back end. */
public interface FcmTokenRepository {
    void uploadFcmToken(String fcmToken, CompletionCallback callback);
}
