/*
 * Holds the arguments of one Player call as a (Composer, Int) function. invoke re-issues Player
 * with the stored modifier, controls and expansion flags, click handler, and top, center and
 * bottom content slots. It passes them in the same order that Player takes them.
 */
package com.app.tortanex.ui.tablet

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Restarts the Player composable with the same arguments on recomposition.
private class PlayerCall(val modifier : Modifier, val showControls : Boolean, val onClick : () -> Unit, val expanded : Boolean, val topContent : @Composable() (RowScope.() -> Unit), val centerContent : @Composable() (BoxScope.() -> Unit), val bottomContent : @Composable() (RowScope.() -> Unit), val changed : Int) : Function2<Composer, Int, kotlin.Unit> {
    override fun invoke(composer: Composer, force: Int) {
        Player(modifier, showControls, onClick, expanded, topContent, centerContent, bottomContent)
    }
}
