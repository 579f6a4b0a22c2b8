/*
 * Handles clicks on continue-watching products and on livestreams. classId 0 opens the product
 * page and then starts playback at the saved progress. Any other classId either sends purchase
 * actions to the store graph or plays the livestream from the start, in the livestream's preferred
 * language.
 */
package com.app.tortanex.ui.home

import androidx.navigation.NavHostController

import com.app.tortanex.core.data.model.ContinueWatching
import com.app.tortanex.core.model.ActionType
import com.app.tortanex.core.model.FloatProgress
import com.app.tortanex.core.model.Livestream
import com.app.tortanex.core.model.LocaleCode
import com.app.tortanex.core.model.Product
import com.app.tortanex.ui.navigation.NavRoutes
import com.app.tortanex.ui.navigation.ProductAction
import com.app.tortanex.ui.navigation.PlaybackProductFromLivestream
import com.app.tortanex.ui.navigation.TopLevelNavigationLambda3
import com.app.tortanex.ui.navigation.navigateToProduct


class HomeScreenContinueLambda(
    private val classId: Int,
    private val navController: NavHostController,
    private val onPlay: (ProductAction) -> Unit,
) : Function2<Any, Any, Unit> {

    override fun invoke(p1: Any, p2: Any) {
        when(classId) {
            0-> {
                val product = p1 as Product
                navController.navigateToProduct(product, null)
                // Navigation happens before onPlay is called. The progress comes from the
                // ContinueWatching passed as p2, so p2 must be that type in this branch.
                onPlay(
                    ProductAction(
                        product = product,
                        progress = FloatProgress((p2 as ContinueWatching).progress)
                    )
                )
            }
            else-> {
                val livestream = p1 as Livestream
                val actionType = p2 as ActionType
                if (actionType.isPurchase()) {
                    navController.navigate(
                        NavRoutes.Store.STORE_GRAPH.route, // Explicit purchase handling
                        TopLevelNavigationLambda3(24),
                    )
                } else {
                    // Only the part before the first hyphen is kept, so "en-US" gives "en". A
                    // value with no hyphen is used whole.
                    val languageCode = LocaleCode(
                        livestream.preferredLanguage.substringBefore("-")
                    )
                    onPlay(
                        ProductAction(
                            PlaybackProductFromLivestream(livestream),
                            actionType,
                            FloatProgress(0f),
                            true,
                            languageCode,
                        )
                    )
                }
            }
        }
    }
}
