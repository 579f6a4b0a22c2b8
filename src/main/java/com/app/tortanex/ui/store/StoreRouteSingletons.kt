/*
 * Wraps StoreRouteLambda1 instances 0, 2 and 3 and StoreRouteLambda4 instances 0, 4 and 5 in
 * ComposableLambda fields created once and exposed as static fields.
 */
package com.app.tortanex.ui.store

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object StoreRouteSingletons {


    @JvmField
    val lambda1: ComposableLambda =
        composableLambdaInstance(1978881342, false, StoreRouteLambda1.instance0)

    @JvmField
    val lambda2: ComposableLambda =
        composableLambdaInstance(-1790766200, false, StoreRouteLambda1.instance2)

    /**
     * Must only run as BoxWithConstraints content, because its block casts its argument to
     * BoxWithConstraintsScope; lambda4 uses it that way.
     */
    @JvmField
    val lambda3: ComposableLambda =
        composableLambdaInstance(907591891, false, StoreRouteLambda1.instance3)

    @JvmField
    val lambda4: ComposableLambda =
        composableLambdaInstance(-1301181059, false, StoreRouteLambda4.instance0)

    @JvmField
    val lambda5: ComposableLambda =
        composableLambdaInstance(-131122615, false, StoreRouteLambda4.instance4)

    @JvmField
    val lambda6: ComposableLambda =
        composableLambdaInstance(718220707, false, StoreRouteLambda4.instance5)
}
