/*
 * Packs the arguments of two different composables into one set of untyped slots and replays the
 * matching call when invoked as a (Composer, Int) callback. Each secondary constructor fixes
 * classId and places its arguments in the shared slots, and invoke casts the slots back by the
 * same mapping. The slot order in each constructor must therefore agree with the casts in invoke,
 * or invoke throws ClassCastException.
 */
package com.app.tortanex.ui.livestream

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.app.tortanex.core.model.Stage
import com.app.tortanex.core.model.Subscription
import com.app.tortanex.ui.player.controls.PlayerControls
import com.app.tortanex.ui.player.controls.PlayerControlsUiState
import java.util.Date

// Shared slots: classId 0 recomposes LivestreamActions, any other value recomposes PlayerControls.
class LivestreamPanelLambda private constructor(
    private val classId: Int,
    private val flag: Boolean,
    private val state: Any?,
    private val stageOrTopControlIconClick: Any?,
    private val modifier: Modifier,
    private val lambdaOrRewindClick: Any?,
    private val subscriptionOrPlayClick: Any?,
    private val dateOrForwardClick: Any?,
    private val modifier1OrFullScreenClick: Any?,
    private val functionOrSeekToListener: Any?,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    /**
     * PlayerControls form (classId 1): function goes to functionOrSeekToListener, function1 to
     * stageOrTopControlIconClick and function2 to modifier1OrFullScreenClick. function3, function4
     * and function5 fill the rewind, play and forward slots in that order.
     */
    constructor(
        modifier: Modifier,
        state: PlayerControlsUiState,
        function: (Any?) -> Unit,
        function1: (Any?) -> Unit,
        flag: Boolean,
        function2: () -> Unit,
        function3: () -> Unit,
        function4: () -> Unit,
        function5: () -> Unit,
        changed: Int,
    ) : this(
        1,
        flag,
        state,
        function1,
        modifier,
        function3,
        function4,
        function5,
        function2,
        function,
        changed,
    )

    /**
     * LivestreamActions form (classId 0): after flag and state, each argument goes to the slot
     * whose name begins with it, in parameter order.
     */
    constructor(
        flag: Boolean,
        state: LivestreamDetailedUiState,
        stage: Stage,
        modifier: Modifier,
        lambda: () -> Unit,
        subscription: Subscription,
        date: Date,
        modifier1: Modifier,
        function: (Any?) -> Unit,
        changed: Int,
    ) : this(
        0,
        flag,
        state,
        stage,
        modifier,
        lambda,
        subscription,
        date,
        modifier1,
        function,
        changed,
    )

    override operator fun invoke(p1: Composer, p2: Int) {
        // classId 0 comes only from the LivestreamDetailedUiState constructor and 1 only from the
        // PlayerControlsUiState one, and the primary constructor is private, so no other pairing
        // can be built.
        when (classId) {
            0 -> LivestreamActions(
                flag,
                state as LivestreamDetailedUiState,
                stageOrTopControlIconClick as Stage,
                modifier,
                lambdaOrRewindClick as () -> Unit,
                subscriptionOrPlayClick as Subscription,
                dateOrForwardClick as Date,
                modifier1OrFullScreenClick as Modifier,
                functionOrSeekToListener as (Any?) -> Unit,
            )

            else -> PlayerControls(
                modifier,
                state as PlayerControlsUiState,
                functionOrSeekToListener as (Any?) -> Unit,
                stageOrTopControlIconClick as (Any?) -> Unit,
                flag,
                modifier1OrFullScreenClick as () -> Unit,
                lambdaOrRewindClick as () -> Unit,
                subscriptionOrPlayClick as () -> Unit,
                dateOrForwardClick as () -> Unit,
            )
        }
    }
}
