/*
 * Builds a Timeline from the given duration and stream flags together with the view model's
 * uiProgress, read through with(viewModel).
 */
package com.app.tortanex.ui.player

class TimelineCombiner(private val viewModel: PlayerViewModel)
{
    suspend operator fun invoke
    (
        duration : TimelineDuration,
        isSeekable : Boolean,
        isLivestream : Boolean,
        hasLivestreamEnded : Boolean
    )
        = with(viewModel)
        {
            Timeline(uiProgress, duration, isSeekable, isLivestream, hasLivestreamEnded)
        }
}
