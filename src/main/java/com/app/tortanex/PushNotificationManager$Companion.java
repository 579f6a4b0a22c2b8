/*
 * Holds the single companion object and a lazily built value that the PushNotificationManager
 * interface reads as its instance.
 */
package com.app.tortanex;

import com.app.tortanex.ui.main.TTAppLambda;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PushNotificationManager$Companion {
    public static final PushNotificationManager$Companion $$INSTANCE = new PushNotificationManager$Companion();
    public static final Lazy<Object> instance$delegate = LazyKt.lazy(new TTAppLambda(1));
}
