/*
 * Turns taps on an element into the click callback and long presses into a short toast that shows
 * the element's description.
 */
package com.app.tortanex.ui.navigation

import android.content.Context
import android.widget.Toast

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

internal class FavoritesTapBlock(
    private val context: Context,
    private val contentDescription: String,
    private val onClick: () -> Unit
) {
    internal suspend fun invoke(scope: PointerInputScope) {
        // detectTapGestures keeps suspending while the pointer input is active, so this call
        // handles every gesture rather than returning after one.
        scope.detectTapGestures(onLongPress = { Toast.makeText(context, contentDescription, Toast.LENGTH_SHORT).show() }, onTap = { onClick() })
    }
}
