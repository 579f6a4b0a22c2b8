package com.app.tortanex.core.network;

/**
 * Marker type with no members, so anything can implement it without adding behaviour.
 */
public interface JWTProvider {}
