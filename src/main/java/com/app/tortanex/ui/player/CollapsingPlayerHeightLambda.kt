package com.app.tortanex.ui.player

/**
 * Computes either the collapse threshold of [state] (kind 0) or whether its offset lies past
 * the collapsed player position (kind 1).
 */
class CollapsingPlayerHeightLambda private constructor(
    private val kind: Int,
    private val totalHeight: () -> Int,
    private val state: CollapsingPlayerState,
) : () -> Any {

    /**
     * Argument order picks the kind: function first gives the threshold (0).
     */
    constructor(totalHeight: () -> Int, state: CollapsingPlayerState) : this(0, totalHeight, state)

    /**
     * State first gives the collapsed-offset check (1).
     */
    constructor(state: CollapsingPlayerState, totalHeight: () -> Int) : this(1, totalHeight, state)

    override fun invoke(): Any =
        when (kind) {
            // Same formula as CollapsingPlayerState.threshold.
            0 -> totalHeight() - state.playerFullHeight - state.bottomPadding
            else -> state.offset > totalHeight() - state.minCollapsedPlayerHeight - state.bottomPadding
        }
}
