/*
 * Collects stateless helpers in a companion object: Compose pieces for browsing years, product
 * rows, live-event dates and countdowns, and a player layout, plus Android, media, sign-in,
 * logging and text-layout utilities. The UI pieces call each other. BrowseByYearRoute feeds a view
 * model's years into BrowseByYearScreen. DetailedCountdown stacks DateTime above Countdown, which
 * draws its minutes and seconds with CountdownComponent. Player wraps its overlays in
 * AnimatedControlsLayout, and each model-based item overload unpacks its model into the
 * parameter-based overload. The only shared state is the nullable icon slots: the close getter
 * fills _close on first access and returns that same vector afterwards.
 */
package com.app.tortanex.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.icu.text.DateFormat
import android.icu.text.DateTimePatternGenerator
import android.icu.text.SimpleDateFormat
import android.icu.util.TimeZone
import android.net.Uri
import android.text.Layout
import android.util.Log
import android.util.TypedValue
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItem
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.tortanex.ui.common.NetworkImage
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import androidx.media3.common.Tracks
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSourceInputStream
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.StatsDataSource
import androidx.media3.exoplayer.drm.MediaDrmCallbackException
import com.app.tortanex.util.CursorUtil
import com.app.tortanex.R
import com.app.tortanex.common.util.logd
import com.app.tortanex.core.data.model.ContinueWatchingProduct
import com.app.tortanex.core.model.Product
import com.app.tortanex.core.model.Stage
import com.app.tortanex.ui.discover.browse.BrowseByYearViewModel
import com.app.tortanex.ui.player.MediaController
import com.app.tortanex.ui.player.PlayerUiState
import com.app.tortanex.ui.player.RequestScreenOrientation
import com.app.tortanex.ui.player.TrackSelectionListener
import com.app.tortanex.ui.player.material3.PlayerDetailsScreen
import com.app.tortanex.ui.product.PlayerInfoUiState
import com.app.tortanex.ui.tablet.VideoPlayer
import com.app.tortanex.ui.theme.material3.shimmerBackground
import com.app.tortanex.ui.theme.material3.supportLink
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material3.placeholder
import com.google.accompanist.placeholder.shimmer
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.common.base.Strings
import com.google.common.base.VerifyException
import com.google.common.io.ByteStreams
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.time.Instant
import java.time.Year
import java.time.ZoneId
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import org.koin.androidx.compose.koinViewModel
import com.google.firebase.firestore.util.Logger.Level as FirestoreLogLevel

abstract class ByteStreamsKt {

	companion object {
		/**
		 * Cache for the close icon: null until the close getter first builds the vector, then
		 * reused by every later read.
		 */
		@JvmField
		var _close: ImageVector? = null

		/**
		 * Public mutable nullable slot for an icon vector; it starts as null and is not assigned
		 * anywhere in this class.
		 */
		@JvmField
		var _error: ImageVector? = null

		/**
		 * Public mutable nullable slot for an icon vector; like _error, it starts as null and is
		 * not assigned in this class.
		 */
		@JvmField
		var _playArrow: ImageVector? = null

		/**
		 * Lazy sequence: each Format is fetched with getFormat only when iteration reaches it, and
		 * iterating again fetches them again.
		 */
		@JvmStatic
		val TrackGroup.formats: Sequence<Format>
			get() = sequence {
				for (index in 0 until length) {
					yield(getFormat(index))
				}
			}

		/**
		 * Same lazy pattern as TrackGroup.formats, but it reads each entry through getTrackFormat
		 * on a Tracks.Group.
		 */
		@JvmStatic
		val Tracks.Group.formats: Sequence<Format>
			get() = sequence {
				for (index in 0 until length) {
					yield(getTrackFormat(index))
				}
			}

		@JvmStatic
		@Composable
		fun BoxScope.AnimatedControlsLayout(
			visible: Boolean,
			content: @Composable () -> Unit
		) {
			AnimatedVisibility(
				visible = visible,
				modifier = Modifier.matchParentSize(),
				enter = fadeIn(tween(450)),
				exit = fadeOut(tween(450)),
			) {
				content()
			}
		}

		@JvmStatic
		@Composable
		fun BrowseByYearRoute(
			modifier: Modifier = Modifier,
			viewModel: BrowseByYearViewModel = koinViewModel(),
			onYearClick: (Year) -> Unit,
		) {
			val years by viewModel.years.collectAsStateWithLifecycle()

			BrowseByYearScreen(years = years, modifier = modifier, onYearClick = onYearClick)
		}

		@JvmStatic
		@Composable
		fun BrowseByYearScreen(
			years: List<Year>,
			modifier: Modifier,
			onYearClick: (Year) -> Unit,
		) {
			Surface(modifier = modifier.fillMaxSize()) {
				LazyColumn(
					horizontalAlignment = Alignment.CenterHorizontally,
					contentPadding = PaddingValues(vertical = 16.dp),
				) {
					items(items = years) { year ->
						Card(
							modifier = Modifier
								.padding(horizontal = 16.dp)
								.fillMaxWidth(),
							onClick = { onYearClick(year) },
						) {
							Text(
								text = "$year",
								modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
							)
						}
					}
				}
			}
		}

		@JvmStatic
		@Composable
		fun ContinueWatchingProductItem(
			product: ContinueWatchingProduct,
			modifier: Modifier,
		) {
			with(product) {
				ContinueWatchingProductItem(
					title = this.product.name,
					subtitle = this.product.writeUp,
					imageUrl = this.product.imageUrl,
					duration = this.product.duration,
					progress = product.info.progress,
					hasVideo = this.product.hasVideo,
					hasAudio = this.product.hasAudio,
					modifier = modifier
				)
			}
		}

		@JvmStatic
		@Composable
		fun ContinueWatchingProductItem(
			title: String,
			subtitle: String?,
			imageUrl: String,
			duration: Duration?,
			progress: Float,
			hasVideo: Boolean,
			hasAudio: Boolean,
			modifier: Modifier,
		) {
			ListItem(
				headlineContent = { Text(title) },
				modifier = modifier,
				supportingContent = { subtitle?.let { Text(it) } },
				leadingContent = { NetworkImage(imageUrl, Modifier.aspectRatio(1.6f, true)) },
			)
		}

		@JvmStatic
		@Composable
		fun Countdown(
			date: Date,
			onFinished: () -> Unit,
			modifier: Modifier
		) {
			// Keyed on date, so a new date recomputes the remaining time from now. The Java
			// Duration is split into whole seconds and nanoseconds to build a Kotlin Duration.
			var duration by remember(date) {
				val timeLeft = java.time.Duration.between(Instant.now(), date.toInstant())
				mutableStateOf(timeLeft.seconds.seconds + timeLeft.nano.nanoseconds)
			}
			// Keeps the latest onFinished lambda, so the running effect calls the current callback
			// without restarting when the lambda changes.
			val currentOnFinished by rememberUpdatedState(onFinished)

			// Each unit is the remainder after removing the larger unit. For 1 day 2 h 3 min 4 s:
			// days 1, hours 26-24=2, minutes 1563-26*60=3, seconds 93784-1563*60=4.
			val days = duration.inWholeDays
			val hours = duration.inWholeHours - days * 24
			val minutes = duration.inWholeMinutes - duration.inWholeHours * 60
			val seconds = duration.inWholeSeconds - duration.inWholeMinutes * 60

			Row(
				modifier = modifier.animateContentSize(),
				horizontalArrangement = Arrangement.SpaceAround,
				verticalAlignment = Alignment.Top
			) {
				// The day and hour counters collapse out of the row once they reach zero;
				// animateContentSize on the row smooths the resulting width change.
				AnimatedVisibility(visible = days > 0) {
					Text(days.toString())
				}

				AnimatedVisibility(visible = days > 0 || hours > 0) {
					Text(hours.toString())
				}

				CountdownComponent(
					value = minutes,
					label = stringResource(R.string.livestream_countdown_minutes)
				)

				CountdownComponent(
					value = seconds,
					label = stringResource(R.string.livestream_countdown_seconds)
				)
			}

			// Restarts only when date changes. It subtracts one second after each one-second
			// delay, and once duration is zero or negative it calls onFinished, at once if the
			// date is already past.
			LaunchedEffect(date) {
				while (duration.isPositive()) {
					delay(1.seconds)
					duration -= 1.seconds
				}

				currentOnFinished()
			}
		}

		@JvmStatic
		@Composable
		fun CountdownComponent(value: Long, label: String, modifier: Modifier = Modifier) {
			Column(
				modifier = modifier.wrapContentWidth(),
				verticalArrangement = Arrangement.Bottom,
				horizontalAlignment = Alignment.CenterHorizontally,
			) {
				Row(
					horizontalArrangement = Arrangement.Center,
					verticalAlignment = Alignment.Top,
				) {
					// Pad with a zero-width space so single digits keep two animated slots
					value.toString().padStart(2, '\u200b').forEachIndexed { index, char ->
						AnimatedContent(
							targetState = "$char",
							transitionSpec = { fadeIn() togetherWith fadeOut() },
							label = "#$index char of $label",
						) {
							Text(text = it)
						}
					}
				}

				Text(text = label, style = MaterialTheme.typography.bodyLarge)
			}
		}

		@JvmStatic
		@Composable
		fun DateTime(
			date: Date,
			isLive: Boolean,
			modifier: Modifier,
		) {
			Row(
				modifier = modifier,
				horizontalArrangement = Arrangement.spacedBy(12.dp),
				verticalAlignment = Alignment.CenterVertically
			) {
				Crossfade(
					targetState = isLive,
					label = "Going live"
				) { isLive ->
					Text(text = "Going live")
				}

				Column(
					verticalArrangement = Arrangement.spacedBy(4.dp),
					horizontalAlignment = Alignment.Start,
				) {
					// getBestPattern adapts the weekday, month, day and year skeleton to the
					// default locale's order and separators before formatting.
					val dateText = DateFormat
						.getPatternInstance(
							DateTimePatternGenerator.getInstance().getBestPattern("EEEE, MMMdd, yyyy")
						)
						.format(date)

					Text(
						text = dateText,
						fontWeight = FontWeight.SemiBold,
						style = MaterialTheme.typography.titleLarge,
					)

					// Reads the device's 12 or 24 hour setting once and reuses it for both zone
					// formatters and the pattern choice below.
					val is24Hour = android.text.format.DateFormat.is24HourFormat(LocalContext.current)

					// Time in IST
					val indianZoneTimeText = CursorUtil.formatZoneTime(
						date,
						Locale(Locale.getDefault().language, "in"),
						TimeZone.getTimeZone(ZoneId.SHORT_IDS["IST"]),
						is24Hour
					)
					// Time in UTC
					val localZoneTimeText = CursorUtil.formatZoneTime(
						date,
						Locale.getDefault(),
						TimeZone.getTimeZone("UTC"),
						is24Hour
					)

					// Puts the first zone's time first and the UTC time in parentheses after it.
					val zoneText = "$indianZoneTimeText (${localZoneTimeText})"

					Text(
						text = zoneText,
						fontSize = 15.sp,
						fontWeight = FontWeight.Medium,
						style = MaterialTheme.typography.titleMedium,
					)

					// The skeleton differs only in H (0 to 23) versus h (1 to 12); getBestPattern
					// adds the locale's day-period marker when needed.
					val pattern = if (is24Hour) "EEEE, MMM d, H:mm" else "EEEE, MMM d, h:mm"
					val formatter = DateFormat.getPatternInstance(
						DateTimePatternGenerator.getInstance().getBestPattern(pattern)
					)
					// Appends, in parentheses, the date rendered with the "VVV" zone pattern after
					// the formatted date and time.
					val text = "${formatter.format(date)} (${DateFormat.getPatternInstance("VVV").format(date)})"

					Text(
						text = text,
						fontWeight = FontWeight.SemiBold,
						style = MaterialTheme.typography.titleMedium,
					)

					val viewTimeZones = stringResource(R.string.livestream_view_timezones)

					// Keyed only on date, so the link text and URL are built once per date; the
					// string resource is read outside remember.
					val timeZonesText: AnnotatedString = remember(date) {
						// Formatting in GMT makes the timestamp in the link independent of the
						// device zone: eight date digits, a literal T, then six time digits.
						val isoFormat = SimpleDateFormat("yyyyMMdd'T'HHmmss")
						isoFormat.timeZone = TimeZone.GMT_ZONE
						val timeAndDateLink = isoFormat.format(date)

						// Puts the timestamp into the iso query parameter; the remaining query
						// parameters are fixed.
						val timeZonesUrl = "https://www.timeanddate.com/worldclock/converter.html" +
							"?iso=$timeAndDateLink&p1=1440&p2=176&p3=tz_npt&p4=141&p5=tz_pt&p6=tz_et"

						buildAnnotatedString {
							// Wraps the label in a URL link annotation, so tapping it opens the
							// URL. The label is medium weight normally and semibold with an
							// underline when hovered or pressed.
							withLink(
								LinkAnnotation.Url(
									timeZonesUrl,
									TextLinkStyles(
										style = SpanStyle(fontWeight = FontWeight.Medium),
										hoveredStyle = SpanStyle(
											fontWeight = FontWeight.SemiBold,
											textDecoration = TextDecoration.Underline
										),
										pressedStyle = SpanStyle(
											fontWeight = FontWeight.SemiBold,
											textDecoration = TextDecoration.Underline
										),
									)
								)
							) {
								append(viewTimeZones)
							}
						}
					}

					Text(
						text = timeZonesText,
						color = MaterialTheme.colorScheme.supportLink,
					)
				}
			}
		}

		@JvmStatic
		@Composable
		fun DetailedCountdown(
			eventDate: Date,
			stage: Stage?,
			errorMessage: String?,
			modifier: Modifier,
		) {
			// Picks the surface colour from the system dark-theme flag rather than from the
			// Material colour scheme.
			val color = if (isSystemInDarkTheme()) {
				Color(0xFF383024)
			} else {
				Color(0xFFFFF7E6)
			}

			Surface(
				shape = MaterialTheme.shapes.medium,
				modifier = modifier,
				color = color
			) {
				Column(
					modifier = Modifier.padding(8.dp),
					verticalArrangement = Arrangement.spacedBy(4.dp),
				) {
					if (errorMessage != null) {
						Text(text = errorMessage)
					}
					DateTime(date = eventDate, isLive = false, modifier = Modifier)
					Countdown(
						date = eventDate,
						onFinished = {},
						modifier = Modifier.padding(start = 12.dp),
					)
				}
			}
		}

		@JvmStatic
		@Composable
		fun Player(
			modifier: Modifier,
			playerClickVisibility: Boolean,
			onPlayerClick: () -> Unit,
			controlsVisibility: Boolean,
			video: @Composable () -> Unit,
			overlays: @Composable () -> Unit,
			timeIndicators: @Composable (maximized: Boolean) -> Unit,
		) = Box(
			modifier = modifier,
			contentAlignment = Alignment.TopStart,
		) {
			// Clicks reach onPlayerClick only while playerClickVisibility is true; when it is
			// false the video area ignores taps.
			Box(
				contentAlignment = Alignment.Center,
				modifier = Modifier
					.fillMaxWidth()
					.wrapContentHeight(Alignment.Top)
					.background(Color.Black, RectangleShape)
					.clickable(
						enabled = playerClickVisibility,
						onClick = onPlayerClick
					),
			) {
				video()
			}

			AnimatedControlsLayout(visible = controlsVisibility) {
				overlays()
			}

			Box(
				modifier = Modifier.align(Alignment.BottomCenter),
				contentAlignment = Alignment.TopStart
			) {
				// The indicators receive controlsVisibility as their maximized flag, so they can
				// change layout while the controls are shown.
				timeIndicators(controlsVisibility)
			}
		}

		@JvmStatic
		@Composable
		fun ProductItem(
			product: Product,
			modifier: Modifier,
			progress: Float? = null,
		) {
			ProductItem(
				imageUrl = product.imageUrl,
				title = product.name,
				subtitle = product.writeUp,
				duration = product.duration,
				modifier = modifier,
				hasAudio = product.hasAudio,
				hasVideo = product.hasVideo,
				progress = progress
			)
		}

		@JvmStatic
		@Composable
		fun ProductItem(
			imageUrl: String,
			title: String,
			subtitle: String?,
			duration: Duration?,
			modifier: Modifier,
			hasAudio: Boolean,
			hasVideo: Boolean,
			progress: Float?
		) {
			ListItem(
				headlineContent = { Text(title) },
				modifier = modifier,
				supportingContent = { subtitle?.let { Text(it) } },
				leadingContent = { NetworkImage(imageUrl, Modifier.aspectRatio(1.6f, true)) },
			)
		}

		@JvmStatic
		@Composable
		fun ProductPlaceholder(modifier: Modifier) {
			// Builds one highlight and shares it across all three placeholders.
			val shimmer = PlaceholderHighlight.shimmer(
				highlightColor = MaterialTheme.colorScheme.shimmerBackground
			)

			Row(
				modifier = modifier.height(92.dp),
				horizontalArrangement = Arrangement.spacedBy(12.dp),
				verticalAlignment = Alignment.Top
			) {
				NetworkImage(
					"",
					Modifier.aspectRatio(1.6f, true).placeholder(
						visible = true,
						highlight = shimmer
					)
				)

				Column(
					verticalArrangement = Arrangement.spacedBy(4.dp),
					horizontalAlignment = Alignment.Start,
				) {
					// The Lorem text only gives the placeholder blocks a realistic size through
					// their line limits and ellipsis; the text itself is hidden under the
					// placeholder.
					Text(
						text = "Lorem ipsum dolor",
						modifier = Modifier.placeholder(
							visible = true,
							shape = MaterialTheme.shapes.small,
							highlight = shimmer
						),
						style = MaterialTheme.typography.titleMedium,
						overflow = TextOverflow.Ellipsis,
						maxLines = 2,
					)
					Text(
						text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do " +
							"eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad " +
							"minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex " +
							"ea commodo consequat.",
						modifier = Modifier.placeholder(
							visible = true,
							shape = MaterialTheme.shapes.small,
							highlight = shimmer
						),
						style = MaterialTheme.typography.bodyMedium,
						overflow = TextOverflow.Ellipsis,
						maxLines = 3,
					)
				}
			}
		}

		@JvmStatic
		@Composable
		fun SupportInfo(
			text: String,
			modifier: Modifier = Modifier,
		) {
			// Segments between "**" markers are shown in medium weight
			val formatted: AnnotatedString = remember(text) {
				buildAnnotatedString {
					// Even indexes are plain and odd indexes are between markers. "a **b** c"
					// splits into ["a ", "b", " c"], so only "b" is styled; with an unpaired
					// marker, "a **b" styles everything after it.
					val parts = text.split("**")

					parts.forEachIndexed { index, part ->
						if (index % 2 == 0) {
							append(part)
						} else {
							withStyle(SpanStyle(fontWeight = FontWeight.Medium)) {
								append(part)
							}
						}
					}
				}
			}

			Text(
				text = formatted,
				modifier = modifier,
				style = MaterialTheme.typography.bodyLarge,
			)
		}

		@JvmStatic
		@Composable
		internal fun TabletMainPlayerScreen(
			swipeableState: AnchoredDraggableState<*>,
			state: PlayerUiState,
			productInfoUiState: PlayerInfoUiState,
			player: VideoPlayer,
			mediaController: MediaController,
			trackSelectionListener: Any,
			destinationChangedListener: () -> Unit,
			goToProduct: () -> Unit
		) {
			PlayerDetailsScreen(
				Modifier,
				{ },
				state,
				productInfoUiState,
				trackSelectionListener as TrackSelectionListener
			)
		}

		@JvmStatic
		fun buildShortClassTag(out: StringBuilder, cls: Any?) {
			if (cls == null) {
				out.append("null")
			} else {
				var simpleName = cls.javaClass.simpleName
				// Anonymous classes have an empty simple name, so the full name is used instead
				// and cut after its last dot: com.x.Outer$1 becomes Outer$1.
				if (simpleName.isEmpty()) {
					simpleName = cls.javaClass.name
					val end = simpleName.lastIndexOf('.')
					// A name with no dot gives -1, and one starting with a dot gives 0; both keep
					// the whole name.
					if (end > 0) {
						simpleName = simpleName.substring(end + 1)
					}
				}
				out.append(simpleName)
				out.append('{')
				out.append(Integer.toHexString(System.identityHashCode(cls)))
			}
		}

		@JvmStatic
		@Throws(
			IOException::class
		)
		/**
		 * Copies until read returns a negative count. A read of zero bytes just loops again, and
		 * neither stream is closed.
		 */
		fun InputStream.copyTo(out: ByteArrayOutputStream, bufferSize: Int = DEFAULT_BUFFER_SIZE) {
			val buffer: ByteArray = ByteArray(bufferSize)

			while (true) {
				val bytes: Int = read(buffer)
				if (bytes < 0) {
					return
				}

				out.write(buffer, 0, bytes)
			}
		}

		@JvmStatic
		fun create(context: Context): AppUpdateManager {
			return AppUpdateManagerFactory.create(context)
		}

		@JvmStatic
		fun defaultValueEquals(current: String, s: String?): Boolean {
			if (current == s) {
				return true
			} else if (current.isEmpty()) {
				// An empty current only matches through the equality check above, so an empty
				// current with any other s is false.
				return false
			} else {
				// The value must be fully wrapped in one pair of parentheses
				var lcnt = 0
				var i = 0

				for (len in current.indices) {
					val c = current[len]
					// Any value that does not start with '(' is rejected immediately, so "abc"
					// only matches through the equality check.
					if (i == 0 && c != '(') {
						return false
					}

					if (c == '(') {
						++lcnt
					} else if (c == ')' && --lcnt == 0 && i != current.length - 1) {
						return false
					}
					i++
				}

				// A non-zero depth means unbalanced parentheses, as in "((a)", which never match;
				// "((x))" strips only the outer pair and compares "(x)" to s.
				if (lcnt == 0) {
					return current.substring(1, current.length - 1).trim() == s
				} else {
					return false
				}
			}
		}

		@JvmStatic
		fun doLog(
			logLevel: FirestoreLogLevel,
			tag: String,
			format: String,
			vararg formatArgs: Any?
		) {
			// Ordinal 1 is the warning level, ordinal 2 is NONE
			if (logLevel.ordinal >= 1) {
				val message = "(25.1.1) [$tag]: " + String.format(format, *formatArgs)
				if (logLevel.ordinal == 1) {
					Log.w("Firestore", message)
				} else if (logLevel.ordinal == 2) {
					// Asking to log at the NONE level is treated as a programming error rather
					// than ignored.
					throw IllegalStateException("Trying to log something on level NONE")
				}
			}
		}

		@JvmStatic
		@Throws(
			MediaDrmCallbackException::class
		)
		fun executePost(
			dataSource: DataSource,
			url: String,
			httpBody: ByteArray?,
			requestProperties: Map<String, String>
		): ByteArray {
			// StatsDataSource records the last opened URI, the response headers and the bytes
			// read, which are reported in the wrapped exception.
			val statsDataSource = StatsDataSource(dataSource)

			var dataSpec: DataSpec =
				DataSpec.Builder().setUri(url).setHttpMethod(2).setHttpBody(httpBody)
					.setHttpRequestHeaders(requestProperties).setFlags(1).build()

			var numLocationRedirections = 0

			try {
				while (true) {
					val dataSourceStream = DataSourceInputStream(statsDataSource, dataSpec)

					try {
						// Reads the response to the end; a successful read returns from both loops
						// at once.
						return ByteStreams.toByteArray(dataSourceStream)
					} catch (e: HttpDataSource.InvalidResponseCodeException) {
						var location: String? = null
						// The redirect is followed only for status 307 or 308, only before the
						// fifth redirect, and only when a Location header exists; otherwise the
						// original exception is rethrown.
						if ((e.responseCode == 307 || e.responseCode == 308) && numLocationRedirections < 5) {
							val locationHeaders = e.headerFields?.get("Location")
							if (locationHeaders != null && locationHeaders.isNotEmpty()) {
								location = locationHeaders[0]
							}
						}
						if (location == null) {
							throw e
						}

						++numLocationRedirections
						// buildUpon keeps the method, body and headers and changes only the URI,
						// so the redirected request repeats the same POST.
						dataSpec = dataSpec.buildUpon().setUri(location).build()
					} finally {
						// Closes each attempt's stream before the next redirect or before
						// returning or throwing.
						Util.closeQuietly(dataSourceStream)
					}
				}
			} catch (e: Exception) {
				// Wraps every exception, including a rethrown response-code error, and reports the
				// last dataSpec tried, which is the redirected one after a redirect.
				throw MediaDrmCallbackException(
					dataSpec,
					Assertions.checkNotNull(statsDataSource.lastOpenedUri),
					statsDataSource.responseHeaders,
					statsDataSource.bytesRead,
					e
				)
			}
		}

		@JvmStatic
		val close: ImageVector
			get() {
				val cached = _close
				if (cached != null) {
					return cached
				}
				val builder = ImageVector.Builder(
					name = "Outlined.Close",
					defaultWidth = 24.dp,
					defaultHeight = 24.dp,
					viewportWidth = 24.0F,
					viewportHeight = 24.0F,
					autoMirror = false
				)
				val pathBuilder = PathBuilder()
				// Traces one closed outline of two crossing diagonal bars on the 24-unit viewport;
				// the inner corners meet the centre at 12 from 1.41 units away.
				pathBuilder.moveTo(19.0F, 6.41F)
				pathBuilder.lineTo(17.59F, 5.0F)
				pathBuilder.lineTo(12.0F, 10.59F)
				pathBuilder.lineTo(6.41F, 5.0F)
				pathBuilder.lineTo(5.0F, 6.41F)
				pathBuilder.lineTo(10.59F, 12.0F)
				pathBuilder.lineTo(5.0F, 17.59F)
				pathBuilder.lineTo(6.41F, 19.0F)
				pathBuilder.lineTo(12.0F, 13.41F)
				pathBuilder.lineTo(17.59F, 19.0F)
				pathBuilder.lineTo(19.0F, 17.59F)
				pathBuilder.lineTo(13.41F, 12.0F)
				pathBuilder.lineTo(19.0F, 6.41F)
				pathBuilder.close()
				// Filled in solid black with full opacity; the stroke parameters are set but no
				// stroke brush is given.
				builder.addPath(
					pathData = pathBuilder.nodes,
					fill = SolidColor(Color.Black),
					fillAlpha = 1.0F,
					strokeAlpha = 1.0F,
					strokeLineWidth = 1.0F,
					strokeLineJoin = StrokeJoin.Bevel,
					strokeLineMiter = 1.0F
				)
				val vector = builder.build()
				_close = vector
				return vector
			}

		@JvmStatic
		fun Context.getDisabledAlpha(): Float {
			val outValue = TypedValue()
			if (theme.resolveAttribute(android.R.attr.disabledAlpha, outValue, true)) {
				return outValue.float
			}
			return .5f
		}

		/**
		 * Returns padding that should be added to ensure that the ellipsized text bounding box contains
		 * all spans.
		 */
		@JvmStatic
		fun getEllipsizedLeftPadding(layout: Layout, line: Int, workPaint: Paint): Float {
			val left = layout.getLineLeft(line)
			// Applies only to an ellipsized left-to-right line whose left edge lies left of zero;
			// every other line gets 0.
			if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT
				&& left < 0
			) {
				val start = layout.getLineStart(line) + layout.getEllipsisStart(line)
				val ellipsizedPrimary = layout.getPrimaryHorizontal(start)
				// Adds back the negative left offset to get the ellipsis position relative to the
				// line's start.
				val originalPrimary = ellipsizedPrimary - left
				val ellipsisWidth = workPaint.measureText("\u2026") + originalPrimary
				val extraPadding = abs(left)
				// Example: width 100, left -10, ellipsis at 60 and ellipsis glyph 8 give
				// ellipsisWidth 78. Start alignment returns 22+10=32; centred returns
				// (100-78)/2+10=21.
				val lineWidth = if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER)
					(layout.width - ellipsisWidth) / 2
				else
					layout.width - ellipsisWidth
				val leftPadding = lineWidth + extraPadding
				return leftPadding
			}
			return 0f
		}

		/**
		 * Returns padding that should be added to ensure that the ellipsized text bounding box contains
		 * all spans.
		 */
		@JvmStatic
		fun getEllipsizedRightPadding(layout: Layout, line: Int, workPaint: Paint): Float {
			// Applies only to an ellipsized right-to-left line whose right edge passes the layout
			// width; every other line gets 0.
			if (layout.getEllipsisCount(line) > 0) {
				val paragraphDir = layout.getParagraphDirection(line)
				val lineRight = layout.getLineRight(line)
				if (paragraphDir == Layout.DIR_RIGHT_TO_LEFT && layout.width < lineRight) {
					val start = layout.getLineStart(line) + layout.getEllipsisStart(line)
					val ellipsizedPrimary = layout.getPrimaryHorizontal(start)
					val originalPrimary = layout.getLineRight(line) - ellipsizedPrimary
					val ellipsisWidth = workPaint.measureText("\u2026") + originalPrimary
					// Example: width 100, lineRight 110, ellipsis at 40 and glyph 8 give
					// ellipsisWidth 78. Start alignment returns -10-22=-32; centred returns
					// -10-11=-21.
					val leftPadding =
						if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) {
							(layout.width - layout.getLineRight(line)) - (layout.width - ellipsisWidth) / 2
						} else {
							(layout.width - layout.getLineRight(line)) - (layout.width - ellipsisWidth)
						}
					return leftPadding
				}
			}
			return 0f
		}

		@JvmStatic
		fun Intent?.getSignedInAccountFromIntent(): Task<GoogleSignInAccount> {
			// A null intent becomes an internal-error result. A missing account uses the intent's
			// status extra, or internal error if there is none, and a present account is always
			// treated as success.
			val signInResult = if (this == null) {
				GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR)
			} else {
				val statusExtra = this.getParcelableExtra<Status>("googleSignInStatus")
				val account = this.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")
				if (account == null) {
					GoogleSignInResult(null, statusExtra ?: Status.RESULT_INTERNAL_ERROR)
				} else {
					GoogleSignInResult(account, Status.RESULT_SUCCESS)
				}
			}

			val status = signInResult.status
			// Only a successful status that also carries an account gives a completed task; any
			// other combination becomes a failed task with an ApiException built from the status.
			if (status.isSuccess) {
				val account = signInResult.signInAccount
				if (account != null) {
					return Tasks.forResult(account)
				}
			}
			return Tasks.forException(ApiException(status))
		}

		@JvmStatic
		fun Context.getThemeColor(attrId: Int): Int {
			val value = TypedValue()
			theme.resolveAttribute(attrId, value, true)

			val resourceId = value.resourceId
			return if (resourceId != 0) resources.getColor(resourceId) else value.data
		}

		@JvmStatic
		fun Context.getThemeResource(attrId: Int): Int {
			val attrs = TypedValue()
			// Returns the resource id the attribute points to, or 0 when the theme cannot resolve
			// the attribute.
			return if (theme.resolveAttribute(attrId, attrs, true)) {
				attrs.resourceId
			} else {
				0
			}
		}

		@JvmStatic
		fun Throwable.isFailureToConstructNotProvisionedException(): Boolean = (
			Util.SDK_INT == 34 && this is NoSuchMethodError &&
				this.message != null && this.message!!.contains("Landroid/media/NotProvisionedException;.<init>(")
			)

		@JvmStatic
		fun Throwable.isFailureToConstructResourceBusyException(): Boolean {
			return Util.SDK_INT == 34 &&
				this is NoSuchMethodError &&
				this.message != null &&
				this.message!!.contains("Landroid/media/ResourceBusyException;.<init>(")
		}

		@JvmStatic
		fun Uri?.isMediaStoreUri(): Boolean {
			// Null gives false; otherwise both the content scheme and the media authority must
			// match exactly, with case-sensitive string equality.
			return this != null && "content" == this.scheme && "media" == this.authority
		}

		@JvmStatic
		fun LazyGridMeasuredItem.offsetOnMainAxis(orientation: Orientation): Int {
			// Returns the y offset for a vertical grid and the x offset otherwise.
			return if (orientation == Orientation.Vertical) offset.y else offset.x
		}

		/**
		 * Reads this stream completely into a byte array.  The input stream is not closed.
		 * @return the byte array containing the data
		 */
		@JvmStatic
		@Throws(IOException::class)
		fun InputStream.readBytes(): ByteArray {
			// The initial capacity is at least DEFAULT_BUFFER_SIZE, or larger when available()
			// already reports more, which saves resizes for known-size streams.
			val buffer: ByteArrayOutputStream = ByteArrayOutputStream(Math.max(DEFAULT_BUFFER_SIZE, available()))
			copyTo(buffer)
			return buffer.toByteArray()
		}

		@JvmStatic
		fun Rect.roundToIntRect(): IntRect {
			// Rounds each edge independently with Math.round, which rounds halves up: 1.5 becomes
			// 2 and -1.5 becomes -1.
			return IntRect(
				left = Math.round(left),
				top = Math.round(top),
				right = Math.round(right),
				bottom = Math.round(bottom)
			)
		}

		@JvmStatic
		fun Activity.setRequestedScreenOrientation(orientation: Int) {
			// Logs the request's readable name before applying it, so the log shows the requested
			// value even if the activity does not honour it.
			logd(
				"FullscreenHandler",
				"requestedScreenOrientation = ${RequestScreenOrientation(orientation).name}"
			)

			requestedOrientation = orientation
		}

		@JvmStatic
		fun verify(reference: Any?, errorMessageTemplate: String, expression: Boolean) {
			// The message is formatted only when the check fails; lenientFormat puts reference in
			// place of the first %s in the template.
			if (!expression) {
				throw VerifyException(Strings.lenientFormat(errorMessageTemplate, reference))
			}
		}
	}

	/**
	 * Abstract callback that each subclass implements; it receives a key and a value, and either
	 * may be null.
	 */
	abstract fun visitEntry(key: Any?, value: Any?)
}
