/*
 * Provides a group of callbacks for the main UI, each bound to one MutableState and picked by an
 * integer index fixed at construction. Most cases cast the incoming value and store it, some after
 * reshaping it: keeping digits, trimming to six digits, negating a flag or copying a language into
 * a UiState. Other cases inflate player views from a Context, store the view in the shared state
 * and return it, or return an AudioPlayerDisposableEffect over that state. The caller must pass a
 * value of the type the chosen case casts to.
 */
package com.app.tortanex.ui.main

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.PlayerView
import com.app.tortanex.R
import com.app.tortanex.core.model.Language
import com.app.tortanex.ui.language.LanguagesViewModel
import com.app.tortanex.ui.player.AudioPlayerDisposableEffect
import com.app.tortanex.ui.player.PlayerSheetState
import com.app.tortanex.ui.store.SubscriptionPlan
import com.app.tortanex.ui.store.SubscriptionProduct
import java.util.regex.Pattern

/**
 * The whole behaviour comes from switching_field; an argument of the wrong type fails with
 * ClassCastException at the cast. Setter cases return Unit, while view and effect cases return the
 * object they build.
 */
class TTAppLambda1(val state: MutableState<Any?>, val switching_field: Int) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        when (this.switching_field) {
            0 -> {
                // Stores the function object itself, not its result, so whoever reads the state
                // decides when to call it.
                this.state.value = obj as Function0<*>
                return Unit
            }
            1 -> {
                this.state.value = false
                return Unit
            }
            2 -> {
                this.state.value = false
                return Unit
            }
            3 -> {
                val it = obj as String
                val mutableState = this.state
                // Keeps only the digits of the typed phone number
                val sb = StringBuilder()
                // Character.isDigit keeps only digit characters, so "+1 (555) 12" becomes
                // "155512". An empty or digit-free input stores "".
                for (i in 0 until it.length) {
                    val cCharAt = it[i]
                    if (Character.isDigit(cCharAt)) {
                        sb.append(cCharAt)
                    }
                }
                val string = sb.toString()
                mutableState.value = string
                return Unit
            }
            4 -> {
                this.state.value = obj as String
                return Unit
            }
            5 -> {
                // Negates the received value, not the current state: receiving true stores false.
                this.state.value = !(obj as Boolean)
                return Unit
            }
            6 -> {
                val input = obj as String
                val mutableState2 = this.state
                // Keeps at most the first six digits of the SMS code
                val strSubstring = Pattern.compile("\\D").matcher(input).replaceAll("")
                // Taking Math.min with the length keeps substring in range for short input.
                // "12a3456789" becomes "123456789", then "123456"; "42" stays "42".
                val strSubstring2 = strSubstring.substring(0, Math.min(6, strSubstring.length))
                mutableState2.value = strSubstring2
                return Unit
            }
            7 -> {
                // Needs the state to already hold a LanguagesViewModel.UiState; the copy swaps in
                // the chosen Language and leaves the other fields as they were.
                this.state.value = (this.state.value as LanguagesViewModel.UiState).copy(obj as Language)
                return Unit
            }
            8 -> {
                this.state.value = obj as Language
                return Unit
            }
            9 -> {
                this.state.value = false
                return Unit
            }
            10 -> {
                this.state.value = false
                return Unit
            }
            11 -> {
                obj as DisposableEffectScope
                // Cases 11, 13 and 15 differ only in the second argument, and each builds the
                // effect over this same state.
                return AudioPlayerDisposableEffect(this.state, 0)
            }
            12 -> {
                // Inflates with no parent, stores the PlayerView so the disposable effect cases
                // can reach it, and returns the same instance.
                val playerPlayerView = LayoutInflater.from(obj as Context).inflate(R.layout.audio_player, null) as PlayerView
                this.state.value = playerPlayerView
                return playerPlayerView
            }
            13 -> {
                obj as DisposableEffectScope
                return AudioPlayerDisposableEffect(this.state, 1)
            }
            14 -> {
                this.state.value = LayoutInflater.from(obj as Context).inflate(R.layout.texture_player, null) as PlayerView
                // Reads the view back from state; the non-null assertion holds because the line
                // above has just stored it.
                val view2 = (this.state.value as PlayerView?)!!
                val subtitleView = view2.subtitleView
                // When the layout gives no subtitle view, styling is skipped and the bare player
                // view is still returned.
                if (subtitleView != null) {
                    subtitleView.setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, 14.5f)
                    // Captions use white text on 50% black, a window color of 0 (fully transparent
                    // ARGB), edge type 0 with a white edge color, and the default typeface (null).
                    subtitleView.setStyle(CaptionStyleCompat(Color.White.toArgb(), Color.Black.copy(alpha = 0.5f).toArgb(), 0, 0, Color.White.toArgb(), null))
                }
                return (this.state.value as PlayerView?)!!
            }
            15 -> {
                obj as DisposableEffectScope
                return AudioPlayerDisposableEffect(this.state, 2)
            }
            16 -> {
                this.state.value = obj as PlayerSheetState
                return Unit
            }
            17 -> {
                this.state.value = obj as Boolean
                return Unit
            }
            18 -> {
                this.state.value = obj as String
                return Unit
            }
            19 -> {
                this.state.value = obj as Boolean
                return Unit
            }
            20 -> {
                this.state.value = obj as Boolean
                return Unit
            }
            21 -> {
                this.state.value = obj as Boolean
                return Unit
            }
            22 -> {
                this.state.value = obj as SubscriptionProduct
                return Unit
            }
            else -> {
                // Catches index 23 and any other value not matched above.
                this.state.value = obj as SubscriptionPlan
                return Unit
            }
        }
    }
}
