package com.tortanex.core.domain.usecase;

import kotlinx.coroutines.flow.Flow;

/**
 * Use case without parameters that returns a Flow.
 */
public interface UseCase$UseCase0 {
    /**
     * Takes no arguments; inputs must come through the implementing class's constructor.
     */
    Flow invoke$1();
}
