/*
 * Registers the sign-in screens as a nested graph under the auth graph route and gives the calls
 * that move through it. The method choice screen comes first, then an email subgraph and a phone
 * subgraph; each screen gets the NavHostController and one title updater bound to
 * MainNavHostState. The navigate helpers push with launchSingleTop, so a second tap does not stack
 * a second copy, and closeAuth pops the whole graph inclusively to return to where sign-in began.
 */
package com.app.tortanex.ui.navigation

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.app.tortanex.ui.main.TTAppFunctionReference
import com.app.tortanex.ui.search.`SearchRouteKt$AnimatedLeadingIcon$2`

/** Sign-in: the method choice, then the email steps (address, method, password, link sent) or the phone steps (number, SMS code). */
fun NavGraphBuilder.emailAuthGraph(navController: NavHostController, navHostState: MainNavHostState) {
    // One title callback is shared by every screen of the graph.
    val updateTitle = titleUpdater(navHostState)
    // The language button hides while a sign-in screen shows.
    navController.addOnDestinationChangedListener(AuthGraphListener(TTAppFunctionReference(1, navHostState, MainNavHostState::class.java,
        "showLanguageButton", "showLanguageButton(Ljava/lang/Boolean;)V", 0, 24)))
    // Navigating to the auth graph route lands on the method choice screen, its start destination.
    navigation(NavRoutes.Auth.AUTH_METHOD.route, NavRoutes.Auth.AUTH_GRAPH.route) {
        composable(NavRoutes.Auth.AUTH_METHOD.route, content = composableLambdaInstance(1210328402, true, AuthEntryContent(1, navController, updateTitle)))
        navigation(NavRoutes.Auth.AUTH_EMAIL_ENTER.route, NavRoutes.Auth.AUTH_EMAIL.route) {
            // The number paired with each route picks what AuthEntryContent draws; the method
            // screen uses 1 and the phone screens 4 and 5.
            listOf(0 to NavRoutes.Auth.AUTH_EMAIL_ENTER, 2 to NavRoutes.Auth.AUTH_EMAIL_METHOD, 3 to NavRoutes.Auth.AUTH_EMAIL_LOGIN_PASS).forEach { (id, route) ->
                composable(route.route, content = composableLambdaInstance(route.hashCode(), true, AuthEntryContent(id, navController, updateTitle)))
            }
            // The email is a path segment, read by the screen as the {email} argument that
            // navigateToEmailVerification appends after a slash.
            composable(NavRoutes.Auth.AUTH_EMAIL_VERIFICATION.route + "/{email}", content = composableLambdaInstance(-95610083, true,
                `SearchRouteKt$AnimatedLeadingIcon$2`(updateTitle, 3)))
        }
        navigation(NavRoutes.Auth.AUTH_PHONE_ENTER.route, NavRoutes.Auth.AUTH_PHONE.route) {
            composable(NavRoutes.Auth.AUTH_PHONE_ENTER.route, content = composableLambdaInstance(1186487031, true, AuthEntryContent(4, navController, updateTitle)))
            composable(NavRoutes.Auth.AUTH_PHONE_SMS_CODE.route, content = composableLambdaInstance(280481134, true, AuthEntryContent(5, navController, updateTitle)))
        }
    }
}

/**
 * Targets the phone subgraph, so its start, the number entry screen, opens.
 */
fun NavController.navigateToPhoneEnter() = navigate(NavRoutes.Auth.AUTH_PHONE.route) { launchSingleTop = true }

/**
 * Targets the email subgraph, so the address entry screen, its start, opens.
 */
fun NavController.navigateToEmailAuth() = navigate(NavRoutes.Auth.AUTH_EMAIL.route) { launchSingleTop = true }

fun NavController.navigateToEmailVerification(email: String) =
    navigate(NavRoutes.Auth.AUTH_EMAIL_VERIFICATION.route + "/" + email) { launchSingleTop = true }

/** Leaves sign-in: the whole auth graph comes off the back stack. */
fun NavController.closeAuth() { popBackStack(NavRoutes.Auth.AUTH_GRAPH.route, true) }

fun NavController.navigateToEmailLoginPassword() = navigate(NavRoutes.Auth.AUTH_EMAIL_LOGIN_PASS.route) { launchSingleTop = true }
