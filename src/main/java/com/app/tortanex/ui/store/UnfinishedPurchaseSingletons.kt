/*
 * Shares ComposableLambda fields for the unfinished-purchase flow. Fields lambda1 to lambda3 wrap
 * StoreRouteLambda1 instances 4 to 6, and lambda4 to lambda6 wrap StoreRouteLambda4 instances 6 to
 * 8.
 */
package com.app.tortanex.ui.store

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds singleton @Composable lambdas.
 */
object UnfinishedPurchaseSingletons {


    @JvmField
    val lambda1: ComposableLambda =
        composableLambdaInstance(269759783, false, StoreRouteLambda1.instance4)

    @JvmField
    val lambda2: ComposableLambda =
        composableLambdaInstance(-1898975982, false, StoreRouteLambda1.instance5)

    @JvmField
    val lambda3: ComposableLambda =
        composableLambdaInstance(-1472421484, false, StoreRouteLambda1.instance6)

    @JvmField
    val lambda4: ComposableLambda =
        composableLambdaInstance(1243869529, false, StoreRouteLambda4.instance6)

    @JvmField
    val lambda5: ComposableLambda =
        composableLambdaInstance(-690336870, false, StoreRouteLambda4.instance7)

    /**
     * Unlike the other fields here, its block holds remembered state and launches coroutines.
     */
    @JvmField
    val lambda6: ComposableLambda =
        composableLambdaInstance(1543347151, false, StoreRouteLambda4.instance8)
}
