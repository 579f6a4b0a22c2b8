/*
 * Wraps one stateless block from StoreRouteLambda4, StoreRouteLambda1 or
 * PurchaseSubscriptionLambda3 in each field, built once on first access of the object, so callers
 * reuse one instance instead of allocating per composition.
 */
package com.app.tortanex.ui.store

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds singleton @Composable lambdas.
 */
object PurchaseSubscriptionScreenSingletons {
    @JvmField
    val lambda1: ComposableLambda =
        composableLambdaInstance(616074273, false, StoreRouteLambda4.instance1)

    @JvmField
    val lambda2: ComposableLambda =
        composableLambdaInstance(126914640, false, StoreRouteLambda1.instance1)

    /**
     * Its block expects an AnimatedContentScope receiver and an AnnotatedString argument.
     */
    @JvmField
    val lambda3: ComposableLambda =
        composableLambdaInstance(-1207353795, false, PurchaseSubscriptionLambda3)

    @JvmField
    val lambda4: ComposableLambda =
        composableLambdaInstance(-1142500585, false, StoreRouteLambda4.instance2)

    @JvmField
    val lambda5: ComposableLambda =
        composableLambdaInstance(798983146, false, StoreRouteLambda4.instance3)

}
