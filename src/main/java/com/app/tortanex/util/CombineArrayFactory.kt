/*
 * Produces, by classId, either an array of nulls sized to a flow array, for use as the array
 * factory of combine, or a LocaleCode read from a repository.
 */
package com.app.tortanex.util

import com.app.tortanex.core.data.repository.OnlineSearchHistoryRepository
import com.app.tortanex.core.model.LocaleCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking

/**
 * Helper for [kotlinx.coroutines.flow.combine].
 */
class CombineArrayFactory(
    private val flows: Any,
    private val classId: Int
): () -> Any?{
    override fun invoke(): Any? = when(classId) {
        // Cases 0 to 2 differ only in the cast and each returns one null slot per flow. For
        // example, five flows give a five-slot array that combine then fills with the latest
        // values.
        0 -> arrayOfNulls<Any>((flows as Array<out Flow<*>>).size)
        1 -> arrayOfNulls<Any>((flows as Array<out Flow<Any?>>).size)
        2 -> arrayOfNulls<Any>((flows as Array<out Flow<Any?>>).size)
        // Reads the repository's selected language synchronously on its dispatcher.
        else -> {
            val repository = flows as OnlineSearchHistoryRepository
            // runBlocking blocks the calling thread until the repository's dispatcher has returned
            // the selected language.
            val locale = runBlocking(
                repository.coroutineDispatcher
            ) { repository.selectedLanguage }.locale
            LocaleCode(locale)
        }
    }
}
