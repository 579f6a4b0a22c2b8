/*
 * Listens for navigation changes and reports each one as a screen-name analytics call. It reads
 * the current back stack entry rather than the destination and arguments passed in. It cuts the
 * route at the first '/' to get a base, then matches that base either against the qualified names
 * of type-safe route classes or against string route constants. Type-safe routes are decoded with
 * toRoute, while string routes read values straight from the entry's Bundle. Unmatched routes are
 * reported under their full route string, and the time each report takes is logged at warning
 * level.
 */
package com.app.tortanex.ui.main

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.toRoute
import com.app.tortanex.common.util.logi
import com.app.tortanex.common.util.logw
import com.app.tortanex.core.data.Analytics
import com.app.tortanex.core.model.Language
import com.app.tortanex.core.model.Location
import com.app.tortanex.core.model.Tag
import com.app.tortanex.ui.home.section.HomeScreenSection
import com.app.tortanex.ui.navigation.BundleNavInfo
import com.app.tortanex.ui.navigation.LivestreamNavInfo
import com.app.tortanex.ui.navigation.NavRoutes
import com.app.tortanex.ui.navigation.ProductInfo
import com.app.tortanex.ui.navigation.SubcategoryInfo
import kotlin.time.TimeSource

class ComposeAnalyticsDestinationListener(
    private val analytics: Analytics
) : NavController.OnDestinationChangedListener {
    /**
     * The arguments parameter is never read; it is shadowed below by the entry's own arguments.
     */
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // The mark is taken before the info log, so the reported duration also covers building and
        // writing that log.
        val timeMark = TimeSource.Monotonic.markNow()
        logi("Navigation", """
            onDestinationChanged: ${destination.route}
                current: ${controller.currentBackStackEntry?.destination?.route}
                previous: ${controller.previousBackStackEntry?.destination?.route}
            """.trimIndent())

        val entry = controller.currentBackStackEntry // Get the relevant BackStackEntry
        val route = entry?.destination?.route

        // With no current entry, or an entry whose destination has no route, nothing is reported
        // and no timing is logged.
        if (entry != null && route != null) {
            // substringBefore returns the whole string when there is no '/', so "settings" stays
            // "settings" while "a.B/{id}" becomes "a.B". A string route constant matches only if
            // it equals that prefix.
            val routeBase = route.substringBefore('/')
            // Arguments of the current back stack entry, not of the listener call
            val arguments = entry.arguments

            when (routeBase) {
                // A type-safe route string begins with its class's qualified name, so comparing
                // against qualifiedName picks the branch. toRoute then rebuilds the object from
                // the entry's arguments.
                ProductInfo::class.qualifiedName!! -> {
                    // Null optional fields are sent as empty strings, so every product_details
                    // event carries the same three keys.
                    val productInfo = entry.toRoute<ProductInfo>()
                    analytics.logScreenName(
                        "product_details",
                        "media_id" to productInfo.mediaId,
                        "lang_code" to (productInfo.langCode ?: ""),
                        "name" to (productInfo.name ?: "")
                    )
                }

                BundleNavInfo::class.qualifiedName!! -> {
                    val productInfo = entry.toRoute<BundleNavInfo>()
                    analytics.logScreenName(
                        name = "bundle",
                        "name" to (productInfo.name ?: ""),
                        "uuid" to productInfo.uuid,
                    )
                }

                SubcategoryInfo::class.qualifiedName!! -> {
                    val productInfo = entry.toRoute<SubcategoryInfo>()
                    analytics.logScreenName(
                        name = "subcategory",
                        "title" to (productInfo.title ?: ""),
                        "id" to productInfo.subcategoryId,
                    )
                }

                // Screens without arguments send only a fixed screen name.
                NavRoutes.Auth.HOME.route -> {
                    analytics.logScreenName("home")
                }

                NavRoutes.Auth.HOME_SECTION.route -> {
                    // A missing argument, or a value that is not a HomeScreenSection, gives
                    // section as null, which is reported as an empty name.
                    val section =
                        arguments?.getSerializable("section") as? HomeScreenSection
                    analytics.logScreenName(
                        "home_section",
                        "section" to (section?.name ?: "")
                    )
                }

                NavRoutes.Auth.DISCOVER.route -> {
                    analytics.logScreenName("discover_tab")
                }

                NavRoutes.Auth.TOPICS.route -> {
                    analytics.logScreenName("topics")
                }

                NavRoutes.Auth.SERIES.route -> {
                    analytics.logScreenName("series")
                }

                NavRoutes.Auth.EVENTS.route -> {
                    analytics.logScreenName("events")
                }

                NavRoutes.Auth.INSPIRE.route -> {
                    analytics.logScreenName("inspire")
                }

                NavRoutes.Auth.INTERVIEWS.route -> {
                    analytics.logScreenName("interviews")
                }

                NavRoutes.Auth.BROWSE_BY_LANGUAGE.route -> {
                    analytics.logScreenName("browse_by_language")
                }

                // These later class branches compare without !!, so a null qualifiedName would
                // simply never match.
                Language::class.qualifiedName -> {
                    val lang = entry.toRoute<Language>()
                    analytics.logScreenName(
                        "browse_language",
                        "lang" to lang.locale
                    )
                }

                NavRoutes.Auth.BROWSE_BY_YEAR.route -> {
                    // A missing key and null arguments both give -1. Any value of 0 or below falls
                    // back to the generic browse_by_year name instead of browse_year.
                    val year = arguments?.getInt(NavRoutes.Auth.ARG, -1) ?: -1
                    if (year > 0) {
                        analytics.logScreenName(
                            "browse_year",
                            "year" to year
                        )
                    } else {
                        analytics.logScreenName("browse_by_year")
                    }
                }

                NavRoutes.Auth.BROWSE_BY_COUNTRY.route -> {
                    analytics.logScreenName("browse_by_country")
                }

                Location::class.qualifiedName -> {
                    val country = entry.toRoute<Location>()
                    analytics.logScreenName(
                        "browse_country",
                        "selected_country" to country.name,
                        "id" to country.id
                    )
                }

                NavRoutes.Auth.ACCOUNT.route -> {
                    analytics.logScreenName("account_tab")
                }

                NavRoutes.Auth.MY_ACCOUNT.route -> {
                    analytics.logScreenName("my_account")
                }

                NavRoutes.Auth.CONTINUE_WATCHING_HISTORY.route -> {
                    analytics.logScreenName("continue_watching_history")
                }

                NavRoutes.Auth.FAVORITES.route -> {
                    analytics.logScreenName("favorites")
                }

                NavRoutes.Auth.SETTINGS.route -> {
                    analytics.logScreenName("settings")
                }

                NavRoutes.Auth.HELP_SUPPORT.route -> {
                    analytics.logScreenName("help_and_support")
                }

                NavRoutes.Auth.SEARCH.route -> {
                    analytics.logScreenName("search_tab")
                }

                NavRoutes.Store.STORE.route -> {
                    analytics.logScreenName("store_tab")
                }

                NavRoutes.Store.SUBSCRIPTION_PURCHASE.route -> {
                    analytics.logScreenName("subscription_purchase")
                }

                NavRoutes.Store.MY_SUBSCRIPTION.route -> {
                    analytics.logScreenName("my_subscription")
                }

                NavRoutes.Store.WEB_SCREEN.route -> {
                    val title = arguments?.getString(NavRoutes.Store.ARG_TITLE)
                    val url = arguments?.getString(NavRoutes.Store.ARG_URL)

                    // Uri.decode turns percent escapes back into characters, for example "a%20b"
                    // becomes "a b". A missing url is reported as an empty string.
                    val urlString = url?.let(Uri::decode)

                    analytics.logScreenName(
                        "web_view",
                        "title" to (title ?: ""),
                        "url" to (urlString ?: "")
                    )
                }

                LivestreamNavInfo::class.qualifiedName -> {
                    val productInfo = entry.toRoute<LivestreamNavInfo>()
                    analytics.logScreenName(
                        "livestream",
                        "id" to productInfo.id
                    )
                }

                NavRoutes.Auth.AUTH_METHOD.route -> {
                    analytics.logScreenName("auth_main")
                }

                NavRoutes.Auth.AUTH_EMAIL_ENTER.route -> {
                    analytics.logScreenName("auth_enter_email")
                }

                NavRoutes.Auth.AUTH_EMAIL_METHOD.route -> {
                    analytics.logScreenName("auth_email_method")
                }

                NavRoutes.Auth.AUTH_EMAIL_VERIFICATION.route -> {
                    analytics.logScreenName("auth_email_verification")
                }

                NavRoutes.Auth.AUTH_EMAIL_LOGIN_PASS.route -> {
                    analytics.logScreenName("auth_email_login_password")
                }

                NavRoutes.Auth.AUTH_PHONE_ENTER.route -> {
                    analytics.logScreenName("auth_enter_phone")
                }

                NavRoutes.Auth.AUTH_PHONE_SMS_CODE.route -> {
                    analytics.logScreenName("auth_enter_sms_code")
                }

                // Tag is decoded from the route like the other type-safe destinations and reports
                // both id and name.
                Tag::class.qualifiedName -> {
                    val tag = entry.toRoute<Tag>()
                    analytics.logScreenName("tag", "id" to tag.id, "name" to tag.name)
                }

                else -> {
                    // The full route is logged, including any "/{arg}" placeholders, not the cut
                    // base. Adding a new screen without a branch therefore still produces an event
                    // under its raw route.
                    analytics.logScreenName(name = route)
                }
            }

            // Logged only on the reporting path, after the matching branch's analytics call
            // returns.
            logw("Analytics", "onDestinationChanged report in ${timeMark.elapsedNow()}")
        }
    }
}
