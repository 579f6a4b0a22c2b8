/*
 * Renders one of seven fixed composables chosen by the integer given at construction. Most ids
 * show Text labels for store, login and purchase-verification prompts; id 3 shows a StoreScreen
 * sized to the surrounding box. The companion holds one instance per id, and the singleton objects
 * wrap these in ComposableLambda fields. Only id 3 reads the scope argument, and it relies on
 * StoreRouteLambda4's id 0 branch placing it inside BoxWithConstraints.
 */
package com.app.tortanex.ui.store

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.tortanex.R
import com.app.tortanex.ui.home.UiState
import com.app.tortanex.ui.theme.material3.random

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
internal class StoreRouteLambda1(private val classId:Int) : @Composable (Any) -> Unit {
    @Composable
    override fun invoke(scope: Any) {
        // Ids 0 and 2 produce identical output, and the else branch serves id 6 and any other
        // value.
        when(classId) {
            0->{
                Text(
                    text = stringResource(R.string.store_learn_more_and_buy),
                    fontSize = 17.sp,
                    textAlign = TextAlign.Center
                )
            }
            1->{

                Text(text = stringResource(R.string.top_level_login), fontSize = 16.sp)
            }
            2->{

                Text(
                    text = stringResource(R.string.store_learn_more_and_buy),
                    fontSize = 17.sp,
                    textAlign = TextAlign.Center
                )
            }
            3->{
                // The cast throws ClassCastException unless the argument is a
                // BoxWithConstraintsScope, so instance3 may only be used as BoxWithConstraints
                // content, as StoreRouteSingletons.lambda3 is.
                val constraints = (scope as BoxWithConstraintsScope).constraints
                val density = LocalDensity.current

                // The maximum pixel constraints are turned into dp with the current density and
                // then classified. For example, 1080 px at density 2.75 gives about 393 dp, which
                // is below the 600 dp limit, so the width class is Compact.
                StoreScreen(
                    windowSizeClass = WindowSizeClass.calculateFromSize(
                        with(density) {
                            DpSize(
                                width = constraints.maxWidth.toDp(),
                                height = constraints.maxHeight.toDp()
                            )
                        }
                    ),
                    uiState = UiState.Loading,
                    onItemClick = {},
                    onVerificationRetryClick = {},
                    modifier = Modifier
                        .systemBarsPadding()
                        .border(1.dp, Color.random(), RectangleShape)


                )
            }
            4->{

                Text(
                    text = stringResource(R.string.purchase_verify_confirm_purchase),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            }
            5->{

                Text(
                    text = stringResource(R.string.purchase_verify_confirm),
                    fontWeight = FontWeight.Medium
                )
            }
            else->{

                Text(
                    text = stringResource(R.string.purchase_verify_later),
                    fontWeight = FontWeight.Normal
                )
            }
        }

    }

    /**
     * Instances 0 and 2 are used by StoreRouteSingletons.lambda1 and lambda2, and 3 by lambda3.
     * Instance 1 is used by PurchaseSubscriptionScreenSingletons.lambda2, and 4 to 6 by
     * UnfinishedPurchaseSingletons.lambda1 to lambda3.
     */
    companion object {

        val instance0 = StoreRouteLambda1(0)
        val instance1 = StoreRouteLambda1(1)
        val instance2 = StoreRouteLambda1(2)
        val instance3 = StoreRouteLambda1(3)
        val instance4 = StoreRouteLambda1(4)
        val instance5 = StoreRouteLambda1(5)
        val instance6 = StoreRouteLambda1(6)


    }
}
