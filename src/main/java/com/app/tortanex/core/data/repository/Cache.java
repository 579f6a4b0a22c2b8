/*
 * Single-method contract that accepts a list of products for an implementer to store.
 */
package com.app.tortanex.core.data.repository;

import com.app.tortanex.core.model.Product;

import java.util.List;

public interface Cache {
    void update(List<Product> products);
}
