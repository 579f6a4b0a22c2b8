/*
 * Acts as a two-mode suspend callback selected by $id. In mode 0, invoke packs the previous and
 * next MulticastedPagingData into a new instance. Its invokeSuspend then cancels the previous
 * data's accumulated job and returns the next data. In any other mode, the drag block is run
 * against the draggable state's dragScope.
 */
package androidx.paging

import androidx.compose.foundation.gestures.DraggableNodeDragLambda
import androidx.compose.material3.internal.AnchoredDragScopeLambda
import androidx.compose.material3.internal.AnchoredDraggableStateLambda
import androidx.compose.material3.internal.MapDraggableAnchors
import kotlinx.coroutines.StandaloneCoroutine

class CachedInSuspendLambda(@JvmField public val `$id`: Int) {
  @JvmField
  public var l0: Any? = null

  @JvmField
  public var l1: Any? = null

  /**
   * Each branch copies its inputs into a new instance before calling invokeSuspend, so this
   * receiver's l0 and l1 are not overwritten.
   */
  public suspend operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (`$id`) {
    0 -> {
      val data = p1 as MulticastedPagingData
      val newData = p2 as MulticastedPagingData
      CachedInSuspendLambda(0).also {
        it.l0 = data
        it.l1 = newData
      }.invokeSuspend(Unit)
    }
    else -> {
      val dragScope = p1 as AnchoredDragScopeLambda
      val anchors = p2 as MapDraggableAnchors
      // The receiver's l1 and l0 must already hold the drag block and the draggable state. A null
      // or wrongly typed value fails the cast.
      val dragBlock = l1 as DraggableNodeDragLambda
      val draggableState = l0 as AnchoredDraggableStateLambda
      CachedInSuspendLambda(1).also {
        it.l0 = draggableState
        it.l1 = dragBlock
      }.invokeSuspend(Unit)
    }
  }

  public suspend fun invokeSuspend(p1: Any?): Any? {
    return when (`$id`) {
      0 -> {
        val data = l0 as MulticastedPagingData
        val newData = l1 as MulticastedPagingData
        l0 = newData
        // Stop the previous multicast before handing over to the new one
        val job = data.accumulated.job as StandaloneCoroutine
        // Cancelling the old StandaloneCoroutine with no cause stops its upstream work before the
        // caller switches to newData.
        job.cancel(null)
        // The new data is the result, so it becomes the value passed on.
        newData
      }
      else -> {
        val draggableState = l0 as AnchoredDraggableStateLambda
        val dragBlock = l1 as DraggableNodeDragLambda
        // The drag block runs with the state's dragScope and finishes before Unit is returned.
        dragBlock(draggableState.dragScope)
        Unit
      }
    }
  }
}
