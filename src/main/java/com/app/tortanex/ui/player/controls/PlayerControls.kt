/*
 * Builds the player controls drawn over the video in Compose: a top bar with collapse, title, cast
 * and more actions; centred rewind, play and forward buttons; and a bottom row with a time label,
 * a fullscreen toggle and a seek slider. PlayerControls reads everything from
 * PlayerControlsUiState and only forwards clicks and seeks to the callbacks it receives, so
 * changes in playback come back in through that state. The fullscreen flag chooses between the
 * landscape and portrait button spacing. A livestream timeline replaces the elapsed / total label
 * with a live indicator. Progress arrives as a State<Duration> that both the slider and the time
 * label observe, and durations are shown through formatAsString.
 */
package com.app.tortanex.ui.player.controls

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cast
import androidx.compose.material.icons.filled.FastForward
import androidx.compose.material.icons.filled.FastRewind
import androidx.compose.material.icons.filled.Fullscreen
import androidx.compose.material.icons.filled.FullscreenExit
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.mediarouter.app.MediaRouteChooserDialog
import androidx.mediarouter.app.MediaRouteControllerDialog
import androidx.mediarouter.media.MediaControlIntent
import androidx.mediarouter.media.MediaRouteSelector
import com.app.tortanex.R
import com.app.tortanex.ui.player.MediaController
import com.app.tortanex.ui.player.PlayPause
import com.app.tortanex.ui.player.Timeline
import com.app.tortanex.ui.player.TimelineDuration
import com.app.tortanex.ui.theme.material3.fullScreenControls
import com.app.tortanex.util.debug.logRecompose
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlinx.coroutines.flow.collectLatest

/**
 * Evaluates to 36.dp, the gap between the large centre buttons in portrait.
 */
val MediumPlaybackControlsSpace = 72.dp - 36.dp
/**
 * Evaluates to 80.dp, the wider gap used in landscape when fullscreen.
 */
val LargePlaybackControlsSpace = 160.dp - 80.dp

/**
 * Every visual choice comes from controlsUiState and every action goes to a callback. The children
 * are aligned inside one Box, so the top menu, the centre buttons and the bottom column overlap
 * the same area instead of stacking.
 */
@Composable
fun PlayerControls(
  modifier: Modifier,
  controlsUiState: PlayerControlsUiState,
  seekToListener: (Float) -> Unit,
  onTopControlIconClick: (TopControlItem) -> Unit,
  showFullScreenButton: Boolean,
  onFullScreenClick: () -> Unit,
  onRewindClick: () -> Unit,
  onPlayClick: () -> Unit,
  onForwardClick: () -> Unit,
) {
  Box(
    modifier = modifier,
    contentAlignment = Alignment.TopStart,
  ) {
    // The cast state is unwrapped here and passed on as a plain Int, from which PlayerTopMenu
    // picks its cast icon.
    PlayerTopMenu(
      controlsUiState.castState.value,
      onTopControlIconClick,
      Modifier.align(Alignment.TopEnd),
      controlsUiState.title,
    )
    if (controlsUiState.fullscreen) {
      // These positional arguments, with the callbacks before the flags, match the public
      // overload, which reorders them for the internal one.
      PlaybackControlsLandscape(
        Modifier.align(Alignment.Center),
        onRewindClick,
        onPlayClick,
        onForwardClick,
        controlsUiState.isPlaying(),
        controlsUiState.timeline.isSeekable,
      )
    } else {
      // Draws the same three buttons as landscape, but with the narrower 36.dp gap.
      PlaybackControlsPortrait(
        Modifier.align(Alignment.Center),
        onRewindClick = onRewindClick,
        onPlayClick = onPlayClick,
        onForwardClick = onForwardClick,
        isPlaying = controlsUiState.isPlaying(),
        isSeekable = controlsUiState.timeline.isSeekable,
      )
    }
    Column(
      modifier = Modifier.align(Alignment.BottomCenter),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      Row(verticalAlignment = Alignment.CenterVertically) {
        // A livestream shows the live indicator instead of played / total time.
        if (controlsUiState.timeline.isLivestream) {
          val livestreamTimelineState: LivestreamTimelineState =
            remember(controlsUiState.timeline.hasLivestreamEnded, controlsUiState.timeline) {
              LivestreamTimelineState(
                hasLivestreamEnded = controlsUiState.timeline.hasLivestreamEnded,
                timeline = controlsUiState.timeline,
              )
            }
          Row(
            modifier = Modifier
              .padding(horizontal = 16.dp)
              .animateContentSize(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
          ) {
            // LivePlaybackTime calls this only from its clickable indicator, and it seeks with 1f.
            LivePlaybackTime(
              state = livestreamTimelineState,
              seekToLive = { seekToListener(1f) },
            )
          }
        } else {
          PlaybackTime(
            modifier = Modifier.padding(horizontal = 16.dp),
            playedTimeStream = controlsUiState.timeline.progress,
            totalDuration = controlsUiState.timeline.duration,
          )
        }
        // Takes all the free width, so the fullscreen toggle sits at the end of the row.
        Spacer(Modifier.weight(1f))
        if (showFullScreenButton) {
          FullScreenToggleButton(
            isFullscreen = controlsUiState.fullscreen,
            onClick = onFullScreenClick,
          )
        }
      }
      // Without showTimeline only the time row is drawn; when the slider is present it is always
      // enabled.
      if (controlsUiState.showTimeline) {
        PlaybackProgress(
          modifier = Modifier
            .padding(horizontal = 16.dp)
            .height(IntrinsicSize.Min),
          timeline = controlsUiState.timeline,
          onSeek = seekToListener,
          enabled = true,
        )
      }
    }
  }
}

/**
 * The collapse item sits at the start, followed by the title (or an 8.dp gap when the title is
 * null), then an end-aligned group that holds the optional cast item and the more item.
 */
@Composable
internal fun PlayerTopMenu(
  castState: Int,
  onTopControlIconClick: (TopControlItem) -> Unit,
  modifier: Modifier,
  title: String?,
) {
  Row(
    modifier = modifier.padding(12.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    TopControlItem(TopControlItem.Collapse, onTopControlIconClick)
    if (title == null) {
      Spacer(Modifier.width(8.dp))
    } else {
      Text(
        modifier = Modifier.padding(horizontal = 8.dp),
        text = title,
        color = MaterialTheme.colorScheme.fullScreenControls,
        style = MaterialTheme.typography.titleMedium,
        softWrap = false,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
      )
    }
    Row(
      modifier = Modifier.weight(1f),
      horizontalArrangement = Arrangement.End,
      verticalAlignment = Alignment.Top,
    ) {
      val context = LocalContext.current
      // cast states 2 and 3 offer the route chooser, 4 the controller of the selected route
      when (castState) {
        2, 3 -> TopControlItem(TopControlItem.Cast) {
          // A fresh chooser dialog is built on each tap, limited to routes that support the remote
          // playback control category.
          MediaRouteChooserDialog(context).apply {
            routeSelector = MediaRouteSelector.Builder()
              .addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK)
              .build()
          }.show()
        }

        4 -> TopControlItem(TopControlItem.CastConnected) {
          MediaRouteControllerDialog(context).show()
        }

        else -> Unit
      }
      // For castState values other than 2, 3 and 4, nothing is drawn before this gap, so only the
      // more item appears at the end.
      Spacer(Modifier.width(8.dp))
      TopControlItem(TopControlItem.More, onTopControlIconClick)
    }
  }
}

/**
 * Adapts a TopControlItem to the icon overload and hands the item back on click, so a single
 * handler can tell Collapse from More.
 */
@Composable
private fun TopControlItem(
  item: TopControlItem,
  onClick: (TopControlItem) -> Unit,
) = TopControlItem(item.icon, item.contentDescription) { onClick(item) }

/**
 * A 32.dp button, smaller than the 48.dp ControlButton, tinted with the full-screen controls
 * colour.
 */
@Composable
private fun TopControlItem(
  icon: ImageVector,
  contentDescription: String,
  onClick: () -> Unit,
) {
  IconButton(
    onClick = onClick,
    modifier = Modifier.size(32.dp)
  ) {
    Icon(
      imageVector = icon,
      contentDescription = contentDescription,
      tint = MaterialTheme.colorScheme.fullScreenControls,
    )
  }
}

/**
 * A compact bar: the title takes the remaining width, a play/pause toggle is wired straight to
 * mediaController, and a cast button calls onClick.
 */
@Composable
internal fun MiniControls(
  title: String,
  playPauseState: PlayPause,
  mediaController: MediaController,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Row(
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Text(
      modifier = Modifier
        .defaultMinSize(minWidth = 48.dp)
        .weight(1f, fill = true)
        .padding(horizontal = 10.dp),
      text = title,
      color = MaterialTheme.colorScheme.secondary,
      style = MaterialTheme.typography.labelLarge,
      overflow = TextOverflow.Ellipsis,
      softWrap = false,
      maxLines = 1,
    )
    val isPlaying = playPauseState == PlayPause.Play
    // checked reflects the current state, and onCheckedChange receives its negation. Tapping while
    // playing passes false and calls pause(); tapping while paused passes true and calls play().
    IconToggleButton(
      checked = isPlaying,
      onCheckedChange = {
        if (it) mediaController.play() else mediaController.pause()
      },
      modifier = Modifier.width(36.dp),
    ) {
      ControlButton(
        imageVector = if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
        contentDescription = stringResource(if (isPlaying) R.string.pause else R.string.play),
      )
    }
    IconButton(
      onClick = onClick,
      modifier = Modifier.width(36.dp),
    ) {
      ControlButton(
        imageVector = Icons.Filled.Cast,
        contentDescription = "Cast",
      )
    }
  }
}

@Composable
internal fun ControlButton(
  modifier: Modifier = Modifier,
  imageVector: ImageVector,
  contentDescription: String,
  onClick: (() -> Unit)? = null,
) {
  // Without an action of its own the button is disabled, so the tap reaches the toggle or button around it.
  IconButton(
    modifier = modifier.size(48.dp),
    onClick = onClick ?: {}, enabled = onClick != null,
  ) {
    Icon(
      imageVector = imageVector,
      contentDescription = contentDescription,
      tint = MaterialTheme.colorScheme.fullScreenControls,
    )
  }
}

/**
 * Draws a 6.dp dot next to the live label, red when live and gray otherwise.
 */
@Composable
internal fun LiveIndicator(
  isLive: Boolean,
  modifier: Modifier = Modifier,
) {
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(4.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Canvas(
      modifier = Modifier.size(6.dp),
    ) {
      drawCircle(color = if (isLive) Color.Red else Color.Gray)
    }
    Text(
      text = stringResource(R.string.live),
      color = MaterialTheme.colorScheme.fullScreenControls,
      style = MaterialTheme.typography.labelLarge,
      textAlign = TextAlign.Center,
    )
  }
}

/**
 * Two flags choose among four outcomes. Ended and behind the live edge shows liveLag as text.
 * Ended and at the edge shows a gray indicator that does nothing on tap. Still live and behind
 * shows a gray indicator that seeks to live on tap. Otherwise it shows a red indicator.
 */
@Composable
internal fun LivePlaybackTime(
  state: LivestreamTimelineState,
  seekToLive: () -> Unit,
  modifier: Modifier = Modifier,
) {
  logRecompose(state) { "$it" }
  Box(
    modifier = modifier,
    contentAlignment = Alignment.TopStart,
  ) {
    when {
      state.hasLivestreamEnded -> when {
        state.isBehindLiveEdge() -> Text(
          text = state.liveLag.formatAsString(),
          color = MaterialTheme.colorScheme.fullScreenControls,
          style = MaterialTheme.typography.labelLarge,
        )
        else -> LiveIndicator(isLive = false)
      }

      state.isBehindLiveEdge() -> LiveIndicator(
        isLive = false,
        modifier = Modifier.clickable { seekToLive() },
      )

      else -> LiveIndicator(isLive = true)
    }
  }
}

/**
 * Slider positions are seconds as Float. The range runs from 0 to the duration in seconds, and
 * onSeek receives the thumb's value once the user finishes dragging or tapping. Example: a 90 s
 * duration gives 0f..90f, and releasing at the middle calls onSeek(45f).
 */
@Composable
internal fun PlaybackProgress(
  modifier: Modifier,
  timeline: Timeline,
  onSeek: (Float) -> Unit,
  enabled: Boolean,
) {
  // Only a known TimelineDuration.Duration gives a length; any other TimelineDuration falls back
  // to zero, which makes the range 0f..0f.
  val duration = remember(timeline.duration) {
    when (val duration = timeline.duration) {
      is TimelineDuration.Duration -> duration.value
      else -> kotlin.time.Duration.ZERO
    }
  }
  val playedTimeStream = timeline.progress
  // Rebuilt whenever the timeline or the onSeek instance changes, so the range and the seek
  // callback stay current; the starting value is the progress read at that moment. A caller that
  // passes a new onSeek lambda on every recomposition therefore resets the slider each time.
  val sliderState = remember(timeline, onSeek) {
    SliderState(
      value = playedTimeStream.value.toDouble(DurationUnit.SECONDS).toFloat(),
      valueRange = 0f..duration.toDouble(DurationUnit.SECONDS).toFloat(),
    ).apply {
      onValueChangeFinished = {
        onSeek(this.value)
      }
    }
  }
  // Shared with the Slider so that its drag interactions can be observed here.
  val interactionSource = remember { MutableInteractionSource() }
  val isDragged = interactionSource.collectIsDraggedAsState()
  // This mirrors playback progress into the slider on every snapshot change, except while the
  // user drags the thumb. collectLatest drops an update superseded by a newer one.
  LaunchedEffect(playedTimeStream, sliderState) {
    // The effect restarts when the slider state is recreated, so updates always go to the current
    // SliderState.
    snapshotFlow { playedTimeStream.value.toDouble(DurationUnit.SECONDS).toFloat() }
      .collectLatest { currentPlayedTime ->
        if (!isDragged.value) sliderState.value = currentPlayedTime
      }
  }
  Box(
    modifier = modifier,
    contentAlignment = Alignment.TopStart,
  ) {
    Slider(
      state = sliderState,
      enabled = enabled,
      interactionSource = interactionSource,
    )
  }
}

/**
 * Shows "played / total" for a known duration and an empty label when the duration is unset. For
 * EndOfSource it shows nothing at all, because the function returns before emitting any Text.
 */
@Composable
internal fun PlaybackTime(
  modifier: Modifier,
  playedTimeStream: State<Duration>,
  totalDuration: TimelineDuration,
) {
  // derivedStateOf only signals a change when the formatted text differs, so progress updates
  // inside the same displayed second do not recompose the label. For example, 1.2 s and 1.4 s both
  // give 00:01.
  val progress = remember(playedTimeStream) { derivedStateOf { playedTimeStream.value.formatAsString() } }
  val label = when (totalDuration) {
    is TimelineDuration.Duration -> "${progress.value} / ${totalDuration.value.formatAsString()}"
    TimelineDuration.Unset -> ""
    TimelineDuration.EndOfSource -> return
  }
  Text(
    modifier = modifier,
    text = label,
    color = MaterialTheme.colorScheme.fullScreenControls,
    style = MaterialTheme.typography.labelLarge,
  )
}

/**
 * The icon switches between exit and enter fullscreen according to isFullscreen. The button keeps
 * no state of its own, so the new mode has to come back through isFullscreen. No tint is set, so
 * unlike the other controls here the icon takes the surrounding content colour.
 */
@Composable
fun FullScreenToggleButton(
  isFullscreen: Boolean,
  onClick: () -> Unit,
  composer: androidx.compose.runtime.Composer? = null, changed: Int = 0,
) {
  IconButton(
    modifier = Modifier
      .padding(horizontal = 12.dp, vertical = 0.dp)
      .size(36.dp),
    onClick = onClick,
  ) {
    Icon(
      imageVector = if (isFullscreen) Icons.Filled.FullscreenExit else Icons.Filled.Fullscreen,
      contentDescription = stringResource(
        if (isFullscreen) R.string.exit_fullscreen else R.string.enter_fullscreen
      ),
    )
  }
}

/**
 * A 72.dp button for the centre controls.
 */
@Composable
private fun LargeControlButton(
  imageVector: ImageVector,
  contentDescription: String,
  onClick: () -> Unit,
) {
  IconButton(
    modifier = Modifier.size(72.dp),
    onClick = onClick,
  ) {
    Icon(
      imageVector = imageVector,
      contentDescription = contentDescription,
      tint = MaterialTheme.colorScheme.fullScreenControls,
    )
  }
}

/**
 * Lays out the three slots in a fixed order: rewind, play, forward. A slot that emits nothing
 * takes no space and gets no gap, so when seeking is not possible the play button stands alone.
 */
@Composable
fun PlaybackControls(
  modifier: Modifier,
  rewind: @Composable () -> Unit,
  play: @Composable () -> Unit,
  forward: @Composable () -> Unit,
  horizontalArrangement: Arrangement.Horizontal,
) {
  Row(
    modifier = modifier,
    horizontalArrangement = horizontalArrangement,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    rewind()
    play()
    forward()
  }
}

/**
 * Public entry point that takes the callbacks before the flags; it only reorders the arguments for
 * the internal overload.
 */
@Composable
fun PlaybackControlsLandscape(
  modifier: Modifier,
  onRewindClick: () -> Unit,
  onPlayClick: () -> Unit,
  onForwardClick: () -> Unit,
  isPlaying: Boolean,
  isSeekable: Boolean,
) {
  PlaybackControlsLandscape(modifier, isPlaying, isSeekable, onRewindClick, onPlayClick, onForwardClick)
}

@Composable
internal fun PlaybackControlsLandscape(
  modifier: Modifier,
  isPlaying: Boolean,
  isSeekable: Boolean,
  onRewindClick: () -> Unit,
  onPlayClick: () -> Unit,
  onForwardClick: () -> Unit,
) {
  PlaybackControls(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(LargePlaybackControlsSpace),
    rewind = {
      if (isSeekable) {
        // Rewind and forward are drawn only for seekable timelines.
        LargeControlButton(
          imageVector = Icons.Filled.FastRewind,
          contentDescription = stringResource(R.string.rewind),
          onClick = onRewindClick,
        )
      }
    },
    play = {
      LargeControlButton(
        imageVector = if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
        contentDescription = stringResource(if (isPlaying) R.string.pause else R.string.play),
        onClick = onPlayClick,
      )
    },
    forward = {
      if (isSeekable) {
        LargeControlButton(
          imageVector = Icons.Filled.FastForward,
          contentDescription = stringResource(R.string.forward),
          onClick = onForwardClick,
        )
      }
    },
  )
}

/**
 * The same as the landscape variant except for the narrower MediumPlaybackControlsSpace gap.
 */
@Composable
internal fun PlaybackControlsPortrait(
  modifier: Modifier,
  isPlaying: Boolean,
  isSeekable: Boolean,
  onRewindClick: () -> Unit,
  onPlayClick: () -> Unit,
  onForwardClick: () -> Unit,
) {
  PlaybackControls(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(MediumPlaybackControlsSpace),
    rewind = {
      if (isSeekable) {
        LargeControlButton(
          imageVector = Icons.Filled.FastRewind,
          contentDescription = stringResource(R.string.rewind),
          onClick = onRewindClick,
        )
      }
    },
    play = {
      LargeControlButton(
        imageVector = if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
        contentDescription = stringResource(if (isPlaying) R.string.pause else R.string.play),
        onClick = onPlayClick,
      )
    },
    forward = {
      if (isSeekable) {
        LargeControlButton(
          imageVector = Icons.Filled.FastForward,
          contentDescription = stringResource(R.string.forward),
          onClick = onForwardClick,
        )
      }
    },
  )
}

/**
 * Formats as mm:ss under an hour and as h:mm:ss otherwise. The fraction of a second is rounded
 * into the seconds, and a negative duration is shown as an en dash and a space before its absolute
 * value. Example: 3725 s gives 1:02:05, and -5 s gives the dash followed by 00:05.
 */
fun Duration.formatAsString(): String {
  val isNegative = isNegative()
  // Formatting the absolute value keeps the sign out of each component.
  val duration = if (isNegative) -this else this
  val formatted = duration.toComponents { hours, minutes, seconds, nanoseconds ->
    // the fraction of a second is rounded into the seconds
    val roundedSeconds = (nanoseconds.toFloat() * 10f.pow(-9)).roundToInt() + seconds
    if (hours == 0L) {
      "%02d:%02d".format(minutes, roundedSeconds)
    } else {
      "%d:%02d:%02d".format(hours, minutes, roundedSeconds)
    }
  }
  return if (isNegative) "\u2013 $formatted" else formatted
}
