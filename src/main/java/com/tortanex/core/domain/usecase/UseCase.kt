/*
 * Groups the two function-like contracts of use cases; in and out let one serve where a narrower
 * input or a wider result type is expected.
 */
package com.tortanex.core.domain.usecase

/** Use cases called like functions; inputs other than the parameter come through the constructor. */
interface UseCase {
    /**
     * Use case without parameters.
     */
    interface UseCase0<out R> {
        operator fun invoke(): R
    }

    /**
     * Use case taking a single parameter.
     */
    interface UseCase1<in P, out R> {
        operator fun invoke(param: P): R
    }
}
