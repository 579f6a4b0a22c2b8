/*
 * Serializable response bodies for the product routes: the languages list, the news response whose
 * data list may be null next to its filter info, and each news item's fields as sent.
 */
package com.app.tortanex.core.network.retrofit

import com.app.tortanex.core.model.LocaleCode
import com.app.tortanex.core.network.model.FilterInfo
import com.app.tortanex.core.network.model.Language
import kotlinx.serialization.Serializable

@Serializable
class LanguageContainer(
    val languages: List<Language>,
)

@Serializable
class NewsResponse(
    val filter: FilterInfo,
    val data: List<NetworkNews>?,
)

@Serializable
class NetworkNews(
    val id: Int,
    val languages_code: LocaleCode,
    val sort: Int,
    val tt_title: String,
    val tt_news_url: String,
    val tt_image_url: String,
    val tt_news_text: String,
)
