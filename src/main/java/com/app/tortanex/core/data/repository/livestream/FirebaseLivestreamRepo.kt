/*
 * Builds localized Livestream models from Firestore event documents plus per-locale product data
 * from the network client. getLivestreams combines the ordered document flow with the selected
 * locale and loads through LoadLivestreamsAction, which calls loadLivestreams. Nothing loads until
 * both the documents and the locale have emitted. mapLatest cancels a load still running when a
 * new list or locale arrives. Each document's product is fetched in the chosen locale, then once
 * per other streaming language, and those copies add video and audio tracks keyed by short
 * language code.
 */
package com.app.tortanex.core.data.repository.livestream

import android.icu.text.SimpleDateFormat
import android.net.Uri

import com.app.tortanex.common.util.mapParallel
import com.app.tortanex.core.data.model.LivestreamInfo
import com.app.tortanex.core.data.repository.CompositeLanguageRepository
import com.app.tortanex.core.data.repository.createMediaStream
import com.app.tortanex.core.data.repository.extractVideoStreams
import com.app.tortanex.core.data.repository.isValidUrl
import com.app.tortanex.core.data.repository.parseListenAction
import com.app.tortanex.core.data.repository.parseWatchAction
import com.app.tortanex.core.model.Access
import com.app.tortanex.core.model.LanguageCode
import com.app.tortanex.core.model.Livestream
import com.app.tortanex.core.model.LocaleCode
import com.app.tortanex.core.model.MediaStream
import com.app.tortanex.core.model.MediaTracks
import com.app.tortanex.core.model.Stage
import com.app.tortanex.core.network.model.NetworkLivestreamProduct
import com.app.tortanex.core.network.retrofit.RetrofitNetworkClient
import com.google.firebase.firestore.FirebaseFirestore

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach

class FirebaseLivestreamRepo(
    private val languageRepo: CompositeLanguageRepository,
    private val firestore : FirebaseFirestore,
    private val networkDataSource: RetrofitNetworkClient,
    private val dispatcher: CoroutineDispatcher
) {

    /**
     * Maps a product id, as text, to the last product loaded for it; each load overwrites the
     * entry for that id.
     */
    private val memoryCache = HashMap<String, NetworkLivestreamProduct>()

    /** The livestream documents, in event order: read once, then followed as they change. */
    fun getLivestreamEvents(): Flow<List<LivestreamInfo>> =
        flow(LivestreamInfoFlowBlock(firestore.collection("livestreams").orderBy("event_date")))

    /** The livestreams, loaded again for every new document list or app language. */
    fun getLivestreams(): Flow<List<Livestream>> = getLivestreamEvents()
        .combine(languageRepo.getSelectedLocaleOrDefault().map { it ?: LocaleCode(LocaleCode.DEFAULT) }, PairWithLocale)
        .onEach(LoadStartLogger())
        .mapLatest(LoadLivestreamsAction())
        .onEach(LoadFinishLogger())
        .flowOn(dispatcher)

    /**
     * Documents are handled one after another in list order. A document whose request returns no
     * data is dropped, so the result can be shorter than infos. Exceptions from the network client
     * are not caught here, so they end the current load.
     */
    private suspend fun loadLivestreams(
        infos: List<LivestreamInfo>,
        locale: String
    ) : List<Livestream> {
        val sourceProducts = infos.map { info ->
            val networkResult = networkDataSource.getLivestream(locale, info.id).data?.firstOrNull()

            networkResult ?: return@map null

            // Example: streaming languages es-ES, en-US and fr-FR with product language en-US
            // leave es-ES and fr-FR, and the set removes duplicates.
            val alternativeLocales = (networkResult.streaming_languages ?: emptyList())
                .toSet() - networkResult.languages_code

            // Null data for a locale is dropped and the remaining product lists are flattened into
            // one.
            val extendedProducts = alternativeLocales.mapParallel {
                networkDataSource.getLivestream(it.locale, info.id).data
            }.filterNotNull().flatten()

            val (videos, tracks) =
                extendedProducts.map {
                    val lang = it.languages_code.locale
                    // Keys use the text before the first hyphen, so es-ES becomes es and a plain
                    // es stays es.
                    val video = extractVideoStreams(it)?.let { LanguageCode(lang.substringBefore("-")) to it }
                    val media = createMediaStream(it.listen_url.link?.takeIf { it.isValidUrl() }, LanguageCode(lang.substringBefore("-")))?.let { LanguageCode(lang.substringBefore("-")) to it }

                    // Map addition lets a later product with the same short code replace an
                    // earlier one, so pt-BR then pt-PT keeps pt-PT's stream. A missing video or
                    // audio stream leaves that map unchanged.
                    video to media
                }.fold(emptyMap<LanguageCode, MediaStream>() to emptyMap<LanguageCode, MediaStream>()) { (videosAssoc, tracksAssoc), (video, track) ->
                    (if (video != null) videosAssoc + mapOf(video) else videosAssoc) to
                        (if (track != null) tracksAssoc + mapOf(track) else tracksAssoc)
                }

            // Triple<Product, Videos, Tracks>
            Triple(networkResult, videos, tracks)
        }
        return sourceProducts.mapNotNull {
            if (it == null) return@mapNotNull null

            val (product, videos, tracks) = it

            memoryCache["${product.id}"] = product
            // Access text is matched ignoring case and falls back to Access.Free, while an
            // unmatched stage gives null. The date must fit the pattern, including an offset such
            // as +02:00 or Z, or parsing throws and the whole load fails.
            Livestream(
                id = product.id,
                name = product.tt_name,
                subtitle = product.tt_secondary_title,
                duration = product.tt_duration,
                accessLevel = Access.entries.find { it.key.equals(product.tt_access, ignoreCase = true) } ?: Access.Free,
                oneLineQuote = product.tt_one_line_quote,
                imageUrl = product.tt_image_url,
                mediaUUiD = product.tt_image,
                writeUp = product.tt_write_up,
                mediaTracks = MediaTracks(
                    videoTracks = buildList {
                        // The chosen locale's stream comes first, followed by the other languages'
                        // streams.
                        extractVideoStreams(product)?.let { add(it) }
                        videos?.values?.forEach { add(it) }
                    },
                    audioTracks = buildList {
                        // The listen link is parsed to a Uri and back to text before the
                        // isValidUrl check. The track is tagged with the product's own short
                        // language code.
                        createMediaStream(
                            product.listen_url.link?.let { Uri.parse(it) }?.toString()?.takeIf { it.isValidUrl() },
                            LanguageCode(product.languages_code.locale.substringBefore("-"))
                        )?.let { add(it) }
                        tracks?.values?.forEach { add(it) }
                    },
                    audioLanguages = product.streaming_languages
                        ?.map { LanguageCode(it.locale.substringBefore("-")) }
                        ?: emptyList(),
                    subtitleLanguages = emptyList()
                ),
                sourceLanguage = product.tt_source_language,
                preferredLanguage = product.languages_code.locale,
                streamingLanguages = product.streaming_languages ?: emptyList(),
                livestreamStage = Stage.entries.find { it.key.equals(product.tt_livestream_stage, ignoreCase = true) },
                livestreamDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").parse(product.tt_livestream_utc_date)!!,
                livestreamPromo = product.tt_livestream_html_promo,
                livestreamCommunication = product.livestream_communication,
                livestreamCommunication2 = product.livestream_communication_2,
                livestreamCommunication3 = product.livestream_communication_3,
                actions = buildList {
                    // The listen action is added before the watch action, and either is skipped
                    // when its parser returns null.
                    parseListenAction(product.listen_url)?.let {
                        this += it
                    }
                    parseWatchAction(product.watch_url)?.let {
                        this += it
                    }
                }
            )
        }
    }

    /**
     * Unpacks the pair that mapLatest receives and passes the locale's text to loadLivestreams.
     */
    inner class LoadLivestreamsAction : suspend (Pair<List<LivestreamInfo>, LocaleCode>) -> List<Livestream> {
        override suspend fun invoke(pair: Pair<List<LivestreamInfo>, LocaleCode>): List<Livestream> {
            val (infos, locale) = pair
            return loadLivestreams(infos, locale.locale)
        }
    }
}
