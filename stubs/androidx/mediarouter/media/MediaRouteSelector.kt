// Stand-in for AndroidX MediaRouter's route selection (androidx.mediarouter.media): which control
// categories a route must support.
package androidx.mediarouter.media

class MediaRouteSelector private constructor(val controlCategories: List<String>) {
    class Builder {
        private val categories = mutableListOf<String>()
        fun addControlCategory(category: String) = apply { if (category !in categories) categories += category }
        fun build() = MediaRouteSelector(categories.toList())
    }

    companion object {
        @JvmField
        val EMPTY = MediaRouteSelector(emptyList())
    }
}

object MediaControlIntent {
    const val CATEGORY_REMOTE_PLAYBACK = "android.media.intent.category.REMOTE_PLAYBACK"
}
