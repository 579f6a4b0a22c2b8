package com.tortanex.core.domain.usecase;

import com.app.tortanex.core.model.LocaleCode;

/**
 * Use case taking a single parameter.
 */
public interface UseCase$UseCase1 {
    /**
     * Takes one locale code and returns an untyped result.
     */
    Object invoke(LocaleCode productsForMemory);
}
