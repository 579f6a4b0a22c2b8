/*
 * Keeps the settings screen's composable lambdas as singletons, so the screen reuses the same
 * instances on every composition instead of building new ones. Most fields wrap an instance of one
 * of two multi-case lambda classes, where the instance's id picks what is drawn. lambda_3 and
 * lambda_6 use dedicated blocks instead. Each wrapper is built once, with its own integer key,
 * when the object is first loaded.
 */
package com.app.tortanex.ui.account

import androidx.compose.runtime.internal.ComposableLambdaImpl

object `ComposableSingletons$SettingsScreenKt` {
  @JvmField
  public val lambda_1: ComposableLambdaImpl =
      ComposableLambdaImpl(-1605002278, `ComposableSingletons$AccountRouteKt$lambda_3$1`.`INSTANCE$16`, false)

  @JvmField
  public val lambda_2: ComposableLambdaImpl =
      ComposableLambdaImpl(1036199967, `ComposableSingletons$AccountRouteKt$lambda_3$1`.`INSTANCE$27`, false)

  /**
   * Wraps the build information card's content block, the one field here taken from
   * ComposableSingletonsAccountRouteKtLambda1.
   */
  @JvmField
  public val lambda_3: ComposableLambdaImpl = ComposableLambdaImpl(-511383172,
      ComposableSingletonsAccountRouteKtLambda1.buildInformationCardContent, false)

  /**
   * Id 0 of the settings lambda class: the notifications setting's label.
   */
  @JvmField
  public val lambda_4: ComposableLambdaImpl = ComposableLambdaImpl(-98783422,
      `ComposableSingletons$SettingsScreenKt$lambda_4$1`.INSTANCE, false)

  /**
   * Id 3: the preferred language setting's label.
   */
  @JvmField
  public val lambda_5: ComposableLambdaImpl = ComposableLambdaImpl(1159222137,
      `ComposableSingletons$SettingsScreenKt$lambda_4$1`.`INSTANCE$3`, false)

  /**
   * Draws a string handed in by an animated content scope, using the default text style.
   */
  @JvmField
  public val lambda_6: ComposableLambdaImpl =
      ComposableLambdaImpl(176485196, `ComposableSingletons$SettingsScreenKt$lambda_6$1`.INSTANCE, false)

  /**
   * Id 4: the rate app label.
   */
  @JvmField
  public val lambda_7: ComposableLambdaImpl = ComposableLambdaImpl(304795590,
      `ComposableSingletons$SettingsScreenKt$lambda_4$1`.`INSTANCE$4`, false)

  /**
   * Id 5: a navigate-next icon whose content description is the navigate_next string.
   */
  @JvmField
  public val lambda_8: ComposableLambdaImpl = ComposableLambdaImpl(-1660199135,
      `ComposableSingletons$SettingsScreenKt$lambda_4$1`.`INSTANCE$5`, false)

  /**
   * Id 6 has no case of its own, so it falls to the else branch and draws the share app label.
   */
  @JvmField
  public val lambda_9: ComposableLambdaImpl = ComposableLambdaImpl(-2001458001,
      `ComposableSingletons$SettingsScreenKt$lambda_4$1`.`INSTANCE$6`, false)

  /**
   * lambda_10 to lambda_21 wrap INSTANCE$17 through INSTANCE$29 of the account route's lambda
   * class in order, leaving out INSTANCE$27, which lambda_2 holds.
   */
  @JvmField
  public val lambda_10: ComposableLambdaImpl = ComposableLambdaImpl(-575778486,
      `ComposableSingletons$AccountRouteKt$lambda_3$1`.`INSTANCE$17`, false)

  @JvmField
  public val lambda_11: ComposableLambdaImpl =
      ComposableLambdaImpl(-1631915400, `ComposableSingletons$AccountRouteKt$lambda_3$1`.`INSTANCE$18`, false)

  @JvmField
  public val lambda_12: ComposableLambdaImpl =
      ComposableLambdaImpl(-630295903, `ComposableSingletons$AccountRouteKt$lambda_3$1`.`INSTANCE$19`, false)

  @JvmField
  public val lambda_13: ComposableLambdaImpl =
      ComposableLambdaImpl(-345160000, `ComposableSingletons$AccountRouteKt$lambda_3$1`.`INSTANCE$20`, false)

  @JvmField
  public val lambda_14: ComposableLambdaImpl = ComposableLambdaImpl(-1104611478,
      `ComposableSingletons$AccountRouteKt$lambda_3$1`.`INSTANCE$21`, false)

  @JvmField
  public val lambda_15: ComposableLambdaImpl =
      ComposableLambdaImpl(1943792614, `ComposableSingletons$AccountRouteKt$lambda_3$1`.`INSTANCE$22`, false)

  @JvmField
  public val lambda_16: ComposableLambdaImpl =
      ComposableLambdaImpl(-515331835, `ComposableSingletons$AccountRouteKt$lambda_3$1`.`INSTANCE$23`, false)

  @JvmField
  public val lambda_17: ComposableLambdaImpl = ComposableLambdaImpl(-1441923191,
      `ComposableSingletons$AccountRouteKt$lambda_3$1`.`INSTANCE$24`, false)

  @JvmField
  public val lambda_18: ComposableLambdaImpl =
      ComposableLambdaImpl(986335431, `ComposableSingletons$AccountRouteKt$lambda_3$1`.`INSTANCE$25`, false)

  @JvmField
  public val lambda_19: ComposableLambdaImpl =
      ComposableLambdaImpl(52981094, `ComposableSingletons$AccountRouteKt$lambda_3$1`.`INSTANCE$26`, false)

  @JvmField
  public val lambda_20: ComposableLambdaImpl = ComposableLambdaImpl(-782040208,
      `ComposableSingletons$AccountRouteKt$lambda_3$1`.`INSTANCE$28`, false)

  @JvmField
  public val lambda_21: ComposableLambdaImpl = ComposableLambdaImpl(868096591,
      `ComposableSingletons$AccountRouteKt$lambda_3$1`.`INSTANCE$29`, false)

  /**
   * Id 1: the default Firebase app's project id, read once and remembered.
   */
  @JvmField
  public val lambda_22: ComposableLambdaImpl = ComposableLambdaImpl(1128939376,
      `ComposableSingletons$SettingsScreenKt$lambda_4$1`.`INSTANCE$1`, false)

  /**
   * Id 2: the fixed text "Firebase project:".
   */
  @JvmField
  public val lambda_23: ComposableLambdaImpl = ComposableLambdaImpl(-1776733906,
      `ComposableSingletons$SettingsScreenKt$lambda_4$1`.`INSTANCE$2`, false)
}
