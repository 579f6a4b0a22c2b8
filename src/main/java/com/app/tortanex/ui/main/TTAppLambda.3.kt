package com.app.tortanex.ui.main

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntSize
import androidx.navigation.NavOptionsBuilder

import com.app.tortanex.common.util.logi
import com.app.tortanex.core.data.model.ContinueWatchingProduct
import com.app.tortanex.core.model.Livestream
import com.app.tortanex.ui.auth.ui.PhoneNumber
import com.app.tortanex.ui.navigation.NavRoutes
import com.app.tortanex.ui.store.InAppProduct

import java.util.Objects

import okhttp3.internal.toHexString

/**
 * Halves the measured size, so a 600 px height yields an offset of 300 px.
 */
internal val TTAppLambda = { it: Int -> it / 2 }
internal val TTAppLambda1: AnimatedContentTransitionScope<*>.() -> ContentTransform = { fadeIn() togetherWith fadeOut() }
internal val TTAppLambda2: AnimatedContentTransitionScope<*>.() -> ContentTransform = { fadeIn() togetherWith fadeOut() }
internal val TTAppLambda3: (Boolean) -> Unit = {}
internal val TTAppLambda4: AnimatedContentTransitionScope<*>.() -> ContentTransform = { fadeIn() togetherWith fadeOut() }
internal val TTAppLambda5: (PhoneNumber) -> Unit = {}
/**
 * Formats a product as an indented "title": sku pair for log output.
 */
internal val TTAppLambda6 = { it: InAppProduct -> "   \"${it.title}\": ${it.id.sku}  " }
internal val TTAppLambda7: DrawScope.() -> Unit = {}
internal val TTAppLambda8: LazyListScope.() -> Unit = {
    simpleCountItemPlaceholderList()
}
/**
 * Spans the full row width of the grid.
 */
internal val TTAppLambda9: LazyGridItemSpanScope.() -> GridItemSpan = {
    GridItemSpan(maxLineSpan)
}
internal val TTAppLambda10: LazyListScope.() -> Unit = {
    simpleCountItemPlaceholderList()
}
internal val TTAppLambda11: (Int) -> String = { _: Int -> "placeholder" }
/**
 * Reusing the top entry avoids stacking duplicate copies of a destination on repeated taps.
 */
internal val TTAppLambda12: NavOptionsBuilder.() -> Unit = { launchSingleTop = true }
internal val TTAppLambda13: DrawScope.() -> Unit = {}
internal val TTAppLambda14: (ContinueWatchingProduct) -> String = { it.info.productId }
/**
 * List keys must be unique, so each stream key carries its id.
 */
internal val TTAppLambda15: (Livestream) -> String = { "stream${it.id}" }
/**
 * Every item gets the same content type, so all livestream rows share one composition pool.
 */
internal val TTAppLambda16: (Livestream) -> String = { "stream" }
internal val TTAppLambda17 = { it: IntSize -> logi("Bundle", "Image size $it") }
internal val TTAppLambda18 = { it: IntSize -> logi("Bundle", "Column size $it") }
/**
 * Content enters from half its height below and leaves toward half its height above, fading at the
 * same time.
 */
internal val TTAppLambda19: AnimatedContentTransitionScope<*>.() -> ContentTransform = {
    fadeIn() + slideInVertically(initialOffsetY = TTAppLambda20) togetherWith
        fadeOut() + slideOutVertically(targetOffsetY = TTAppLambda21)
}
internal val TTAppLambda20 = { it: Int -> it / 2 }
/**
 * The negated half sends outgoing content upward, so a 600 px height exits at -300 px.
 */
internal val TTAppLambda21 = { it: Int -> -it / 2 }
/**
 * Tags the listener by identity hash in hex so log lines from different instances can be told
 * apart; a null value hashes to 0.
 */
internal val TTAppLambda22 = { it: Any? -> "closePlayerListener[@${Objects.hashCode(it).toHexString()}]" }
internal val TTAppLambda23 = { it: Int -> it / 2 }
/**
 * Popping the auth route inclusively removes it from the back stack, so back cannot return to
 * sign-in.
 */
internal val TTAppLambda24: NavOptionsBuilder.() -> Unit = { launchSingleTop = true; popUpTo(NavRoutes.Auth.route) { inclusive = true } }
internal val TTAppLambda25: NavOptionsBuilder.() -> Unit = { launchSingleTop = true }
internal val TTAppLambda26: NavOptionsBuilder.() -> Unit = { launchSingleTop = true }
internal val TTAppLambda27: NavOptionsBuilder.() -> Unit = { launchSingleTop = true }
internal val TTAppLambda28: NavOptionsBuilder.() -> Unit = { launchSingleTop = true }
internal val TTAppLambda29: NavOptionsBuilder.() -> Unit = { launchSingleTop = true }
