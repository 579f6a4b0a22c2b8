package com.app.tortanex.ui.main

import android.app.Application
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.media3.exoplayer.ExoPlayer
import com.app.tortanex.PushNotificationManagerImpl
import com.app.tortanex.core.model.MediaType
import com.app.tortanex.core.network.model.BundleHolder
import com.app.tortanex.core.network.model.asSpecialOffer
import com.app.tortanex.core.network.model.bundleSample
import com.app.tortanex.core.network.model.json
import com.app.tortanex.ui.player.AudioTrack
import com.app.tortanex.ui.player.PreviewDefaultsMediaController21
import com.app.tortanex.ui.player.Subtitle
import com.app.tortanex.ui.player.Timeline
import com.app.tortanex.ui.tablet.MiniPlayerState
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

/**
 * Each classId selects one fixed value, and invoke builds a new one on every call except where the
 * branch returns a shared singleton. Ids 0 to 28 have their own branches, and any other id,
 * negative ones included, falls to the else branch. Branches must stay in step with the numbers
 * callers pass, since renumbering silently changes what a caller receives and no cast is checked
 * until the value is used.
 */
class TTAppLambda(val classId: Int) : Function0<Any> {
    /**
     * The return type is Any, so every caller must cast to the type its id produces. A wrong cast
     * fails only at runtime with a ClassCastException.
     */
    override fun invoke(): Any {
        return when (classId) {
            0 -> 0.0f
            1 -> PushNotificationManagerImpl()
            2 -> Firebase.analytics
            // This converts every entry of bundleSample with a null argument, so the result has
            // the same size and order as bundleSample and is empty when bundleSample is empty.
            3 -> bundleSample.map { it -> it.asSpecialOffer(null) }
            4 -> named("online")
            5 -> {
                // Enum serializer with the "video_stream" / "audio_only" serial names
                MediaType.serializer()
            }
            // This passes a single string parameter to a Koin definition. Whatever receives it
            // reads it by position, so the order and count of these parameters must match that
            // definition.
            6 -> parametersOf("OkHttp")
            // This parses the testBundle constant below on every call. If the JSON stops matching
            // BundleHolder, the call throws a serialization exception instead of returning. An
            // explicit null "data" yields an empty list.
            7 -> json.decodeFromString(BundleHolder.serializer(), testBundle).data ?: emptyList()
            8 -> Unit
            // Ids 9 to 22 each return a new Compose state holder. Two calls with the same id never
            // share state, so the caller must remember the holder it gets.
            9 -> mutableIntStateOf(value = 0)
            10 -> mutableStateOf<String>(value = "")
            11 -> mutableStateOf<Boolean>(value = false)
            12 -> mutableStateOf(value = true)
            // The type parameter is inferred from where the result is used, and the value starts
            // as null.
            13 -> mutableStateOf(value = null)
            14 -> mutableStateOf(value = null)
            15 -> mutableStateOf<Boolean>(value = false)
            16 -> mutableStateOf(value = null)
            17 -> mutableStateOf(value = null)
            18 -> Unit
            19 -> mutableStateOf<Boolean>(value = false)
            20 -> mutableIntStateOf(value = 0)
            21 -> mutableIntStateOf(value = 0)
            22 -> mutableStateOf(value = true)
            23 -> false
            24 -> PreviewDefaultsMediaController21()
            // This builds a player on a bare Application that has no base context attached. Each
            // call creates a new ExoPlayer, and whoever takes it must release it.
            25 -> ExoPlayer.Builder( /* context = */ Application()).build()
            // This lists six audio tracks. The language codes match the "audio=en,hi,es,fr,it,pt"
            // list in the sample watch URL except that "uk" replaces "pt".
            26 -> listOf(*arrayOf<AudioTrack>(AudioTrack("en", "English", null), AudioTrack("hi", "हिंदी", null), AudioTrack("fr", "Français", null), AudioTrack("es", "Español", null), AudioTrack("it", "Italiano", null), AudioTrack("uk", "Українська", null)))
            // Subtitle.None comes first, followed by six languages listed twice, which gives 13
            // entries. Anything that indexes or de-duplicates this list sees every language code
            // twice.
            27 -> listOf(*arrayOf<Subtitle>(Subtitle.None, Subtitle("en", "English", false), Subtitle("hi", "हिंदी - Hindi", false), Subtitle("fr", "Français - French", false), Subtitle("es", "Español - Spanish", false), Subtitle("pt", "Português - Portuguese", false), Subtitle("de", "Deutsch - German", false), Subtitle("en", "English", false), Subtitle("hi", "हिंदी - Hindi", false), Subtitle("fr", "Français - French", false), Subtitle("es", "Español - Spanish", false), Subtitle("pt", "Português - Portuguese", false), Subtitle("de", "Deutsch - German", false)))
            // This state is not live and has an empty timeline. The else branch differs only in
            // being live and using the preview timeline.
            28 -> {
                MiniPlayerState(
                    videoTitle = "The Timeless Breath",
                    isLiveVideo = false,
                    videoImageUrl = "https://www.media-host.example/content/images/thumbs/0001874_why-worry.jpeg",
                    isMiniPlayerShowing = false,
                    timeLine = Timeline.Empty,
                )
            }
            else -> {
                MiniPlayerState(
                    videoTitle = "The Timeless Breath",
                    isLiveVideo = true,
                    videoImageUrl = "https://www.media-host.example/content/images/thumbs/0001874_why-worry.jpeg",
                    isMiniPlayerShowing = false,
                    timeLine = Timeline.Preview,
                )
            }
        }
    }
}

// Sample bundle payload used for previews
private const val testBundle =
    "\n{\n" +
        "  \"filter\": {\n" +
        "    \"language\": \"en-US\",\n" +
        "    \"name\": \"bundle\",\n" +
        "    \"value\": \"1\",\n" +
        "    \"count\": 1\n" +
        "  },\n" +
        "  \"data\": [\n" +
        "    {\n" +
        "      \"id\": 2,\n" +
        "      \"tt_ident_title\": \"250317-Reflection 2 - Barcelona Radio Show\",\n" +
        "      \"tt_special_uuid\": \"37c95219-b1f8-4517-9220-6c73f1d73fbd\",\n" +
        "      \"tt_special_stage\": \"live\",\n" +
        "      \"tt_specials_translations_id\": 10,\n" +
        "      \"languages_code\": \"en-US\",\n" +
        "      \"tt_name\": \"Reflections #2\",\n" +
        "      \"tt_secondary_title\": \"Sam Keller Radio - Barcelona | Timeless Treasures from the vault\",\n" +
        "      \"tt_html_description\": \"<p dir=\\\"ltr\\\">Sam Keller Radio - Barcelona | Timeless Treasures from the vault.</p>\\n<p dir=\\\"ltr\\\"><strong>Not covered by a subscription. Separate purchase required.<br></strong><strong id=\\\"docs-internal-guid-322ebbac-7fff-d217-6f01-5966b2ea8b5e\\\">Purchase for $79.00 USD</strong></p>\",\n" +
        "      \"tt_html_description_2\": \"<p>Media Language:<strong id=\\\"docs-internal-guid-e9284783-7fff-5492-d0cc-02a1ecb9cbbb\\\"><br>English.<br><br></strong>Translations will be available in Hindi, Spanish, French, Italian, German, Greek, Portuguese, Chinese and Tamil.<strong id=\\\"docs-internal-guid-e9284783-7fff-5492-d0cc-02a1ecb9cbbb\\\"><br><br></strong>Access:<strong id=\\\"docs-internal-guid-e9284783-7fff-5492-d0cc-02a1ecb9cbbb\\\"><br>A one-time purchase is required. Access is not included with a SampleStream Subscription.<br><br></strong>Availability:<strong id=\\\"docs-internal-guid-e9284783-7fff-5492-d0cc-02a1ecb9cbbb\\\"><br>Enjoy until 10 a.m PDT on May 15, 2025.</strong></p>\",\n" +
        "      \"tt_html_description_3\": \"<p><strong>More information</strong><br><br>A video series featuring exclusive footage from the Timeless Treasures from the Vault.</p>\\n<p dir=\\\"ltr\\\">Recorded on May 24, 2019 in Barcelona, Spain, this unscripted, inspiring session captures Sam Keller&rsquo;s wisdom in a unique, heartful and powerful way.</p>\\n<p dir=\\\"ltr\\\">Not covered by a subscription. Separate purchase required.</p>\\n<p dir=\\\"ltr\\\"><strong>This is not a livestream and can be viewed any time, as many times as you like, until 10 a.m. PDT on May 15, 2025.</strong></p>\\n<p dir=\\\"ltr\\\"><strong>Got Questions? Find the answers here: </strong><br><strong><a href=\\\"https:/en/help/faq/Reflections-%232%20\\\" target=\\\"_self\\\">Support page</a></strong></p>\",\n" +
        "      \"tt_html_information\": \"<p dir=\\\"ltr\\\">Sam Keller Radio - Barcelona | Timeless Treasures from the vault.</p>\\n<p dir=\\\"ltr\\\"><strong>Not covered by a subscription. Separate purchase required.<br></strong><strong id=\\\"docs-internal-guid-d6be9b0a-7fff-e537-5f91-e52673fb75bf\\\">Purchase for $79.00 USD&nbsp;</strong></p>\",\n" +
        "      \"tt_one_line_quote\": \"\\\"Try to understand the love that is within you, the love for that joy, the love to be alive, the love to be content, the love to be in clarity, the love to be in that beautiful place.\\\" - Sam Keller\",\n" +
        "      \"tt_button_text\": \"Learn More\",\n" +
        "      \"tt_button_text_2\": \"Watch Now\",\n" +
        "      \"tt_button_text_3\": \"Buy Now\",\n" +
        "      \"tt_image_url\": \"https://images.media-host.example/img2/250317_Reflections_Ep2_800_EN.jpg\",\n" +
        "      \"tt_picture_title\": \"Reflections #2\",\n" +
        "      \"tt_preview_url\": \"https://video02.media-host.example/en/promos/250310_Reflections_EP_2_Promo_v2_EN_KMP/320_180,480_270,640_360,1280_720,1920_1080,master.m3u8?audio=en&subtitles=fr,it\",\n" +
        "      \"media\": [\n" +
        "        {\n" +
        "          \"listen_url\": {\n" +
        "            \"label\": \"Listen\",\n" +
        "            \"link\": \"https://video02.media-host.example/en/events/themed/Sam_Keller_Radio_Barcelona_Reflections_2_no_subs/audio-en.m3u8\",\n" +
        "            \"localized_label\": null\n" +
        "          },\n" +
        "          \"watch_url\": {\n" +
        "            \"label\": \"Watch\",\n" +
        "            \"link\": \"https://video02.media-host.example/en/events/themed/Sam_Keller_Radio_Barcelona_Reflections_2_no_subs/320_180,480_270,640_360,1280_720,1920_1080,master.m3u8?audio=en,hi,es,fr,it,pt\",\n" +
        "            \"localized_label\": null\n" +
        "          },\n" +
        "          \"tt_download_url\": null,\n" +
        "          \"id\": 4763,\n" +
        "          \"languages_code\": \"en-US\",\n" +
        "          \"tt_can_purchase\": null,\n" +
        "          \"tt_video_url\": \"https://video02.media-host.example/en/events/themed/Sam_Keller_Radio_Barcelona_Reflections_2_no_subs/320_180,480_270,640_360,1280_720,1920_1080,master.m3u8?audio=en,hi,es,fr,it,pt\",\n" +
        "          \"tt_audio_url\": \"https://video02.media-host.example/en/events/themed/Sam_Keller_Radio_Barcelona_Reflections_2_no_subs/audio-en.m3u8\",\n" +
        "          \"tt_preview_url\": \"https://video02.media-host.example/en/promos/250310_Reflections_EP_2_Promo_v2_EN_KMP/320_180,480_270,640_360,1280_720,1920_1080,master.m3u8?audio=en&subtitles=en,hi,fr,it,pt\",\n" +
        "          \"tt_duration\": 6840,\n" +
        "          \"tt_event_date\": \"2018-03-17\",\n" +
        "          \"tt_ident_title\": \"250317-Reflection 2 - Barcelona Radio Show\",\n" +
        "          \"tt_image_url\": \"https://images.media-host.example/img2/250317_Reflections_Ep2_800_EN.jpg?format=webp\",\n" +
        "          \"tt_item_type\": \"video_stream\",\n" +
        "          \"tt_media_uuid\": \"4a5e1b6b-ca37-4d15-8256-2fcdc08094c5\",\n" +
        "          \"tt_category\": 65,\n" +
        "          \"tt_meta_description\": null,\n" +
        "          \"tt_meta_keywords\": \"en-US\",\n" +
        "          \"tt_meta_title\": null,\n" +
        "          \"tt_more_info\": null,\n" +
        "          \"tt_name\": \"Reflections #2\",\n" +
        "          \"tt_occasion\": null,\n" +
        "          \"tt_one_line_quote\": \"\\\"Try to understand the love that is within you, the love for that joy, the love to be alive, the love to be content, the love to be in clarity, the love to be in that beautiful place.\\\"  Sam Keller\",\n" +
        "          \"tt_publishing_date\": \"2025-03-05T16:37:34.932\",\n" +
        "          \"tt_source_language\": \"en-US\",\n" +
        "          \"tt_subscription\": null,\n" +
        "          \"tt_transcript\": null,\n" +
        "          \"tt_write_up\": \"Sam Keller Radio - Barcelona | Timeless Treasures from the vault\\n\\n\\nA video series featuring exclusive footage from the Timeless Treasures from the Vault.\\n\\nRecorded on May 24, 2019 in Barcelona, Spain, this unscripted, inspiring session captures Sam Keller's wisdom in a unique, heartful and powerful way. \\n\\n\\n<p dir=\\\"ltr\\\">Sam Keller Radio - Barcelona | Timeless Treasures from the vault</p>\\n<p dir=\\\"ltr\\\">Not covered by a subscription. Separate purchase required.</p>\\n<p><strong id=\\\"docs-internal-guid-f0d0dd42-7fff-2fa7-ed57-bcef074a59b2\\\">Purchase for $79.00 USD&nbsp;</strong></p>\",\n" +
        "          \"audio_tracks\": [\n" +
        "            \"en\", \"hi\", \"es\", \"fr\", \"it\", \"pt\"\n" +
        "          ],\n" +
        "          \"subtitles\": null,\n" +
        "          \"tags\": [\n" +
        "            { \"id\": 116, \"name\": \"Death\" },\n" +
        "            { \"id\": 163, \"name\": \"Focus\" }\n" +
        "          ],\n" +
        "          \"country\": 199,\n" +
        "          \"tt_episode_number\": 1,\n" +
        "          \"tt_slug\": \"4763-250317-reflection-2-barcelona-radio-show\",\n" +
        "          \"transl_id\": 12138,\n" +
        "          \"tt_access\": \"discrete\",\n" +
        "          \"tt_secondary_title\": \"Sam Keller Radio - Barcelona | Timeless Treasures from the vault\",\n" +
        "          \"tt_city\": \"Barcelona\",\n" +
        "          \"country_name\": \"Spain\"\n" +
        "        }\n" +
        "      ]\n" +
        "    }\n" +
        "  ]\n" +
        "}\n"
