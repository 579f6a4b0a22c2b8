package com.app.tortanex;

import com.app.tortanex.ui.main.TTAppKt$$ExternalSyntheticLambda0;

import kotlin.LazyKt__LazyJVMKt;
import kotlin.SynchronizedLazyImpl;

public final class PushNotificationManager$Companion {
    public static final PushNotificationManager$Companion $$INSTANCE = new PushNotificationManager$Companion();
    /**
     * The instance is created lazily on first access and synchronized, so only one instance is
     * ever built.
     */
    public static final SynchronizedLazyImpl instance$delegate = LazyKt__LazyJVMKt.lazy(new TTAppKt$$ExternalSyntheticLambda0(1));
}
