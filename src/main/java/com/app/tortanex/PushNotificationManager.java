package com.app.tortanex;

/**
 * Gives access to the companion singleton through the interface.
 */
public interface PushNotificationManager {
    PushNotificationManager$Companion Companion_2 = PushNotificationManager$Companion.$$INSTANCE;
}
