/*
 * Keeps the help and support screen's composable lambdas as singletons. Each field wraps a
 * different instance ($12, $13, $14) of the account route's shared multi-case lambda class under
 * its own integer key, and all are built when the object is first loaded.
 */
package com.app.tortanex.ui.account

import androidx.compose.runtime.internal.ComposableLambdaImpl

object `ComposableSingletons$HelpAndSupportScreenKt` {
  @JvmField
  public val lambda_1: ComposableLambdaImpl =
      ComposableLambdaImpl(600785655, `ComposableSingletons$AccountRouteKt$lambda_3$1`.`INSTANCE$12`, false)

  @JvmField
  public val lambda_2: ComposableLambdaImpl =
      ComposableLambdaImpl(309590899, `ComposableSingletons$AccountRouteKt$lambda_3$1`.`INSTANCE$13`, false)

  @JvmField
  public val lambda_3: ComposableLambdaImpl =
      ComposableLambdaImpl(-836949614, `ComposableSingletons$AccountRouteKt$lambda_3$1`.`INSTANCE$14`, false)

  init {
    ComposableLambdaImpl(-1987264644, `ComposableSingletons$AccountRouteKt$lambda_3$1`.`INSTANCE$15`, false)
  }
}
