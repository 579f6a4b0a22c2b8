package com.app.tortanex.core.data.repository.products;

/**
 * Declares no members, so implementing it adds no obligations.
 */
public interface LocalizedProductsRepository {}
