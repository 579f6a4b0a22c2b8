/*
 * Helpers grouped in one object: a cursor column lookup, Compose pieces for a mini player and a
 * language browse screen, a lazily built outline icon, assertion and logging shortcuts, a
 * DataStore edit wrapper, zone-aware time formatting, progression arithmetic, billing code names
 * and elevation summing. MiniPlayer is the main UI path: it stacks caller content,
 * PlaybackProgressIndicator and a fading ThumbnailImage in a 16:9 box, then puts ControlBar below
 * it, which draws MediaTitle and the play, pause and close icons. The three nullable ImageVector
 * fields are shared, mutable cache slots, and the PersonOutline getter fills one of them.
 * hardAssert and hardAssertNonNull both throw through fail, and round packs its result through
 * IntOffset.
 */
package com.app.tortanex.util

import android.content.Context
import android.database.Cursor
import android.icu.text.DateFormat
import android.icu.text.DateTimePatternGenerator
import android.icu.text.SimpleDateFormat
import android.icu.util.TimeZone
import android.media.metrics.LogSessionId
import android.os.UserManager
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewParent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PauseCircle
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.MediaMetricsListener
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.android.billingclient.api.BillingResult
import com.app.tortanex.R
import com.app.tortanex.common.util.logd
import com.app.tortanex.core.model.LocaleCode
import com.app.tortanex.core.model.Product
import com.app.tortanex.ui.common.PagingPullToRefreshState
import com.app.tortanex.ui.discover.browse.BrowseLanguageViewModel
import com.app.tortanex.ui.product.ProductsGridWithPullToRefresh
import com.app.tortanex.ui.tablet.MiniPlayerState
import com.app.tortanex.ui.player.TimelineDuration
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.common.base.Supplier
import com.google.common.base.Suppliers
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import java.time.ZoneId
import java.util.Date
import java.util.Locale
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

public object CursorUtil {
    @JvmField
    public var _arrowCircleRight: ImageVector? = null

    @JvmField
    public var _edit: ImageVector? = null

    @JvmField
    public var _personOutline: ImageVector? = null

    /**
     * Returns the index for the plain name, then for the backtick-quoted name, and otherwise
     * throws. For example, a cursor whose column is literally `id` gives -1 for "id" but a valid
     * index on the second lookup.
     */
    @JvmStatic
    public fun getColumnIndexOrThrow(c: Cursor, name: String): Int {
        val index = c.getColumnIndex(name)
        if (index >= 0) {
            return index
        }
        // if getColumnIndex fails, check for the quoted version before giving up
        val indexR8Fix = c.getColumnIndex("`$name`")
        if (indexR8Fix >= 0) {
            return indexR8Fix
        }
        // we couldn't find it, trigger the exception
        val columnNames = try {
            c.columnNames.joinToString()
        } catch (e: Exception) {
            "unknown"
        }
        throw IllegalArgumentException("column '$name' does not exist. Available columns: $columnNames")
    }

    @JvmStatic
    @Composable
    public fun BrowseLanguageRoute(
        language: String,
        onTitleChange: (String) -> Unit,
        modifier: Modifier = Modifier,
        onProductClick: (Product) -> Unit
    ) {
        // The language string is wrapped in LocaleCode and passed as a Koin parameter, so the view
        // model is built for that language.
        val viewModel = koinViewModel<BrowseLanguageViewModel>(parameters = { parametersOf(LocaleCode(language)) })
        // Turns the view model's paging flow into LazyPagingItems, which the grid observes and
        // refreshes.
        val items = viewModel.data.collectAsLazyPagingItems()
        ProductsGridWithPullToRefresh(items, onProductClick, modifier, currentComposer, 0, 0)
    }

    @JvmStatic
    @Composable
    public fun GradientBox(
        modifier: Modifier,
        content: @Composable BoxScope.() -> Unit = {}
    ) {
        // With no start or end given, linearGradient runs from the top-left to the bottom-right of
        // the drawn area, so the four colours spread diagonally.
        val brush = Brush.linearGradient(
            listOf(
                Color(0xFF009688),
                Color(0xFF2196F3),
                Color(0xFF673AB7),
                Color(0xFFF44336)
            )
        )
        // fillMaxWidth comes before the caller's modifier, so the caller can still narrow or pad
        // the box. background comes after it, so the gradient fills only the area left inside any
        // padding the caller adds.
        Box(
            Modifier
                .fillMaxWidth()
                .then(modifier)
                .background(brush)
        ) {
            content()
        }
    }

    @JvmStatic
    @Composable
    public fun ControlBar(
        title: String,
        isPlaying: Boolean,
        onPlayToggleClick: (Boolean) -> Unit,
        onClose: () -> Unit
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.background(color = MaterialTheme.colorScheme.surface)
        ) {
            MediaTitle(title = title)

            // Runs on every recomposition of the row, so the log shows each time isPlaying is
            // redrawn.
            logd("ControlBar", "isPlaying = $isPlaying")
            // The callback receives the requested new checked value, which is the opposite of
            // isPlaying. The icon follows isPlaying alone, so it only changes after the caller
            // passes the new state back in.
            IconToggleButton(
                checked = isPlaying,
                onCheckedChange = { onPlayToggleClick(it) }
            ) {
                if (isPlaying) PauseIcon() else PlayIcon()
            }
            IconButton(onClick = onClose) {
                CloseIcon()
            }
        }
    }

    @JvmStatic
    @Composable
    public fun RowScope.MediaTitle(title: String) {
        // weight(1f) lets the title take whatever width the buttons leave, and the title keeps at
        // least 48dp. Long titles are cut to one line with an ellipsis.
        Text(
            title,
            modifier = Modifier
                .defaultMinSize(minWidth = 48.dp)
                .weight(1f)
                .padding(horizontal = 10.dp),
            color = MaterialTheme.colorScheme.secondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleSmall
        )
    }

    @JvmStatic
    @Composable
    public fun PlaybackProgressIndicator(
        modifier: Modifier,
        progress: State<Float>
    ) {
        // Progress is passed as a lambda that reads the State only when the indicator needs it, so
        // value changes do not recompose this function. The transparent track and empty stop
        // indicator leave only the filled part visible, at most 3dp high.
        LinearProgressIndicator(
            progress = { progress.value },
            modifier = modifier
                .fillMaxWidth()
                .sizeIn(maxHeight = 3.dp),
            color = MaterialTheme.colorScheme.secondary,
            trackColor = Color.Transparent,
            drawStopIndicator = {}
        )
    }

    /**
     * The first read builds the vector and stores it in _personOutline. Every later read returns
     * that same stored instance without rebuilding the path.
     */
    @JvmStatic
    public val Icons.Outlined.PersonOutline: ImageVector
        get() {
            if (_personOutline != null) {
                return _personOutline!!
            }
            // Absolute commands (moveTo, lineTo, curveTo) use icon coordinates, while the Relative
            // variants offset from the current point. Each close() ends a subpath.
            _personOutline = materialIcon(name = "Outlined.PersonOutline") {
                materialPath {
                    moveTo(12.0f, 5.9f)
                    curveToRelative(1.16f, 0.0f, 2.1f, 0.94f, 2.1f, 2.1f)
                    reflectiveCurveToRelative(-0.94f, 2.1f, -2.1f, 2.1f)
                    reflectiveCurveTo(9.9f, 9.16f, 9.9f, 8.0f)
                    reflectiveCurveToRelative(0.94f, -2.1f, 2.1f, -2.1f)
                    moveToRelative(0.0f, 9.0f)
                    curveToRelative(2.97f, 0.0f, 6.1f, 1.46f, 6.1f, 2.1f)
                    verticalLineToRelative(1.1f)
                    lineTo(5.9f, 18.1f)
                    lineTo(5.9f, 17.0f)
                    curveToRelative(0.0f, -0.64f, 3.13f, -2.1f, 6.1f, -2.1f)
                    moveTo(12.0f, 4.0f)
                    curveTo(9.79f, 4.0f, 8.0f, 5.79f, 8.0f, 8.0f)
                    reflectiveCurveToRelative(1.79f, 4.0f, 4.0f, 4.0f)
                    reflectiveCurveToRelative(4.0f, -1.79f, 4.0f, -4.0f)
                    reflectiveCurveToRelative(-1.79f, -4.0f, -4.0f, -4.0f)
                    close()
                    moveTo(12.0f, 13.0f)
                    curveToRelative(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f)
                    verticalLineToRelative(3.0f)
                    horizontalLineToRelative(16.0f)
                    verticalLineToRelative(-3.0f)
                    curveToRelative(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f)
                    close()
                }
            }
            return _personOutline!!
        }

    @JvmStatic
    @Composable
    public fun CloseIcon() {
        // The close, pause and play icons share a 28dp size and the primary tint. Each takes its
        // content description from a string resource so it is localized.
        Icon(
            Icons.Default.Close,
            contentDescription = stringResource(R.string.player_close_player),
            modifier = Modifier.size(28.dp),
            tint = MaterialTheme.colorScheme.primary
        )
    }

    @JvmStatic
    @Composable
    public fun PauseIcon() {
        Icon(
            Icons.Default.PauseCircle,
            contentDescription = stringResource(R.string.player_pause),
            modifier = Modifier.size(28.dp),
            tint = MaterialTheme.colorScheme.primary
        )
    }

    @JvmStatic
    @Composable
    public fun PlayIcon() {
        Icon(
            Icons.Default.PlayCircle,
            contentDescription = stringResource(R.string.player_play),
            modifier = Modifier.size(28.dp),
            tint = MaterialTheme.colorScheme.primary
        )
    }

    @JvmStatic
    @Composable
    public fun ThumbnailImage(
        url: String?
    ) {
        // Crop scales the image to cover the whole slot and trims whatever spills past its bounds.
        GlideImage(
            imageModel = { url },
            imageOptions = ImageOptions(
                contentScale = ContentScale.Crop
            )
        )
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    internal fun rememberPagingPullToRefreshState(
        lazyPagingItems: LazyPagingItems<*>
    ): PagingPullToRefreshState {
        val pullToRefreshState = rememberPullToRefreshState()
        val coroutineScope = rememberCoroutineScope()
        // The remember is keyed on all three inputs, so a new paging items instance, pull state or
        // scope builds a fresh PagingPullToRefreshState. Otherwise the same state object survives
        // recomposition.
        val state = remember(lazyPagingItems, pullToRefreshState, coroutineScope) {
            PagingPullToRefreshState(lazyPagingItems, pullToRefreshState, coroutineScope)
        }
        return state
    }

    @JvmStatic
    @Composable
    public fun FadingAnimatedVisibility(
        visible: Boolean,
        content: @Composable AnimatedVisibilityScope.() -> Unit,
    ) {
        // Only opacity animates, with no expand or shrink, so the content keeps its space while it
        // fades.
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(),
            exit = fadeOut(),
            content = content
        )
    }

    @JvmStatic
    @Composable
    internal fun MiniPlayer(
        modifier: Modifier,
        content: @Composable () -> Unit,
        onPlayToggleClick: (Boolean) -> Unit,
        onClose: () -> Unit,
        state: MiniPlayerState
    ) {
        Column(
            modifier = modifier
        ) {
            Box(
                modifier = Modifier.aspectRatio(16f / 9f),
                contentAlignment = Alignment.Center
            ) {
                // A Box draws later children on top. The thumbnail is therefore placed last so
                // that, while visible, it covers both the content and the progress bar.
                content()
                val timeline = state.timeline
                // The ratio is remembered per timeline. derivedStateOf recomputes it when the
                // progress state it reads changes, and the result is 0f whenever the duration is
                // not a TimelineDuration.Duration. The division happens in the operands' own type
                // before toFloat is applied.
                val progress = remember(timeline) {
                    derivedStateOf {
                        (timeline.duration as? TimelineDuration.Duration)?.let { (timeline.progress.value / it.value).toFloat() } ?: 0f
                    }
                }
                logd("MiniPlayer", "progress = ${timeline.progress}")
                PlaybackProgressIndicator(
                    modifier = Modifier.align(Alignment.BottomStart),
                    progress = progress
                )
                FadingAnimatedVisibility(
                    visible = state.showThumbnail
                ) { ThumbnailImage(state.thumbnailUrl) }
            }
            ControlBar(
                title = state.title,
                isPlaying = state.isPlaying,
                onPlayToggleClick = onPlayToggleClick,
                onClose = onClose
            )
        }
    }

    // Packs x into the upper and y into the lower 32 bits.
    @JvmStatic
    public fun IntOffset(x: Int, y: Int): Long {
        // Masking y keeps a negative y from sign-extending into x's half. For example,
        // IntOffset(1, -1) gives 0x00000001FFFFFFFF.
        return (y.toLong() and 0xFFFFFFFFL) or (x.toLong() shl 32)
    }

    @JvmStatic
    public fun round(offset: Offset): Long {
        // Math.round on a Float rounds half up, toward positive infinity. For example,
        // Offset(2.5f, -0.5f) rounds to x 3 and y 0, which packs to 0x0000000300000000.
        return IntOffset(Math.round(offset.x), Math.round(offset.y))
    }

    @JvmStatic
    public fun checkNotNull(value: Any?, message: String) {
        // Throws only for null and returns normally otherwise. Callers get no smart cast from this
        // check, so they still see the value as nullable afterward.
        if (value == null) {
            throw NullPointerException(message)
        }
    }

    @JvmStatic
    public fun close(state: ContextMenuState) {
        state.status = ContextMenuState.Status.Closed
    }

    @JvmStatic
    public fun createCornerTreatment(cornerFamily: Int): CornerTreatment {
        // Family 1 gives a cut corner. Every other value, including out-of-range ones such as 7,
        // gives a rounded corner.
        return when (cornerFamily) {
            0 -> RoundedCornerTreatment()
            1 -> CutCornerTreatment()
            else -> RoundedCornerTreatment()
        }
    }

    @JvmStatic
    public fun d(arg: Any?, tag: String, message: String) {
        // Both logging helpers prefix the tag with "TRuntime.", so the loggability check is made
        // against that prefixed tag.
        if (Log.isLoggable("TRuntime.$tag", Log.DEBUG)) {
            String.format(message, arg)
        }
    }

    @JvmStatic
    public fun e(exception: Exception, tag: String, message: String) {
        val logTag = "TRuntime.$tag"
        // The exception is passed to Log.e, so its stack trace is logged along with the message.
        if (Log.isLoggable(logTag, Log.ERROR)) {
            Log.e(logTag, message, exception)
        }
    }

    @JvmStatic
    public suspend fun edit(
        dataStore: DataStore<Preferences>,
        transform: suspend (MutablePreferences) -> Unit
    ): Preferences {
        // updateData runs a read-modify-write. transform edits a mutable copy of the current
        // preferences, and that copy becomes the stored value. If transform throws, the stored
        // data stays unchanged and the exception reaches the caller.
        return dataStore.updateData { preferences ->
            preferences.toMutablePreferences().apply { transform(this) }
        }
    }

    @JvmStatic
    public fun encodeBase64(input: String): String {
        // The string is encoded from its UTF-8 bytes, and NO_WRAP leaves out line breaks. For
        // example, "hi" becomes "aGk=".
        return Base64.encodeToString(input.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
    }

    @JvmStatic
    public fun fail(format: String, vararg args: Any?) {
        // Never returns normally. The message is built with String.format in the default locale,
        // so fail("x=%d", 5) throws with "INTERNAL ASSERTION FAILED: x=5".
        throw AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, *args))
    }

    @JvmStatic
    public fun hardAssert(condition: Boolean, format: String, vararg args: Any?) {
        // Formatting happens only when the check fails, so callers can pass raw arguments without
        // paying to build the message on the passing path.
        if (!condition) {
            fail(format, *args)
        }
    }

    @JvmStatic
    public fun hardAssertNonNull(value: Any?, format: String, vararg args: Any?) {
        if (value == null) {
            fail(format, *args)
        }
    }

    @JvmStatic
    public fun formatZoneTime(date: Date, locale: Locale, timeZone: TimeZone, is24HourFormat: Boolean): String {
        val timeInstance = DateFormat.getTimeInstance(DateFormat.SHORT, locale)
        // If the locale's short time format is not a SimpleDateFormat, the pattern "h:mm zzz" is
        // used instead.
        val pattern = (timeInstance as? SimpleDateFormat)?.toPattern() ?: "h:mm zzz"
        // Forces the hour letter to the requested clock. For example, "h:mm a" becomes "H:mm a" in
        // 24-hour mode. That adjusted pattern then goes to getBestPattern as a skeleton, which
        // returns the locale's preferred arrangement of those fields.
        val hourPattern = if (is24HourFormat) pattern.replace('h', 'H') else pattern.replace('H', 'h')
        val inDaylightTime = timeZone.inDaylightTime(date)
        // Prefer the short zone id, falling back to the zone's display name
        val shortId = ZoneId.SHORT_IDS.filterValues { it == timeZone.id }.keys.firstOrNull()
        val zoneName = shortId ?: timeZone.getDisplayName(inDaylightTime, 6)
        val format = DateFormat.getPatternInstance(
            DateTimePatternGenerator.getInstance().getBestPattern(hourPattern),
            locale
        )
        // Without setting the zone, the time would render in the format's default zone rather than
        // the zone named after it.
        format.timeZone = timeZone
        return format.format(date) + " " + zoneName
    }

    @JvmStatic
    public fun getProgressionLastElement(start: Int, end: Int, step: Int): Int {
        return when {
            // mod keeps the remainders non-negative. For example, start 0, end 10, step 3 gives 10
            // - (1 - 0).mod(3) = 9, matching 0, 3, 6, 9. If start is already at or past end, end
            // is returned unchanged.
            step > 0 -> if (start >= end) end else end - (end.mod(step) - start.mod(step)).mod(step)
            // Mirrors the positive case. For example, start 10, end 0, step -3 gives 0 + (1 -
            // 0).mod(3) = 1, matching 10, 7, 4, 1.
            step < 0 -> if (start <= end) end else end + (start.mod(-step) - end.mod(-step)).mod(-step)
            else -> throw IllegalArgumentException("Step is zero.")
        }
    }

    @JvmStatic
    internal fun isPunctuation(codePoint: Int): Boolean {
        // Character's category constants are Byte values, so each one is widened to Int before
        // being compared with getType's result. Symbol categories such as '+' or '$' are not in
        // the list and return false.
        val type = Character.getType(codePoint)
        return type == Character.CONNECTOR_PUNCTUATION.toInt() ||
            type == Character.DASH_PUNCTUATION.toInt() ||
            type == Character.END_PUNCTUATION.toInt() ||
            type == Character.FINAL_QUOTE_PUNCTUATION.toInt() ||
            type == Character.INITIAL_QUOTE_PUNCTUATION.toInt() ||
            type == Character.OTHER_PUNCTUATION.toInt() ||
            type == Character.START_PUNCTUATION.toInt()
    }

    @JvmStatic
    public fun isUserUnlocked(context: Context): Boolean {
        // Returns false while the user's credential-protected storage is still locked, for example
        // during direct boot before the first unlock.
        return context.getSystemService(UserManager::class.java)!!.isUserUnlocked
    }

    @JvmStatic
    public fun <T> memoize(delegate: Supplier<T>): Supplier<T> {
        // The first get() calls the delegate. Every later get() returns that first result without
        // calling the delegate again.
        return Suppliers.memoize(delegate)
    }

    @JvmStatic
    public fun registerMediaMetricsListener(
        context: Context,
        player: ExoPlayer,
        addToPlayer: Boolean,
        playerName: String
    ): PlayerId {
        val listener = MediaMetricsListener.create(context)
        // When the metrics service is unavailable, a PlayerId is still returned, with
        // LOG_SESSION_ID_NONE as its session.
        if (listener == null) {
            androidx.media3.common.util.Log.w("ExoPlayerImpl", "MediaMetricsService unavailable.")
            return PlayerId(LogSessionId.LOG_SESSION_ID_NONE, playerName)
        }
        // With addToPlayer false, the listener is created but never attached to the player, yet
        // its session id is still returned.
        if (addToPlayer) {
            player.addAnalyticsListener(listener)
        }
        return PlayerId(listener.logSessionId, playerName)
    }

    @JvmStatic
    public fun BillingResult.responseCode(): String {
        // Inside this extension, responseCode refers to BillingResult's own property. Codes
        // without a name come back as text, for example 9 gives "Unknown [9]".
        return when (val code = responseCode) {
            12 -> "NETWORK_ERROR"
            -2 -> "FEATURE_NOT_SUPPORTED"
            -1 -> "SERVICE_DISCONNECTED"
            0 -> "OK"
            1 -> "USER_CANCELED"
            2 -> "SERVICE_UNAVAILABLE"
            3 -> "BILLING_UNAVAILABLE"
            4 -> "ITEM_UNAVAILABLE"
            5 -> "DEVELOPER_ERROR"
            6 -> "ERROR"
            7 -> "ITEM_ALREADY_OWNED"
            8 -> "ITEM_NOT_OWNED"
            else -> "Unknown [$code]"
        }
    }

    @JvmStatic
    public fun setParentAbsoluteElevation(view: View, drawable: MaterialShapeDrawable) {
        // Only runs when the elevation overlay is on. The walk starts at the view's parent, so the
        // view's own elevation is excluded, and it stops at the first parent that is not a View.
        // For example, two ancestors at 2 and 4 give 6.
        if (drawable.isElevationOverlayEnabled) {
            // Sum the elevation of all ancestor views
            var absoluteElevation = 0f
            var parent: ViewParent? = view.parent
            while (parent is View) {
                absoluteElevation += ViewCompat.getElevation(parent)
                parent = parent.parent
            }
            drawable.setParentAbsoluteElevation(absoluteElevation)
        }
    }
}
