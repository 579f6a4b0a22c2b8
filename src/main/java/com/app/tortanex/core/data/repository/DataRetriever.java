package com.app.tortanex.core.data.repository;

import kotlin.coroutines.Continuation;

public interface DataRetriever {
    /**
     * Fetches one page, given a starting offset and a maximum count; it is a suspend-style call
     * taking a continuation.
     */
    Object invoke(int offset, int limit, Continuation continuation);
}
