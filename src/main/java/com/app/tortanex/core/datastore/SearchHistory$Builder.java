/*
 * Builder for SearchHistory that appends search items at the end, so the newest is last, and
 * removes items by index. Each change runs copyOnWrite first.
 */
package com.app.tortanex.core.datastore;

import com.google.protobuf.GeneratedMessageLite;

public final class SearchHistory$Builder extends GeneratedMessageLite.Builder<SearchHistory, SearchHistory$Builder> {
    public SearchHistory$Builder(SearchHistory generatedMessageLite) {
        super(generatedMessageLite);
    }

    /**
     * Reads the size from the builder's current instance, so it counts adds and removes made so
     * far without building.
     */
    public int getItemsCount() {
        return instance.getItemsCount();
    }

    public SearchHistory$Builder addItems(SearchItem value) {
        copyOnWrite();
        SearchHistory._$$Nest$maddItems(instance, value);
        return this;
    }

    public SearchHistory$Builder removeItems(int index) {
        copyOnWrite();
        SearchHistory._$$Nest$mremoveItems(instance, index);
        return this;
    }
}
