package com.app.tortanex.core.data.auth;

/**
 * Marker interface with no declared methods.
 */
public interface LoginRepository {
}
