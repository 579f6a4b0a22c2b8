package com.app.tortanex.core.data.repository.products;

import com.app.tortanex.core.model.Product;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Products of the user's selected language.
 */
public interface LocalizedProductsRepository {
    Flow<List<Product>> getLatestProducts();
}
