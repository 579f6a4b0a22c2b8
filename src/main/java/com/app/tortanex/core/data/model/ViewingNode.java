/*
 * Record of one customer's progress on a product, with public fields and a no-argument constructor
 * suited to Firebase Realtime Database mapping. It implements ContinueWatching by returning its
 * own fields.
 */
package com.app.tortanex.core.data.model;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * Extra keys in a stored node are skipped when it is mapped to this class instead of causing an
 * error.
 */
@IgnoreExtraProperties
public final class ViewingNode implements ContinueWatching {
    public Long createdAt;
    public String customerId;
    public String ipAddress;
    public String productId;
    /**
     * A primitive, so unlike the Long fields it can never be null and defaults to 0.
     */
    public float progress;
    public Long updatedAt;

    @Keep
    public ViewingNode() {
    }

    @Keep
    public ViewingNode(Long createdAt, String customerId, String ipAddress, String productId, float progress, Long updatedAt) {
        this.createdAt = createdAt;
        this.customerId = customerId;
        this.ipAddress = ipAddress;
        this.productId = productId;
        this.progress = progress;
        this.updatedAt = updatedAt;
    }

    @Override // com.app.tortanex.core.data.model.ContinueWatching
    public final String getProductId() {
        return this.productId;
    }

    @Override // com.app.tortanex.core.data.model.ContinueWatching
    public final float getProgress() {
        return this.progress;
    }

    @Override // com.app.tortanex.core.data.model.ContinueWatching
    public final Long getUpdatedAt() {
        return this.updatedAt;
    }

    @Override // java.lang.Object
    public final String toString() {
        // The text leaves out customerId and ipAddress and shows only the time, product and
        // progress fields.
        return "ViewingNode{createdAt=" + this.createdAt + ", productId='" + this.productId + "', progress=" + this.progress + ", updatedAt=" + this.updatedAt + "}";
    }
}
