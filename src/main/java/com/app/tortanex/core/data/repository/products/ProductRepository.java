package com.app.tortanex.core.data.repository.products;

import com.tortanex.core.domain.usecase.GetProductUseCase$invoke$1$1;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface ProductRepository {
    /**
     * Points at the one shared Companion, so all callers see the same lazy qualifier.
     */
    public static final ProductRepository$Companion Companion_2 = ProductRepository$Companion.$$INSTANCE;

    public abstract Flow getProduct(String id);

    public abstract Object getProduct_lFRDhOo(String id, String locale, GetProductUseCase$invoke$1$1 continuation);

    public abstract Object getProducts(List list, ProductsPagingLoading$load$2 continuation);

    /**
     * Takes zero or more ids as varargs.
     */
    public abstract Flow getProducts(String... ids);

    public abstract Flow getProductsPaging(List doeIds);
}
