/*
 * Holds the Done and Continue label lambdas as single shared instances, so every use gets the same
 * object.
 */
package com.app.tortanex.ui.language

import androidx.compose.runtime.internal.ComposableLambdaImpl

object ComposableSingletonsLanguagePickerScreen {
    val lambda1 = ComposableLambdaImpl(
        -1689676422,
        LanguageDoneLabel,
        false
    )

    val lambda2 = ComposableLambdaImpl(
        -1312024585,
        LanguageContinueLabel,
        false
    )
}
