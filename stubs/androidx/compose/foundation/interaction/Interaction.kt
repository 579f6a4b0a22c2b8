// Stand-in for androidx.compose.foundation.interaction: interaction sources with no interactions (nothing is pressed or dragged here).
package androidx.compose.foundation.interaction

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

interface Interaction
interface InteractionSource { val interactions: Flow<Interaction> }
interface MutableInteractionSource : InteractionSource { suspend fun emit(interaction: Interaction); fun tryEmit(interaction: Interaction): Boolean }
fun MutableInteractionSource(): MutableInteractionSource = object : MutableInteractionSource {
    // Keeps the default SUSPEND overflow, so tryEmit fails once 16 wait on a collector, where
    // Compose drops the oldest.
    override val interactions = MutableSharedFlow<Interaction>(extraBufferCapacity = 16)
    override suspend fun emit(interaction: Interaction) = interactions.emit(interaction)
    override fun tryEmit(interaction: Interaction) = interactions.tryEmit(interaction)
}

/** Nothing is dragged here, so this stays false. */
@Composable fun InteractionSource.collectIsDraggedAsState(): State<Boolean> = mutableStateOf(false)
