/*
 * Tests one index of a paging list. Ids 0, 1 and those above 4 check for a null item, and ids 2 to
 * 4 check for a non-null one. Only id 2 reads through get, which can trigger a page load, whereas
 * peek does not.
 */
package com.app.tortanex.ui.account

import androidx.paging.compose.LazyPagingItems

// classId selects which of the merged item predicates this instance evaluates.
class `FavoritesRouteKt$FavoritesScreen$1$1$$ExternalSyntheticLambda1`(
  @JvmField val items: LazyPagingItems<*>,
  @JvmField val classId: Int
) : Function1<Int, Boolean> {
  override fun invoke(index: Int): Boolean {
    return when (classId) {
      0 -> items.peek(index) == null
      1 -> items.peek(index) == null
      2 -> items[index] != null
      3 -> items.peek(index) != null
      4 -> items.peek(index) != null
      else -> items.peek(index) == null
    }
  }
}
