package com.tortanex.core.domain.usecase;

import com.app.tortanex.core.data.repository.products.MemoryProductsCache;
import com.app.tortanex.core.model.LocaleCode;

import kotlin.Unit;
import kotlin.collections.EmptyList;

/**
 * Updates the products held in memory.
 *
 * @param cacheRepository represents products memory cache
 */
public final class AddProductsUseCase implements UseCase.UseCase1<LocaleCode, Object> {
    public final MemoryProductsCache cacheRepository;

    public AddProductsUseCase(MemoryProductsCache cacheRepository) {
        this.cacheRepository = cacheRepository;
    }

    @Override
    public final Object invoke(LocaleCode productsForMemory) {
        // The argument, a locale code, holds no products: an empty list is added, which leaves the
        // cache as it is.
        EmptyList emptyList = EmptyList.INSTANCE;
        cacheRepository.updateProducts(emptyList);
        // Returns Unit so callers of the generic invoke get a value.
        return Unit.INSTANCE;
    }
}
