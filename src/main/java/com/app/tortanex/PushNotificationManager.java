package com.app.tortanex;

/**
 * Gives access to the companion singleton through the interface.
 */
public interface PushNotificationManager {
    PushNotificationManager$Companion Companion_2 = PushNotificationManager$Companion.$$INSTANCE;

    /** The one manager, made on first use. */
    PushNotificationManager instance = (PushNotificationManager) PushNotificationManager$Companion.instance$delegate.getValue();

    void subscribeOfLivestream();

    void unsubscribeOfLivestreams();

    /** Subscribes again to every topic, as a new messaging token has none. */
    void resetChannels();

    enum Topics {
        LIVESTREAMS("livestreams");

        public final String topic;

        Topics(String topic) {
            this.topic = topic;
        }
    }
}
