// Lazy list rows of the browse screens: subcategories, and shimmering rows while a list loads.
package com.app.tortanex.ui.discover

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.app.tortanex.core.model.SubcategoryInfo
import com.app.tortanex.ui.theme.material3.shimmerBackground
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material3.placeholder
import com.google.accompanist.placeholder.shimmer

/** A row for each subcategory; a click hands it to [onItemClicked]. */
fun LazyListScope.subcategoriesList(subcategories: List<*>, onItemClicked: (Any?) -> Unit) =
    items(subcategories.size) { index ->
        val subcategory = subcategories[index] as SubcategoryInfo
        // The untyped element is cast to SubcategoryInfo when its row composes, so any other type
        // throws ClassCastException there; the click passes the whole object.
        SimpleCountItem(subcategory.name, Modifier.clickable { onItemClicked(subcategory) })
        // Dividers go only between rows: of three items, indices 0 and 1 get one and index 2 does
        // not.
        if (index < subcategories.lastIndex) HorizontalDivider()
    }

/** Placeholder rows shown while a browse list loads. */
fun LazyListScope.simpleCountItemPlaceholderList(count: Int = 10) =
    items(count) {
        // The empty Text gives each row one line's height inside 16 dp padding, and the
        // placeholder paints a shimmering rounded block over it.
        Text("", Modifier.fillMaxWidth().padding(16.dp).placeholder(true, shape = MaterialTheme.shapes.small,
            highlight = PlaceholderHighlight.shimmer(MaterialTheme.colorScheme.shimmerBackground)))
    }

/** The key of a subcategory row: its id. */
object SubcategoriesListLambda {
    /**
     * Any item that is not a SubcategoryInfo fails this cast with ClassCastException.
     */
    fun get(item: Any?): Any = (item as SubcategoryInfo).id
}

/** A provider of a fixed height in pixels (the compiled code's [kind] 2). */
class SubcategoryRouteLambda0(private val value: Int, private val kind: Int) : () -> Int {
    /**
     * Gives back the constructor's value on every call, so the height cannot change once the
     * lambda exists.
     */
    override fun invoke() = value
}
