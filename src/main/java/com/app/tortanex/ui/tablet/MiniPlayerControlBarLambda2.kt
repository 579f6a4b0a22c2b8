/*
 * Renders one of five small pieces of mini-player UI, chosen by kind, and the isPlaying flag
 * steers each one. The five are a CursorUtil play or pause icon, two texts from string resources
 * where the second is coloured by the flag, a disabled checkbox, a fullscreen enter or exit icon,
 * and a filled play or pause circle. Every branch first tests the changed bits together with
 * composer.skipping, and calls skipToGroupEnd instead of drawing when nothing needs redoing. The
 * fullscreen branch shares the two file-level vectors across all instances: it builds each one the
 * first time it is needed and reads it back on every later call.
 */
package com.app.tortanex.ui.tablet

import androidx.compose.foundation.layout.size_3ABfNKs
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PauseCircle
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon_ww6aTOc
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.Text__4IGK_g
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.StringResources_androidKt
import com.app.tortanex.util.CursorUtil
import com.app.tortanex.R
import com.app.tortanex.common.util.logd
import com.app.tortanex.ui.theme.material3.getFullScreenControls
import com.app.tortanex.ui.theme.material3.ColorKt

/** The fullscreen icons, built on first use. */
private var _fullscreenExit: ImageVector? = null
private var _fullscreen: ImageVector? = null

/** Composable content lambdas whose look depends on a single flag, selected by [kind]. */
class MiniPlayerControlBarLambda2(private val isPlaying: Boolean, private val kind: Int) :
  Function2<ComposerImpl, Int, Unit> {
  /**
   * Dispatches only on kind, so any value other than 0 to 3 falls through to the play/pause circle
   * branch.
   */
  override fun invoke(composer: ComposerImpl, changed: Int): Unit =
    when (kind) {
      0 -> {
        // Drawing is skipped only when the masked bits equal 0b0010 and the composer is skipping.
        // For example, changed 2 gives 2 and 11 = 2, so the earlier output is kept. Changed 3
        // gives 3, which differs from 2, so the icon is emitted again.
        if (changed and 0b1011 != 0b0010 || !composer.skipping) {
          if (isPlaying) {
            // Each branch opens a replace group with its own key, so when isPlaying flips the
            // composer sees different content instead of reusing the other icon's slots.
            composer.startReplaceGroup(655213080)
            logd("ControlBar", "PauseIcon")
            CursorUtil.PauseIcon()
            composer.end(false)
          } else {
            composer.startReplaceGroup(655309242)
            logd("ControlBar", "PlayIcon")
            CursorUtil.PlayIcon()
            composer.end(false)
          }
        } else {
          composer.skipToGroupEnd()
        }
      }

      1 -> {
        if (changed and 0b1011 != 0b0010 || !composer.skipping) {
          Text__4IGK_g(
            StringResources_androidKt.stringResource(R.string.auth_phone_didnt_receive_the_passcode, composer),
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer,
            0,
            0,
            131070,
          )

          // The second text is read before the colour group opens, so its resource lookup stays
          // outside the group whose key depends on isPlaying.
          val textString = StringResources_androidKt.stringResource(R.string.auth_phone_send_again, composer)

          val linkColor: Color
          if (isPlaying) {
            // Each branch opens a replace group with its own key, and the single end(false) after
            // the if closes whichever one was opened.
            composer.startReplaceGroup(391550963)
            // When the flag is set, the colour comes from ColorKt.getSupportLink applied to the
            // current scheme. Otherwise it is the scheme's outlineVariant.
            linkColor = ColorKt.getSupportLink(composer.consume(LocalColorScheme) as ColorScheme, composer)
          } else {
            composer.startReplaceGroup(391552342)
            linkColor = (composer.consume(LocalColorScheme) as ColorScheme).outlineVariant
          }
          composer.end(false)

          // linkColor goes in the colour slot, the third argument, and the remaining arguments
          // carry the same placeholder values as the first Text call.
          Text__4IGK_g(
            textString,
            null, linkColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer,
            0,
            0,
            131066,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }

      2 -> {
        if (changed and 0b1011 != 0b0010 || !composer.skipping) {
          // Passing null as the change callback leaves the box with no click handler, so it only
          // mirrors isPlaying.
          Checkbox(isPlaying, null, enabled = false)
        } else {
          composer.skipToGroupEnd()
        }
      }

      3 -> {
        if (changed and 0b1011 != 0b0010 || !composer.skipping) {
          // Icons are built once and cached for later compositions.
          var image: ImageVector?
          if (isPlaying) {
            // A cached vector is reused as is, and the path below runs only while the matching
            // file-level var is still null.
            image = _fullscreenExit
            if (image == null) {
              // The viewport is 24 by 24 units drawn at 24dp, so each path coordinate maps to one
              // dp.
              val builder =
                ImageVector.Builder("Outlined.FullscreenExit", 24.dp, 24.dp, 24f, 24f, autoMirror = false)
              val color = SolidColor(Color.Black)
              val path = PathBuilder()
              // Four subpaths each trace an L-shaped bracket whose corner points toward the
              // centre. The first goes (5,16), (8,16), (8,19), (10,19), (10,14), (5,14) and back,
              // which puts its corner at (10,14).
              path.moveTo(5.0f, 16.0f)
              path.horizontalLineToRelative(3.0f)
              path.verticalLineToRelative(3.0f)
              path.horizontalLineToRelative(2.0f)
              path.verticalLineToRelative(-5.0f)
              path.lineTo(5.0f, 14.0f)
              path.verticalLineToRelative(2.0f)
              path.close()
              path.moveTo(8.0f, 8.0f)
              path.lineTo(5.0f, 8.0f)
              path.verticalLineToRelative(2.0f)
              path.horizontalLineToRelative(5.0f)
              path.lineTo(10.0f, 5.0f)
              path.lineTo(8.0f, 5.0f)
              path.verticalLineToRelative(3.0f)
              path.close()
              path.moveTo(14.0f, 19.0f)
              path.horizontalLineToRelative(2.0f)
              path.verticalLineToRelative(-3.0f)
              path.horizontalLineToRelative(3.0f)
              path.verticalLineToRelative(-2.0f)
              path.horizontalLineToRelative(-5.0f)
              path.verticalLineToRelative(5.0f)
              path.close()
              path.moveTo(16.0f, 8.0f)
              path.lineTo(16.0f, 5.0f)
              path.horizontalLineToRelative(-2.0f)
              path.verticalLineToRelative(5.0f)
              path.horizontalLineToRelative(5.0f)
              path.lineTo(19.0f, 8.0f)
              path.horizontalLineToRelative(-3.0f)
              path.close()
              // Only a fill is given, so the shape is painted solid black and the Icon tint
              // recolours it.
              builder.addPath(
                path.nodes,
                fill = color,
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f,
              )
              image = builder.build()
              // Storing the built vector means every later composition with isPlaying true skips
              // the path building.
              _fullscreenExit = image
            }
          } else {
            image = _fullscreen
            if (image == null) {
              val builder =
                ImageVector.Builder("Outlined.Fullscreen", 24.dp, 24.dp, 24f, 24f, autoMirror = false)
              val color = SolidColor(Color.Black)
              val path = PathBuilder()
              // These brackets point outward instead. The first runs (7,14), (5,14), (5,19),
              // (10,19), (10,17), (7,17) and back, so its corner sits at (5,19).
              path.moveTo(7.0f, 14.0f)
              path.lineTo(5.0f, 14.0f)
              path.verticalLineToRelative(5.0f)
              path.horizontalLineToRelative(5.0f)
              path.verticalLineToRelative(-2.0f)
              path.lineTo(7.0f, 17.0f)
              path.verticalLineToRelative(-3.0f)
              path.close()
              path.moveTo(5.0f, 10.0f)
              path.horizontalLineToRelative(2.0f)
              path.lineTo(7.0f, 7.0f)
              path.horizontalLineToRelative(3.0f)
              path.lineTo(10.0f, 5.0f)
              path.lineTo(5.0f, 5.0f)
              path.verticalLineToRelative(5.0f)
              path.close()
              path.moveTo(17.0f, 17.0f)
              path.horizontalLineToRelative(-3.0f)
              path.verticalLineToRelative(2.0f)
              path.horizontalLineToRelative(5.0f)
              path.verticalLineToRelative(-5.0f)
              path.horizontalLineToRelative(-2.0f)
              path.verticalLineToRelative(3.0f)
              path.close()
              path.moveTo(14.0f, 5.0f)
              path.verticalLineToRelative(2.0f)
              path.horizontalLineToRelative(3.0f)
              path.verticalLineToRelative(3.0f)
              path.horizontalLineToRelative(2.0f)
              path.lineTo(19.0f, 5.0f)
              path.horizontalLineToRelative(-5.0f)
              path.close()
              builder.addPath(
                path.nodes,
                fill = color,
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f,
              )
              image = builder.build()
              // This cache is filled separately from _fullscreenExit, so each vector is built at
              // most once, the first time its state is shown.
              _fullscreen = image
            }
          }
          val contentDescription: String
          if (isPlaying) {
            // Separate keys keep the two string lookups in distinct groups, in the same way as the
            // colour choice in kind 1.
            composer.startReplaceGroup(-717521629)
            contentDescription = StringResources_androidKt.stringResource(R.string.player_exit_fullscreen, composer)
            composer.end(false)
          } else {
            composer.startReplaceGroup(-717445245)
            contentDescription = StringResources_androidKt.stringResource(R.string.player_open_fullscreen, composer)
            composer.end(false)
          }
          // The modifier stays null, and the tint comes from the scheme's getFullScreenControls
          // extension.
          Icon_ww6aTOc(
            image,
            contentDescription,
            null,
            (composer.consume(LocalColorScheme) as ColorScheme).getFullScreenControls(composer),
            composer,
            0,
            4,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }

      else -> {
        if (changed and 0b1011 != 0b0010 || !composer.skipping) {
          // The description joins two resources with a space, for example the pause string, then "
          // ", then the button string when isPlaying is true.
          val contentDescription =
            StringResources_androidKt.stringResource(
              if (isPlaying) {
                R.string.player_pause
              } else {
                R.string.player_play
              },
              composer,
            ) +
              " " +
              StringResources_androidKt.stringResource(R.string.player_button, composer)
          // This sets the circle icon's size to 36 dp.
          val modifier = Modifier.size_3ABfNKs(36f)
          // Filled icons are chosen here, and the tint is the scheme's primary colour.
          Icon_ww6aTOc(
            if (isPlaying) {
              Icons.Filled.PauseCircle
            } else {
              Icons.Filled.PlayCircle
            },
            contentDescription,
            modifier,
            (composer.consume(LocalColorScheme) as ColorScheme).primary,
            composer,
            384,
            0,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
}
