package com.app.tortanex.core.data.repository;

/**
 * Receives a new value to store.
 */
public interface Cache {
    void update(Object value);
}
