/*
 * Wraps a SafeFlow so that every collection passes through a mapping collector chosen by classId.
 * Each call to collect builds a new wrapper around the downstream collector and then collects the
 * upstream into it. Nothing runs until collect is called.
 */
package androidx.paging

import com.app.tortanex.ui.player.PlayerViewModelSpecialMappedCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SafeFlow

class CachedInMappedFlow(private val upstream: SafeFlow<Any?>, private val classId: Int) :
  Flow<Any?> {
  public override suspend fun collect(collector: FlowCollector<Any?>): Unit {
    // classId 0 uses CachedInMappedCollector with variant 0. For 1, 2 and every other value,
    // PlayerViewModelSpecialMappedCollector is used with variant 13, 18 or 19.
    when (classId) {
      0 -> {
        val mappedCollector = CachedInMappedCollector(collector, 0)
        upstream.collect(mappedCollector)
      }
      1 -> {
        val mappedCollector = PlayerViewModelSpecialMappedCollector(collector, 13)
        upstream.collect(mappedCollector)
      }
      2 -> {
        val mappedCollector = PlayerViewModelSpecialMappedCollector(collector, 18)
        upstream.collect(mappedCollector)
      }
      else -> {
        val mappedCollector = PlayerViewModelSpecialMappedCollector(collector, 19)
        upstream.collect(mappedCollector)
      }
    }
  }
}
