/*
 * Holds one news entry mapped from the network, its link already parsed into a Uri.
 */
package com.app.tortanex.core.data.repository

import android.net.Uri
import com.app.tortanex.core.model.LocaleCode

data class NewsItem(
    val id: Int,
    val language: LocaleCode,
    val sort: Int,
    val title: String,
    val newsUrl: Uri,
    val imageUrl: String,
    val newsText: String,
)
