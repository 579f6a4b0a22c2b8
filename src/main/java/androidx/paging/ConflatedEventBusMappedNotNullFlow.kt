/*
 * Maps a StateFlowImpl's values for each collector by wrapping that collector. classId 0 uses
 * CachedInMappedCollector variant 3, and any other value uses
 * PlayerViewModelSpecialMappedCollector variant 24.
 */
package androidx.paging

import com.app.tortanex.ui.player.PlayerViewModelSpecialMappedCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlowImpl

class ConflatedEventBusMappedNotNullFlow(private val upstream: StateFlowImpl<Any?>,
    private val classId: Int) : Flow<Any?> {
  public override suspend fun collect(collector: FlowCollector<Any?>): Unit {
    when (classId) {
      0 -> {
        val mappedCollector = CachedInMappedCollector(collector, 3)
        // Collecting a StateFlow never completes normally, so this call suspends until the
        // collecting coroutine is cancelled.
        upstream.collect(mappedCollector)
      }
      else -> {
        val mappedCollector = PlayerViewModelSpecialMappedCollector(collector, 24)
        upstream.collect(mappedCollector)
      }
    }
  }
}
