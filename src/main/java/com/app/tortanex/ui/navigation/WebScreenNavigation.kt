/*
 * Registers an in-app web page destination that takes a URL path argument and a title query
 * argument, plus the call that opens it.
 */
package com.app.tortanex.ui.navigation

import android.net.Uri
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.app.tortanex.ui.home.HomeScreenComposable

/** A web page in the app: "web_screen/<encoded url>?title=<encoded title>". */
fun NavGraphBuilder.webViewScreen(navHostState: MainNavHostState) {
    val url = NavRoutes.Store.ARG_URL
    val title = NavRoutes.Store.ARG_TITLE
    // Both names come from NavRoutes.Store, so they must match the keys the screen reads.
    composable("${NavRoutes.Store.WEB_SCREEN.route}/{$url}?title={$title}", content = composableLambdaInstance(-300309023, true,
        HomeScreenComposable(title, url, titleUpdater(navHostState), 20)))
}

/**
 * Both values are Uri-encoded, so slashes and query characters in the URL stay inside one path
 * segment; a URL containing "?a=b" cannot be read as the title query.
 */
fun navigateToWebUrlScreen(navController: NavController, url: Uri, title: String) =
    navController.navigate("${NavRoutes.Store.WEB_SCREEN.route}/${Uri.encode(url.toString())}?title=${Uri.encode(title)}") { launchSingleTop = true }
