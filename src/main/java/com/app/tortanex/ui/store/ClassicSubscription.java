/*
 * Describes the classic subscription tier as a stateless singleton whose title, subtitle and
 * feature details are all Android string resource ids; every instance compares equal.
 */
package com.app.tortanex.ui.store;

import com.app.tortanex.R;
import com.app.tortanex.core.model.StringResource;

import kotlin.collections.CollectionsKt;

public final class ClassicSubscription implements SubscriptionProduct {
    public static final ClassicSubscription INSTANCE = new ClassicSubscription();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Type alone decides equality, so any ClassicSubscription equals any other, which matches
        // the constant hash code below.
        if (!(other instanceof ClassicSubscription)) {
            return false;
        }
        return true;
    }

    @Override
    public final Details getDescription() {
        // Builds a new Details on every call. The five benefits are the same as the premier list,
        // so only the title resource tells the two descriptions apart.
        return new Details(R.string.sub_feature_title_classic, CollectionsKt.listOf(new StringResource[]{new StringResource(R.string.sub_feature_lifestream), new StringResource(R.string.subscriptions_offer_livestreams_replays), new StringResource(R.string.subscriptions_offer_series), new StringResource(R.string.subscriptions_offer_full_events), new StringResource(R.string.subscriptions_offer_special_interviews)}));
    }

    @Override
    public final int getSubtitle_moYGEo4() {
        return R.string.sub_audio_only;
    }

    @Override
    public final int getTitle_moYGEo4() {
        return R.string.sub_classic_access;
    }

    @Override
    public final int hashCode() {
        // A constant hash code is enough because all instances are equal.
        return 1289590069;
    }

    @Override
    public final String toString() {
        return "ClassicSubscription";
    }
}
