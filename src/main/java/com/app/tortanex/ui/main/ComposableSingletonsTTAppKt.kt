/*
 * Holds two shared ComposableLambdaImpl wrappers around the singleton lambdas, created once when
 * the object loads.
 */
package com.app.tortanex.ui.main

import androidx.compose.runtime.internal.ComposableLambdaImpl

object ComposableSingletonsTTAppKt {

    val lambda_1: ComposableLambdaImpl = ComposableLambdaImpl(-1797014351, ComposableSingletonsTTAppKtLambda1, false)

    val lambda_2: ComposableLambdaImpl = ComposableLambdaImpl(-1997474889, ComposableSingletonsTTAppKtLambda2, false)
}
