package com.app.tortanex.core.data.repository;

/**
 * Marker interface with no declared methods.
 */
public interface PurchasesRepository {
}
