/*
 * Holds shared composable lambdas for button contents and button previews. The public row-scoped
 * lambdas place an icon, an 8dp spacer and a titleMedium label in a button's RowScope, and
 * lambda_4 passes any content into YellowActionTheme. The private lambdas draw buttons at fixed
 * padding and width with empty click handlers, and lambda9 takes lambda_13 as its Button content.
 */
package com.app.tortanex.ui.common

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Headset
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.app.tortanex.R
import com.app.tortanex.ui.theme.material3.YellowActionTheme

internal object `ComposableSingletons$Buttons2Kt` {

    /**
     * The content description is the fixed text "Play", while the label comes from the preview
     * string resource.
     */
    @JvmField
    val lambda_1: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.PlayArrow, "Play", Modifier.size(24.dp))
        Spacer(Modifier.width(8.dp))
        Text(stringResource(R.string.preview), style = MaterialTheme.typography.titleMedium)
    }

    /**
     * The listen string is used as both the icon's content description and the visible label.
     */
    @JvmField
    val lambda_2: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Headset, stringResource(R.string.listen), Modifier.size(24.dp))
        Spacer(Modifier.width(8.dp))
        Text(stringResource(R.string.listen), style = MaterialTheme.typography.titleMedium)
    }

    /**
     * Unlike the first two lambdas, this one nests its own Row, centred vertically. The icon comes
     * from a drawable resource and gets no explicit size.
     */
    @JvmField
    val lambda_3: @Composable RowScope.() -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(painterResource(R.drawable.ic_film), stringResource(R.string.watch))
            Spacer(Modifier.width(8.dp))
            Text(stringResource(R.string.watch), style = MaterialTheme.typography.titleMedium)
        }
    }

    /**
     * The composable content passed in is handed to YellowActionTheme unchanged, as its only
     * argument.
     */
    @JvmField
    val lambda_4: @Composable (@Composable () -> Unit) -> Unit = {
        YellowActionTheme(it)
    }

    // Preview content; created but never referenced.
    private val lambda5: @Composable () -> Unit = {
        OutlinedProductActionButton(productAction, {}, Modifier.padding(8.dp).width(150.dp))
    }

    /**
     * Each of these buttons gets 8dp padding and a 150dp width, and clicking it does nothing.
     */
    private val lambda6: @Composable () -> Unit = {
        PreviewButton(onClick = {}, modifier = Modifier.padding(8.dp).width(150.dp))
    }

    private val lambda7: @Composable () -> Unit = {
        PurchaseButton("Buy Subscription", {}, Modifier.padding(8.dp).width(150.dp))
    }

    private val lambda8: @Composable () -> Unit = {
        WatchButton(onClick = {}, modifier = Modifier.padding(8.dp).width(150.dp))
    }

    /**
     * lambda_13 is declared further down, but it is read only when this lambda runs, after the
     * object has finished initialising.
     */
    private val lambda9: @Composable () -> Unit = {
        Button(
            onClick = {},
            modifier = Modifier.padding(12.dp).width(200.dp),
            shape = MaterialTheme.shapes.small,
            content = lambda_13
        )
    }

    /**
     * The repeated text is 70 characters long, and it is cut off with an ellipsis after three
     * lines.
     */
    @JvmField
    val lambda_13: @Composable RowScope.() -> Unit = {
        Text("Hello, World! ".repeat(5), overflow = TextOverflow.Ellipsis, maxLines = 3)
    }

}
