package com.app.tortanex.ui.main

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.luminance
import com.app.tortanex.ui.navigation.PlayerVisibilityUiState
import com.google.accompanist.systemuicontroller.AndroidSystemUiController

// While the player is visible the status bar color follows its progress from black; icons turn dark on light colors
class TTAppLambda2(
    val animatedColor: Color,
    val controller: AndroidSystemUiController,
    val playerUiState: MutableState<PlayerVisibilityUiState>,
    val progressProvider: MutableState<() -> Float>
) : Function0<Unit> {

    override fun invoke() {
        val isVisible = this.playerUiState.value.isVisible
        var color = this.animatedColor
        if (isVisible) {
            // Progress is clamped so an overshooting provider cannot extrapolate past black or the
            // target color; at 0 the bar is black, at 1 it is the animated color.
            val fraction = this.progressProvider.value().coerceIn(0.0f, 1.0f)
            color = lerp(Color.Black, color, fraction)
        }
        // Luminance above half counts as light, so icons switch to dark for contrast.
        val darkIcons = color.luminance() > 0.5f
        this.controller.setStatusBarColor(color, darkIcons)
    }
}
