/*
 * Contract for per-user data. Favourites and continue-watching records come as flows, while
 * suspending operations, each taking a Continuation, change favourites, store playback progress,
 * verify a purchase and fetch a subscription.
 */
package com.app.tortanex.core.data.repository;

import com.app.tortanex.core.data.model.PurchaseInfo;
import com.app.tortanex.core.data.model.ViewingNode;
import com.app.tortanex.core.model.FloatProgress;
import com.app.tortanex.core.model.Subscription;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface UserDataRepository {
    Flow<List<String>> getFavourites(String userId);

    Object addToFavourites(String userId, String productId, Continuation<? super Unit> continuation);

    Object removeFromFavourites(String userId, String productId, Continuation<? super Unit> continuation);

    Flow<List<ViewingNode>> getContinueWatchingIds(String userId, FloatProgress maxProgress);

    Object setPlaybackProgress(String userId, String productId, FloatProgress progress, Continuation<? super Unit> continuation);

    Object verifyPurchase(PurchaseInfo info, Continuation<? super Boolean> continuation);

    Object fetchSubscription(String userId, Continuation<? super Subscription> continuation);

    /**
     * Unlike the other writes, savePlan and logout are plain calls that take no Continuation and
     * return nothing.
     */
    void savePlan(String productId);

    void logout();

    /**
     * Exposes the companion, which holds the shared blockPurchases flag.
     */
    UserDataRepository$Companion Companion_2 = UserDataRepository$Companion.$$INSTANCE;
}
