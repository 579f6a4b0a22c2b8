/*
 * Describes the premier subscription tier as a stateless singleton that exposes its title,
 * subtitle and feature details as Android string resource ids; all instances are equal.
 */
package com.app.tortanex.ui.store;

import com.app.tortanex.R;
import com.app.tortanex.core.model.StringResource;

import kotlin.collections.CollectionsKt;

public final class PremierSubscription implements SubscriptionProduct {
    public static final PremierSubscription INSTANCE = new PremierSubscription();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Type alone decides equality, which is consistent with the constant hash code.
        if (!(other instanceof PremierSubscription)) {
            return false;
        }
        return true;
    }

    @Override
    public final Details getDescription() {
        // Creates a fresh Details on each call. Its benefit list is identical to the classic
        // tier's, and only the title resource differs.
        return new Details(R.string.sub_feature_title, CollectionsKt.listOf(new StringResource[]{new StringResource(R.string.sub_feature_lifestream), new StringResource(R.string.subscriptions_offer_livestreams_replays), new StringResource(R.string.subscriptions_offer_series), new StringResource(R.string.subscriptions_offer_full_events), new StringResource(R.string.subscriptions_offer_special_interviews)}));
    }

    @Override
    public final int getSubtitle_moYGEo4() {
        // The title and subtitle ids are the other values that differ from ClassicSubscription.
        return R.string.sub_video_audio;
    }

    @Override
    public final int getTitle_moYGEo4() {
        return R.string.sub_premier_access;
    }

    @Override
    public final int hashCode() {
        return 1120940559;
    }

    @Override
    public final String toString() {
        return "PremierSubscription";
    }
}
