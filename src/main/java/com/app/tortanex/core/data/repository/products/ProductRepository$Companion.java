package com.app.tortanex.core.data.repository.products;

import com.app.tortanex.ui.main.TTAppKt$$ExternalSyntheticLambda0;

import kotlin.LazyKt__LazyJVMKt;
import kotlin.SynchronizedLazyImpl;

public final class ProductRepository$Companion {
    public static final ProductRepository$Companion $$INSTANCE = new ProductRepository$Companion();
    /**
     * Computed once, on first access; locking lets concurrent first readers share one value.
     */
    public static final SynchronizedLazyImpl ONLINE_QUALIFIER$delegate = LazyKt__LazyJVMKt.lazy(new TTAppKt$$ExternalSyntheticLambda0(4));
}
