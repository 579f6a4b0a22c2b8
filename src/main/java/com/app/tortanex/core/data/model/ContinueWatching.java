/*
 * Read-only view of a watch record: a product id, a float progress and a boxed last-update time
 * that may be null.
 */
package com.app.tortanex.core.data.model;

public interface ContinueWatching {
    String getProductId();

    float getProgress();

    Long getUpdatedAt();
}
