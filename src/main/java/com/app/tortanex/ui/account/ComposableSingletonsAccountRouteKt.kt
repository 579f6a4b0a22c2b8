/*
 * Keeps four composable lambdas of the account route as shared singletons, each a
 * ComposableLambdaImpl made once from an integer key and a content block.
 */
package com.app.tortanex.ui.account

import androidx.compose.runtime.internal.ComposableLambdaImpl

object `ComposableSingletons$AccountRouteKt` {
  @JvmField
  public val lambda_1: ComposableLambdaImpl = ComposableLambdaImpl(-317232182,
      ComposableSingletonsAccountRouteKtLambda1.settingsItemCardContent, false)

  /**
   * The help and support card's content, where lambda_1 holds the settings card's.
   */
  @JvmField
  public val lambda_2: ComposableLambdaImpl = ComposableLambdaImpl(92487937,
      ComposableSingletonsAccountRouteKtLambda1.helpAndSupportCardContent, false)

  /**
   * lambda_3 and lambda_4 share one lambda class and differ only in which of its instances,
   * INSTANCE or INSTANCE$11, they wrap.
   */
  @JvmField
  public val lambda_3: ComposableLambdaImpl = ComposableLambdaImpl(1426215182,
      `ComposableSingletons$AccountRouteKt$lambda_3$1`.INSTANCE, false)

  @JvmField
  public val lambda_4: ComposableLambdaImpl = ComposableLambdaImpl(-1871638510,
      `ComposableSingletons$AccountRouteKt$lambda_3$1`.`INSTANCE$11`, false)
}
