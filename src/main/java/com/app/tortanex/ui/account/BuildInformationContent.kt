/*
 * Shows the signing certificate's SHA-256 digest and then its SHA-1 digest as medium-weight text.
 * Each digest sits in its own SelectionContainer, so the user can select and copy it.
 */
package com.app.tortanex.ui.account

import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.app.tortanex.util.debug.SigningInfo

@Composable
internal fun BuildInformationContent(signature: SigningInfo) {
    // remember has no key, so each styled string is built once when this call enters composition
    // and is reused on later recompositions.
    val sha256Text = remember {
        buildAnnotatedString {
            withStyle(SpanStyle(fontWeight = FontWeight.Medium)) {
                append(signature.sha256)
            }
        }
    }

    SelectionContainer {
        Text(sha256Text)
    }
    val sha1Text = remember {
        buildAnnotatedString {
            withStyle(SpanStyle(fontWeight = FontWeight.Medium)) {
                append(signature.sha1)
            }
        }
    }

    SelectionContainer {
        Text(sha1Text)
    }
}
