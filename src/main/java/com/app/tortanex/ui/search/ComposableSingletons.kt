/*
 * Holds prebuilt composable lambdas for the search screen: a hint text, a history icon, a back
 * icon, a search icon, a clear icon and three retry labels that take a RowScope receiver. Each
 * lambda first checks its changed bits together with composer.skipping and, when both allow it,
 * skips to the end of its group instead of emitting anything. The history and search icons are
 * built from path commands on their first run and kept in private fields, so later compositions
 * reuse the same ImageVector. The three retry lambdas have identical bodies and differ only in
 * their keys.
 */
package com.app.tortanex.ui.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon_ww6aTOc
import androidx.compose.material3.Text__4IGK_g
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.StringResources_androidKt

import com.app.tortanex.R


/**
 * A single object, so every lambda here is created once and shared by every composition that reads
 * it.
 */
object ComposableSingletons{

    /**
     * The nested object groups the lambdas used by the search route, and it also owns the two icon
     * caches.
     */
    object SearchRouteKt{
        // The built icons, made on first use.
        private var _history: ImageVector? = null
        private var _search: ImageVector? = null
        /**
         * The integer passed to ComposableLambdaImpl is its key, and the false argument turns off
         * tracking, so this lambda keeps the same body for its whole lifetime.
         */
        val searchHintText = ComposableLambdaImpl(2068220927, { composer: ComposerImpl, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The hint string is resolved through the composer, so it follows the current
                // resources; the later arguments are passed unchanged to Text__4IGK_g.
                Text__4IGK_g(StringResources_androidKt.stringResource(R.string.search_hint, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }
        },  /* track = */false)

        /**
         * The history icon is cached in _history, and the search icon is cached the same way in
         * _search further down.
         */
        val historyIcon = ComposableLambdaImpl(-463573351, { composer: ComposerImpl, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Build the history icon once and cache it
                var vector: ImageVector? = _history
                // The builder runs only while the cache is null, so after the first composition
                // this whole block is skipped.
                if (vector == null) {
                    val builder = ImageVector.Builder(
                        name = "Filled.History",
                        defaultWidth = 24.0f.dp,
                        defaultHeight = 24.0f.dp,
                        viewportWidth = 24.0f,
                        viewportHeight = 24.0f,
                        autoMirror = false
                    )
                    // The fill is a fixed solid black brush, built into the cached vector.
                    val color = SolidColor(Color.Black)
                    // One PathBuilder collects two closed subpaths, and both go into a single
                    // addPath call.
                    val pathBuilder = PathBuilder()
                    pathBuilder.moveTo(13.0f, 3.0f)
                    pathBuilder.curveToRelative(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f)
                    pathBuilder.lineTo(1.0f, 12.0f)
                    pathBuilder.lineToRelative(3.89f, 3.89f)
                    pathBuilder.lineToRelative(0.07f, 0.14f)
                    pathBuilder.lineTo(9.0f, 12.0f)
                    pathBuilder.lineTo(6.0f, 12.0f)
                    pathBuilder.curveToRelative(0.0f, -3.87f, 3.13f, -7.0f, 7.0f, -7.0f)
                    pathBuilder.reflectiveCurveToRelative(7.0f, 3.13f, 7.0f, 7.0f)
                    pathBuilder.reflectiveCurveToRelative(-3.13f, 7.0f, -7.0f, 7.0f)
                    pathBuilder.curveToRelative(-1.93f, 0.0f, -3.68f, -0.79f, -4.94f, -2.06f)
                    pathBuilder.lineToRelative(-1.42f, 1.42f)
                    pathBuilder.curveTo(8.27f, 19.99f, 10.51f, 21.0f, 13.0f, 21.0f)
                    pathBuilder.curveToRelative(4.97f, 0.0f, 9.0f, -4.03f, 9.0f, -9.0f)
                    pathBuilder.reflectiveCurveToRelative(-4.03f, -9.0f, -9.0f, -9.0f)
                    pathBuilder.close()
                    // A second moveTo starts a new subpath after the first close, so the two
                    // shapes are not joined by a line.
                    pathBuilder.moveTo(12.0f, 8.0f)
                    pathBuilder.verticalLineToRelative(5.0f)
                    pathBuilder.lineToRelative(4.28f, 2.54f)
                    pathBuilder.lineToRelative(0.72f, -1.21f)
                    pathBuilder.lineToRelative(-3.5f, -2.08f)
                    pathBuilder.lineTo(13.5f, 8.0f)
                    pathBuilder.lineTo(12.0f, 8.0f)
                    pathBuilder.close()
                    // The stroke values are given here, but the path only takes a fill brush and
                    // no stroke brush.
                    builder.addPath(
                        pathData = pathBuilder.nodes,
                        fill = color,
                        fillAlpha = 1.0f,
                        strokeAlpha = 1.0f,
                        strokeLineWidth = 1.0f,
                        strokeLineJoin = StrokeJoin.Bevel,
                        strokeLineMiter = 1.0f
                    )
                    vector = builder.build()
                    // Storing the vector before calling Icon_ww6aTOc means that even a
                    // recomposition during this call finds the cache already filled.
                    _history = vector
                }
                // Unlike the search and back icons, this one passes a string resource as its
                // description argument.
                Icon_ww6aTOc(vector, StringResources_androidKt.stringResource(R.string.search_search_history_title, composer), null, 0L, composer, 0, 12)
            }
        },  /* track = */false)

        /**
         * This icon needs no cache because it uses a ready-made vector from Icons.AutoMirrored.
         */
        val backIcon = ComposableLambdaImpl(-1503279196, { composer: ComposerImpl, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The description is null here, and the flag argument is 48 where the other icons
                // pass 0.
                Icon_ww6aTOc(Icons.AutoMirrored.Filled.ArrowBack, null, null, 0L, composer, 48, 12)
            }
        },  /* track = */false)

        /**
         * The RowScope receiver is ignored, so this lambda can be used wherever a row-scoped slot
         * is expected.
         */
        val retryLabel = ComposableLambdaImpl(-1023835872, { _: RowScope, composer: ComposerImpl, intValue: Int ->
            if ((intValue and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                Text__4IGK_g(StringResources_androidKt.stringResource(R.string.retry, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }
        },  /* track = */false)

        /**
         * The search icon follows the same build-once pattern as the history icon, but it caches
         * into _search.
         */
        val searchIcon = ComposableLambdaImpl(1025566061, { composer: ComposerImpl, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Build the search icon once and cache it
                var vector: ImageVector? = _search
                // The check is on a local copy of _search, so the vector passed to Icon_ww6aTOc
                // below is never null.
                if (vector == null) {
                    val builder = ImageVector.Builder(
                        name = "Filled.Search",
                        defaultWidth = 24.0f.dp,
                        defaultHeight = 24.0f.dp,
                        viewportWidth = 24.0f,
                        viewportHeight = 24.0f,
                        autoMirror = false
                    )
                    val color = SolidColor(Color.Black)
                    val pathBuilder = PathBuilder()
                    pathBuilder.moveTo(15.5f, 14.0f)
                    pathBuilder.horizontalLineToRelative(-0.79f)
                    pathBuilder.lineToRelative(-0.28f, -0.27f)
                    pathBuilder.curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
                    pathBuilder.curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
                    pathBuilder.reflectiveCurveTo(3.0f, 5.91f, 3.0f, 9.5f)
                    pathBuilder.reflectiveCurveTo(5.91f, 16.0f, 9.5f, 16.0f)
                    pathBuilder.curveToRelative(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
                    pathBuilder.lineToRelative(0.27f, 0.28f)
                    pathBuilder.verticalLineToRelative(0.79f)
                    pathBuilder.lineToRelative(5.0f, 4.99f)
                    pathBuilder.lineTo(20.49f, 19.0f)
                    pathBuilder.lineToRelative(-4.99f, -5.0f)
                    pathBuilder.close()
                    pathBuilder.moveTo(9.5f, 14.0f)
                    pathBuilder.curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f)
                    pathBuilder.reflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f)
                    pathBuilder.reflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f)
                    pathBuilder.reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f)
                    pathBuilder.close()
                    builder.addPath(
                        pathData = pathBuilder.nodes,
                        fill = color,
                        fillAlpha = 1.0f,
                        strokeAlpha = 1.0f,
                        strokeLineWidth = 1.0f,
                        strokeLineJoin = StrokeJoin.Bevel,
                        strokeLineMiter = 1.0f
                    )
                    vector = builder.build()
                    _search = vector
                }
                // Unlike the history icon, this one passes null as its description argument.
                Icon_ww6aTOc(vector, null, null, 0L, composer, 48, 12)
            }
        },  /* track = */false)

        /**
         * This icon is taken from Icons.Filled, so nothing is built or cached here.
         */
        val clearIcon = ComposableLambdaImpl(1073058656, { composer: ComposerImpl, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The description comes from the close string resource.
                Icon_ww6aTOc(Icons.Filled.Clear, StringResources_androidKt.stringResource(R.string.close, composer), null, 0L, composer, 0, 12)
            }
        },  /* track = */false)

        /**
         * This body matches retryLabel exactly; only its key differs, so a change to one retry
         * label must be copied to all three.
         */
        val retryLabel2 = ComposableLambdaImpl(1529402609, { _: RowScope, composer: ComposerImpl, intValue: Int ->
            if ((intValue and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                Text__4IGK_g(StringResources_androidKt.stringResource(R.string.retry, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }
        },  /* track = */false)

        /**
         * This is a third copy of the retry label with its own key, and it must be kept in step
         * with retryLabel and retryLabel2.
         */
        val retryLabel3 = ComposableLambdaImpl(494865493, { _: RowScope, composer: ComposerImpl, intValue: Int ->
            if ((intValue and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                Text__4IGK_g(StringResources_androidKt.stringResource(R.string.retry, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }
        },  /* track = */false)

    }

}
