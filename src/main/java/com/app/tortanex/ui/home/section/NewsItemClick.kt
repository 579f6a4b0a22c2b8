package com.app.tortanex.ui.home.section

import android.net.Uri
import com.app.tortanex.core.data.repository.NewsItem
import com.app.tortanex.core.model.Product
import com.app.tortanex.core.model.SubcategoryInfo

/**
 * Click action for a list item: forwards the item held in [newsItem] to [onClick].
 * [classId] selects which kind of item and callback this instance handles.
 */
class NewsItemClick(
    private val onClick: Function<*>,
    private val newsItem: Any,
    private val classId: Int,
) : () -> Unit {
    /**
     * The callback and item are stored untyped, so each branch casts both; a classId paired with
     * the wrong callback or item type fails with ClassCastException when clicked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (classId) {
            0 -> {
                val item = newsItem as NewsItem
                val newsUrl: Uri = item.newsUrl
                (onClick as (Uri, String) -> Unit).invoke(newsUrl, item.title)
            }
            // Classes 1 and 2 both deliver a SubcategoryInfo to the same callback shape.
            1 -> {
                (onClick as (SubcategoryInfo) -> Unit).invoke(newsItem as SubcategoryInfo)
            }
            2 -> {
                (onClick as (SubcategoryInfo) -> Unit).invoke(newsItem as SubcategoryInfo)
            }
            else -> {
                (onClick as (Product) -> Unit).invoke(newsItem as Product)
            }
        }
    }
}
