// Stand-in for the marketing SDK's push service settings: the notification customizer and the device's push token.
package com.leanplum;

public final class LeanplumPushService {
    private static LeanplumPushNotificationCustomizer customizer;
    private static String pushToken;

    private LeanplumPushService() {
    }

    public static synchronized void setCustomizer(LeanplumPushNotificationCustomizer customizer) {
        LeanplumPushService.customizer = customizer;
    }

    static synchronized LeanplumPushNotificationCustomizer getCustomizer() {
        return customizer;
    }

    static synchronized void setPushToken(String token) {
        pushToken = token;
    }
}
