// A small dark badge with the media kinds (video, audio) and the duration of a product.
package com.app.tortanex.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Headset
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.app.tortanex.ui.player.controls.formatAsString
import kotlin.time.Duration

/**
 * Left to right, the row holds a play icon when there is video, a headset icon when there is
 * audio, then the duration, 2 dp apart; white on 60 percent black keeps them readable over an
 * image, and with neither kind only the duration shows.
 */
@Composable
fun MediaInfoBadge(duration: Duration, hasAudio: Boolean, hasVideo: Boolean, modifier: Modifier = Modifier) = Row(
    modifier.background(Color.Black.copy(alpha = 0.6f), MaterialTheme.shapes.extraSmall).padding(horizontal = 4.dp, vertical = 2.dp),
    horizontalArrangement = Arrangement.spacedBy(2.dp),
    verticalAlignment = Alignment.CenterVertically,
) {
    // The icons carry a null content description, so accessibility services pass over them and
    // read only the duration text.
    if (hasVideo) Icon(Icons.Filled.PlayArrow, null, Modifier.size(14.dp), tint = Color.White)
    if (hasAudio) Icon(Icons.Filled.Headset, null, Modifier.size(14.dp), tint = Color.White)
    // No condition guards this text, so every duration shows, zero included, written by
    // formatAsString from the player controls package.
    Text(duration.formatAsString(), color = Color.White, style = MaterialTheme.typography.labelSmall)
}

/** The compiled form (the duration as its raw value; bit 0 of defaults leaves the modifier out). */
@Composable
@JvmName("MediaInfoBadge_ABIMYHs")
fun MediaInfoBadge(duration: Duration, hasAudio: Boolean, hasVideo: Boolean, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
    MediaInfoBadge(duration, hasAudio, hasVideo, modifier ?: Modifier)
