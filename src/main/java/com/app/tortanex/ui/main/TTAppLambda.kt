/*
 * Supplies three switch-style function objects and one holder of plain lambdas. Each object
 * carries an integer classId, fixed when it is built, that picks which body runs. TTAppLambda
 * returns initial values, dependencies and preview samples. TTAppKt$TTApp$6 and TTAppPlayerContent
 * are composable callbacks of the shape (scope or value, composer, change flags). They draw
 * navigation chrome, paging results, settings rows, home sections, player controls and player
 * screens. Their untyped fields mean different things in different branches, and each branch casts
 * them to what it needs, so the id and the values passed in must match or the cast throws
 * ClassCastException.
 */
package com.app.tortanex.ui.main

import android.app.Application
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.media3.exoplayer.ExoPlayer
import com.app.tortanex.PushNotificationManagerImpl
import com.app.tortanex.core.model.MediaType
import com.app.tortanex.core.network.model.BundleHolder
import com.app.tortanex.core.network.model.NetworkBundle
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
import org.koin.java.KoinJavaComponent
import androidx.compose.animation.`Scale$$ExternalSyntheticOutline0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.FlowRowScopeInstance
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import com.app.tortanex.common.util.hasUnknownHostException
import com.app.tortanex.ui.common.ErrorScreen
import com.app.tortanex.ui.discover.LoadingListScreen
import com.app.tortanex.ui.discover.simpleCountItemPlaceholderList
import androidx.compose.foundation.selection.`SelectableKt$selectable$2`
import androidx.compose.foundation.shape.PercentCornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ChipKt
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.NavigationDrawerItemColors
import androidx.compose.material3.IconKt
import androidx.compose.material3.ListItemKt
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.material3.NavigationDrawerKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.material3.tokens.NavigationDrawerTokens
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.internal.ThreadMap_jvmKt
import androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.SystemFontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.app.tortanex.ui.home.PendingPurchasesStatus
import com.app.tortanex.ui.store.UnfinishedPurchaseCard
import com.app.tortanex.R
import com.app.tortanex.core.data.repository.bundles.SpecialOffer
import com.app.tortanex.core.model.Language
import com.app.tortanex.ui.account.PasswordFieldVisibilityLambda
import com.app.tortanex.ui.account.`ComposableSingletons$SettingsScreenKt`
import com.app.tortanex.ui.account.NotificationsUIState
import com.app.tortanex.ui.account.`SettingsScreenKt$UiSettings$1$2`
import com.app.tortanex.ui.account.`SettingsScreenKt$UiSettings$1$3`
import com.app.tortanex.ui.home.HomeScreenNavigateLambda
import com.app.tortanex.ui.home.HomeScreenNavigateUriLambda
import com.app.tortanex.ui.home.SectionTitle
import com.app.tortanex.ui.home.HomeRouteAction
import com.app.tortanex.ui.home.UiState
import com.app.tortanex.ui.navigation.MainScreenUiState
import com.app.tortanex.ui.navigation.TOP_LEVEL_DESTINATIONS
import com.app.tortanex.ui.navigation.TopLevelDestination
import com.app.tortanex.ui.navigation.TopLevelNavigation
import com.app.tortanex.ui.player.BottomSheetLambda10
import com.app.tortanex.ui.player.MediaController
import com.app.tortanex.ui.player.PlayPause
import com.app.tortanex.ui.player.PlayerUiState
import com.app.tortanex.ui.player.cast.CastState
import com.app.tortanex.ui.player.controls.PlaybackProgress
import com.app.tortanex.ui.player.material3.ControlsState
import com.app.tortanex.ui.store.RadioGroupColors
import com.app.tortanex.ui.store.SubscriptionProduct
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.navigation.NavOptionsBuilder
import com.app.tortanex.common.util.logi
import com.app.tortanex.core.data.model.ContinueWatchingProduct
import com.app.tortanex.core.model.Livestream
import com.app.tortanex.ui.auth.ui.PhoneNumber
import com.app.tortanex.ui.navigation.NavRoutes
import com.app.tortanex.ui.store.InAppProduct
import java.util.Objects
import okhttp3.internal.toHexString
import androidx.compose.animation.CrossfadeKt
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxHeight
import com.app.tortanex.ui.account.AccountRouteContent
import com.app.tortanex.ui.auth.ui.EmailAuthLambda0
import com.app.tortanex.ui.discover.SubcategoryRouteLambda0
import com.app.tortanex.ui.livestream.LivestreamCallback
import com.app.tortanex.ui.navigation.PlayerVisibilityUiState
import com.app.tortanex.ui.player.FullscreenHandler
import com.app.tortanex.ui.player.TrackSelector
import com.app.tortanex.ui.player.material3.BottomSheetState
import com.app.tortanex.ui.player.material3.CloseSheetLambda
import com.app.tortanex.ui.player.material3.PlayerDetailsScreen
import com.app.tortanex.ui.player.material3.TabletPlayer
import com.app.tortanex.ui.product.PlayerInfoUiState
import com.app.tortanex.ui.tablet.VideoPlayer
import com.app.tortanex.util.ByteStreamsKt
import kotlinx.coroutines.CoroutineScope

/**
 * Zero-argument provider whose result is chosen only by classId. Most ids build a fresh object on
 * every call, such as a state holder, a manager, a player or a sample list, so two calls with the
 * same id never share an instance. Ids 0, 8, 18 and 23 return constants.
 */
class TTAppLambda(val classId: Int) : Function0<Any> {
    override fun invoke(): Any {
        // The branches cover 0 through 28 explicitly. Every other id, including negative ones,
        // reaches the final else and gets the playing mini-player sample.
        return when (classId) {
            0 -> 0.0f
            // Constructed directly with no arguments, so each call gets a separate manager that no
            // container tracks.
            1 -> PushNotificationManagerImpl()
            // Returns the shared Firebase Analytics instance, not a new object.
            2 -> Firebase.analytics
            // The sample bundle as a one-item list of offers, converted with a null argument.
            3 -> listOf(bundleSample).map { it -> it.asSpecialOffer(null) }
            // A Koin string qualifier, used to pick the binding registered under "online" when
            // several bindings share a type.
            4 -> named("online")
            5 -> {
                // Enum serializer with the "video_stream" / "audio_only" serial names
                MediaType.serializer()
            }
            // Koin injection parameters holding the single string "OkHttp", passed to a definition
            // that reads its first parameter.
            6 -> parametersOf("OkHttp")
            // Parses the embedded testBundle with the shared json configuration. When the holder's
            // data is null the result is an empty list rather than null. With the payload as
            // written, data holds one bundle (id 2) with one media entry, so callers get a
            // one-element list. Parsing happens again on every call.
            7 -> json.decodeFromString(BundleHolder.serializer(), testBundle).data ?: emptyList<NetworkBundle>()
            // Ids 8 and 18 both return Unit, for callers that only need a non-null placeholder
            // result.
            8 -> Unit
            // Ids 9 to 22 each return a new snapshot state holder: int counters start at 0, text
            // at the empty string, flags at false or true, and optional values at null. The
            // compose runtime tracks reads of these holders, so writing to one recomposes the
            // readers.
            9 -> mutableIntStateOf(value = 0)
            10 -> mutableStateOf<String>(value = "")
            11 -> mutableStateOf<Boolean>(value = false)
            12 -> mutableStateOf(value = true)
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
            // A new preview media controller on every call.
            24 -> PreviewDefaultsMediaController21()
            // This builds a player on the running application, which Koin holds. Each call creates
            // a new ExoPlayer, and whoever takes it must release it.
            25 -> ExoPlayer.Builder( /* context = */ KoinJavaComponent.get<Application>(Application::class.java)).build()
            // Six sample audio tracks, each a language code with a native-script display name and
            // a null third value. Only English, Hindi, French, Spanish, Italian and Ukrainian are
            // offered.
            26 -> listOf(*arrayOf<AudioTrack>(AudioTrack("en", "English", null), AudioTrack("hi", "हिंदी", null), AudioTrack("fr", "Français", null), AudioTrack("es", "Español", null), AudioTrack("it", "Italiano", null), AudioTrack("uk", "Українська", null)))
            // Thirteen sample subtitle options. Subtitle.None comes first, then the same six
            // languages (en, hi, fr, es, pt, de) appear twice in the same order. A consumer that
            // groups by code will therefore see two entries per language.
            27 -> listOf(*arrayOf<Subtitle>(Subtitle.None, Subtitle("en", "English", false), Subtitle("hi", "हिंदी - Hindi", false), Subtitle("fr", "Français - French", false), Subtitle("es", "Español - Spanish", false), Subtitle("pt", "Português - Portuguese", false), Subtitle("de", "Deutsch - German", false), Subtitle("en", "English", false), Subtitle("hi", "हिंदी - Hindi", false), Subtitle("fr", "Français - French", false), Subtitle("es", "Español - Spanish", false), Subtitle("pt", "Português - Portuguese", false), Subtitle("de", "Deutsch - German", false)))
            28 -> {
                // Paused mini-player sample with an empty timeline and the thumbnail hidden even
                // though a URL is set.
                MiniPlayerState(
                    title = "The Timeless Breath",
                    isPlaying = false,
                    thumbnailUrl = "https://www.media-host.example/content/images/thumbs/0001874_why-worry.jpeg",
                    showThumbnail = false,
                    timeline = Timeline.Empty,
                )
            }
            else -> {
                // Same sample but playing, with the preview timeline, so the mini player shows
                // progress.
                MiniPlayerState(
                    title = "The Timeless Breath",
                    isPlaying = true,
                    thumbnailUrl = "https://www.media-host.example/content/images/thumbs/0001874_why-worry.jpeg",
                    showThumbnail = false,
                    timeline = Timeline.Preview,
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

/**
 * Composable three-argument callback that switches on classId among thirteen bodies (0 to 12). The
 * fields windowSizeClass, topLevelNavigation and screenUiStateDelegate are just three captured
 * slots. For example, branch 1 uses the second slot as paging items, branch 3 uses the first as
 * the notifications state, and branch 12 uses it as radio colors. Read each branch's casts to
 * learn what a slot must hold for that id.
 */
class `TTAppKt$TTApp$6`(
    @JvmField val windowSizeClass: Any?,
    @JvmField val topLevelNavigation: Any?,
    @JvmField val screenUiStateDelegate: Any?,
    @JvmField val classId: Int
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * p1 is the receiver scope or value, p2 the composer, and p3 the caller's change flags. The
     * result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Sentinel that the composer returns from rememberedValue when nothing has been stored
        // yet. It is compared by identity to decide whether to create and store a callback.
        val empty = Composer.Empty
        when (classId) {
            // Top-level chrome: a navigation rail, a navigation drawer, or nothing, depending on
            // the screen state read from the third slot.
            0 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                // When the flags say the inputs are unchanged and the composer allows skipping,
                // the previous output is kept and no child is recomposed.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val uiState = screenUiStateDelegate as State<MainScreenUiState>
                    // The rail wins when both flags are set. The drawer is shown only when the
                    // rail is off and the menu flag is on.
                    if (uiState.value.shouldShowNavRail) {
                        // Each branch opens a replace group with its own key and closes it before
                        // leaving, so switching between rail, drawer and nothing replaces the
                        // subtree instead of mixing slots.
                        composer.startReplaceGroup(168868478)
                        // Container color is read from the color scheme by key, and the content
                        // color is derived from that same color so text and icons contrast with
                        // it.
                        val containerColor = ColorSchemeKt.getValue(35, composer)
                        val contentColor = ColorSchemeKt.contentColorFor_ek8zF_U(ColorSchemeKt.getValue(35, composer), composer)
                        val currentRoute = (topLevelNavigation as TopLevelNavigation).currentTopLevelDestinationVal
                        val navigation = topLevelNavigation as TopLevelNavigation
                        // Bound reference to navigateTo on this navigation object. A click on a
                        // destination calls navigateTo with that destination.
                        val onNavigate = TTAppFunctionReference(
                            1, navigation, TopLevelNavigation::class.java,
                            "navigateTo",
                            "navigateTo(Lcom/app/tortanex/ui/navigation/TopLevelDestination;)V", 0, 18
                        )
                        NavigationRail(
                            null, containerColor, contentColor,
                            windowSizeClass as WindowSizeClass, currentRoute, onNavigate, composer, 0
                        )
                        composer.end(false)
                    } else if (uiState.value.shouldShowNavMenu) {
                        composer.startReplaceGroup(169387976)
                        val containerColorKey = NavigationDrawerTokens.StandardContainerColor
                        val containerColor = ColorSchemeKt.getValue(containerColorKey, composer)
                        val contentColor = ColorSchemeKt.contentColorFor_ek8zF_U(ColorSchemeKt.getValue(containerColorKey, composer), composer)
                        val itemColor = NavigationDrawerItemDefaults.colors_oq7We08(composer)
                        // Caps the drawer's width at 300 dp and leaves the minimum width at its
                        // default.
                        val modifier = SizeKt.`widthIn_VpY3zN4$default`(Modifier, 0f, 300f, 1)
                        val navigation = topLevelNavigation as TopLevelNavigation
                        NavigationDrawer(
                            containerColor, contentColor, itemColor, modifier,
                            TTAppFunctionReference(
                                1, navigation, TopLevelNavigation::class.java, "navigateTo",
                                "navigateTo(Lcom/app/tortanex/ui/navigation/TopLevelDestination;)V", 0, 19
                            ),
                            navigation.currentTopLevelDestinationVal, composer, 3072
                        )
                        composer.end(false)
                    } else {
                        // An empty group keeps the group structure parallel with the other two
                        // branches, so moving from nothing to rail or drawer is seen as a
                        // replacement.
                        composer.startReplaceGroup(169974186)
                        composer.end(false)
                    }
                }
            }

            // Shows a paging list by load state: an error screen, a loading placeholder, or the
            // grid of items. The first slot is the retry action, the second the paging items, and
            // the third the item click handler.
            1 -> {
                val state = p1 as LoadState
                val composer = p2 as ComposerImpl
                if (state is LoadState.Error) {
                    composer.startReplaceGroup(1725108697)
                    // The error screen gets true when the failure chain contains an unknown-host
                    // error, so it can show a no-connection message instead of a generic one.
                    val noConnection = hasUnknownHostException(state.error)
                    ErrorScreen(
                        noConnection, windowSizeClass as () -> Unit, SizeKt.FillWholeMaxSize,
                    )
                    composer.end(false)
                } else if (state is LoadState.Loading) {
                    composer.startReplaceGroup(1725393494)
                    LoadingListScreen(SizeKt.FillWholeMaxSize)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1725539442)
                    // Adaptive columns of at least 390 dp each. For example, 800 dp of width gives
                    // two columns (800 / 390 rounds down to 2), and 350 dp still gives one.
                    val cells = GridCells.Adaptive(390f)
                    // Only the bottom padding is set (16 dp), so the last row clears the screen
                    // edge. The other three sides keep their defaults.
                    val contentPadding = OffsetKt.`PaddingValues_a9UjIt4$default`(0f, 0f, 0f, 16f, 7)
                    val onItemClick = screenUiStateDelegate
                    val items = topLevelNavigation as LazyPagingItems<*>
                    // The grid rows come from TTAppLambda12 with id 5, the paging items and the
                    // click handler.
                    LazyVerticalGrid(
                        cells, contentPadding = contentPadding,
                        content = { TTAppLambda12(5, items, onItemClick)(this) }
                    )
                    composer.end(false)
                }
            }

            // Same three-way layout as branch 1, but the grid content uses TTAppLambda12 with id
            // 6. The group keys differ, so the two lists never share remembered slots.
            2 -> {
                val state = p1 as LoadState
                val composer = p2 as ComposerImpl
                if (state is LoadState.Error) {
                    composer.startReplaceGroup(137479968)
                    val noConnection = hasUnknownHostException(state.error)
                    ErrorScreen(
                        noConnection, windowSizeClass as () -> Unit, SizeKt.FillWholeMaxSize,
                    )
                    composer.end(false)
                } else if (state is LoadState.Loading) {
                    composer.startReplaceGroup(137737485)
                    LoadingListScreen(SizeKt.FillWholeMaxSize)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(137872180)
                    val cells = GridCells.Adaptive(390f)
                    val contentPadding = OffsetKt.`PaddingValues_a9UjIt4$default`(0f, 0f, 0f, 16f, 7)
                    val onItemClick = screenUiStateDelegate
                    val items = topLevelNavigation as LazyPagingItems<*>
                    LazyVerticalGrid(
                        cells, contentPadding = contentPadding,
                        content = { TTAppLambda12(6, items, onItemClick)(this) }
                    )
                    composer.end(false)
                }
            }

            // Settings body inside a column: a notifications row that toggles, then a language row
            // that opens a chooser through the second slot.
            3 -> {
                p1 as ColumnScopeInstance
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The first slot is the notifications state and may be null, for example while
                    // it is still loading.
                    val notificationsState = windowSizeClass as NotificationsUIState?
                    val enabled = notificationsState != null
                    // The row is enabled whenever the state exists, but it shows as on only when
                    // permission is granted and the stored preference is on. With the state
                    // present and permission denied, the row is enabled but shows off.
                    val selected = notificationsState != null && notificationsState.grantedPermission &&
                            notificationsState.preferences._notificationsEnabled
                    val role = Role(2)
                    composer.startReplaceGroup(-1883796817)
                    // The toggle callback is stored in the composition and rebuilt only when the
                    // notifications state object changes, so recompositions with the same state
                    // reuse one instance.
                    val stateChanged = composer.changed(notificationsState)
                    var onToggle = composer.rememberedValue()
                    if (stateChanged || onToggle === empty) {
                        onToggle = TTAppValueLambda(notificationsState, 7)
                        composer.updateRememberedValue(onToggle)
                    }
                    val onValueChange = onToggle as Function1<*, *>
                    composer.end(false)
                    // Makes the whole row selectable with the computed selected and enabled flags,
                    // and routes taps to the remembered toggle callback.
                    val modifier = Actual_jvmKt.composed(
                        Modifier,
                        `SelectableKt$selectable$2`(selected, enabled, role, onValueChange, 1)
                    )
                    // Row with a fixed headline and a remembered composable built from selected
                    // and enabled.
                    ListItemKt.ListItem_HXNGIdc(
                        `ComposableSingletons$SettingsScreenKt`.lambda_4, modifier, null,
                        null, null,
                        ThreadMap_jvmKt.rememberComposableLambda(
                            -1005275321,
                            `SettingsScreenKt$UiSettings$1$2`(selected, enabled), composer
                        ), null, 0f, 0f, composer, 196614, 476
                    )
                    // The language row is clickable with default settings and calls the
                    // zero-argument action in the second slot.
                    val languageModifier = ImageKt.`clickable_XHw0xAI$default`(
                        Modifier, false, null, null,
                        topLevelNavigation as Function0<Unit>, 7
                    )
                    // The third slot is the current language, which the row's remembered content
                    // displays.
                    val language = screenUiStateDelegate as Language
                    ListItemKt.ListItem_HXNGIdc(
                        `ComposableSingletons$SettingsScreenKt`.lambda_5, languageModifier, null, null, null,
                        ThreadMap_jvmKt.rememberComposableLambda(
                            1898868286,
                            `SettingsScreenKt$UiSettings$1$3`(language, 0), composer
                        ), null, 0f, 0f, composer, 196614, 476
                    )
                }
            }

            // Languages section inside a lazy list item. The first slot must be a successful UI
            // state whose data is a list.
            4 -> {
                val itemScope = p1 as LazyItemScopeImpl
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                // If the caller did not fill the scope's change bits, the composer is asked: 4
                // means the item scope changed, 2 means it is the same. The skip test below then
                // uses these bits.
                val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(itemScope)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val data = (windowSizeClass as UiState.Success<*>).data
                    // With an empty list nothing is emitted, so no empty section appears in the
                    // list.
                    if (!(data as Collection<*>).isEmpty()) {
                        Languages(
                            data as List<*>,
                            LazyItemScopeImpl.`animateItem$default`(itemScope, topLevelNavigation as Modifier),
                            screenUiStateDelegate as HomeScreenNavigateLambda, composer, 8
                        )
                    }
                }
            }

            // News section: a column holding a section title and the news list, emitted only when
            // the successful data list is not empty.
            5 -> {
                val itemScope = p1 as LazyItemScopeImpl
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(itemScope)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val data = (windowSizeClass as UiState.Success<*>).data
                    if (!(data as Collection<*>).isEmpty()) {
                        val modifier = LazyItemScopeImpl.`animateItem$default`(itemScope, topLevelNavigation as Modifier)
                        // Children stack from the top and align to the start edge.
                        val measurePolicy = ColumnKt.columnMeasurePolicy(
                            Arrangement.Top,
                            Alignment.Companion.Start, composer, 0
                        )
                        // Emits the column's layout node in place. A node is created the first
                        // time and reused later. Then measure policy, composition locals, key hash
                        // and modifier are applied in that order. The node stays open until
                        // end(true) below.
                        val compoundKeyHash = composer.compoundKeyHash
                        val localMap = composer.currentCompositionLocalScope()
                        val materialized = Actual_jvmKt.materializeModifier(composer, modifier)
                        val constructor = ComposeUiNode.Companion.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                        AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                        val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                        // The key hash is written only on first insertion or when the stored value
                        // differs, which avoids needless writes on recomposition.
                        if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                            `Scale$$ExternalSyntheticOutline0`.m(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
                        }
                        AnchoredGroupPath.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                        // Title from the news string resource, with 16 dp horizontal padding.
                        SectionTitle(
                            stringResource(R.string.news),
                            OffsetKt.`padding_VpY3zN4$default`(Modifier, 16f, 0f, 2)
                        )
                        // The third slot is the handler that receives a URI when a news item is
                        // opened.
                        NewsList(
                            data as List<*>, screenUiStateDelegate as HomeScreenNavigateUriLambda,
                            null, composer, 8
                        )
                        // Closes the node opened by startReusableNode. Skipping this call would
                        // leave the composer's node stack unbalanced.
                        composer.end(true)
                    }
                }
            }

            // Card for unfinished purchases. Its UI state is read from the snapshot state held in
            // the status object's workDatabase field.
            6 -> {
                p1 as LazyItemScopeImpl
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    UnfinishedPurchaseCard(
                        ((windowSizeClass as PendingPurchasesStatus).workDatabase as ParcelableSnapshotMutableState<*>)
                            .value as UiState,
                        topLevelNavigation as () -> Unit, screenUiStateDelegate as Modifier, composer, 0
                    )
                }
            }

            // Card for one special offer in a lazy list, with item animation.
            7 -> {
                val itemScope = p1 as LazyItemScopeImpl
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(itemScope)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val offer = windowSizeClass as SpecialOffer
                    val image = offer.image
                    val onOfferClick = screenUiStateDelegate as HomeScreenNavigateLambda
                    // Binds the offer to the navigate handler, so a tap reports this specific
                    // offer.
                    val onClick = HomeRouteAction(25, onOfferClick, offer)
                    val modifier = LazyItemScopeImpl.`animateItem$default`(itemScope, topLevelNavigation as Modifier)
                    SpecialOfferCard(image, offer.name, offer.subtitle, onClick, modifier, composer, 0)
                }
            }

            // Navigation drawer content: a clickable header row with the app name, followed by one
            // drawer item for every entry in TOP_LEVEL_DESTINATIONS.
            8 -> {
                p1 as ColumnScopeInstance
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Header row at least 96 dp tall with 24 dp horizontal padding. Its click runs
                    // TTAppLambda with id 8, which returns Unit and does nothing else.
                    val modifier = ImageKt.`clickable_XHw0xAI$default`(
                        OffsetKt.`padding_VpY3zN4$default`(
                            SizeKt.`heightIn_VpY3zN4$default`(Modifier, 96f, 0f, 2), 24f, 0f, 2
                        ),
                        false, null, null, TTAppLambda(8), 6
                    )
                    val vertical = Alignment.Companion.CenterVertically
                    // Children sit 16 dp apart and are centered vertically.
                    val measurePolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy_0680j_4(16f), vertical, composer, 54)
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = Actual_jvmKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        `Scale$$ExternalSyntheticOutline0`.m(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    // App name set in the theme's headlineMedium style, with a light sans-serif
                    // font.
                    val appName = stringResource(R.string.app_name)
                    val headlineMedium = (composer.consume(TypographyKt.LocalTypography) as Typography).headlineMedium
                    val family = SystemFontFamily.SansSerif
                    TextKt.Text__4IGK_g(
                        appName, null, 0L, 0L, null, FontWeight.Light, family, 0L, null, null, 0L, 1,
                        false, 0, 0, null, headlineMedium, composer, 196608, 48, 63390
                    )
                    // Closes the header row node before the items, so the items become siblings of
                    // the header, not children.
                    composer.end(true)
                    for (destination in TOP_LEVEL_DESTINATIONS) {
                        // The first slot is the current destination, which may be null. An item is
                        // selected only when it equals that destination, so a null current
                        // destination leaves every item unselected.
                        val selected = destination == windowSizeClass as TopLevelDestination?
                        val itemModifier = OffsetKt.`padding_VpY3zN4$default`(Modifier, 8f, 0f, 2)
                        val title = destination.title
                        val label = ThreadMap_jvmKt.rememberComposableLambda(
                            723197450,
                            NavigationDrawerLabel(title, 0), composer
                        )
                        composer.startReplaceGroup(2061637831)
                        val onNavigate = topLevelNavigation as TTAppFunctionReference
                        // The click callback is rebuilt when either the navigate reference or the
                        // destination changes. Otherwise the stored one is reused.
                        val invalid = composer.changed(onNavigate) or composer.changed(destination)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === empty) {
                            // Wraps the navigate reference and this destination, so a tap
                            // navigates to the item's own destination.
                            onClick = BottomSheetLambda10<Unit>(1, onNavigate, destination)
                            composer.updateRememberedValue(onClick)
                        }
                        val onItemClick = onClick as Function0<Unit>
                        composer.end(false)
                        val icon = destination.icon
                        // Drawer item with a label and an icon built from the destination's title
                        // and icon, colored by the item colors in the third slot.
                        NavigationDrawerKt.NavigationDrawerItem(
                            label, selected, onItemClick, itemModifier,
                            ThreadMap_jvmKt.rememberComposableLambda(
                                545442694,
                                NavigationDrawerIcon(icon, title, 0), composer
                            ), null, null,
                            screenUiStateDelegate as NavigationDrawerItemColors, null, composer, 27654
                        )
                    }
                }
            }

            // Sets the title for a navigation entry. The route string arrives as p1, and the
            // callback, controller and back-stack entry come from the three slots.
            9 -> {
                val route = p1 as String
                val composer = p2 as ComposerImpl
                var changed = (p3 as Number).toInt()
                if ((changed and 0xe) == 0) {
                    changed = changed or if (composer.changed(route)) 4 else 2
                }
                if ((changed and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Moves the route's change bits from the first parameter position (bits 1 to
                    // 3) to the fourth (bits 10 to 12) and adds fixed bits for the others. For
                    // example, changed = 4 gives 4 shl 9 = 0x800, masked to 0x800, then or 0x240 =
                    // 0xA40.
                    val flags = changed shl 9 and 0x1c00 or 0x240
                    SetEntryTitle(
                        windowSizeClass as TTAppTitleCallback, topLevelNavigation as NavHostController,
                        screenUiStateDelegate as NavBackStackEntry, route, composer, flags
                    )
                }
            }

            // Audio track chooser: one pill-shaped filter chip per track in the first slot, inside
            // a flow row.
            10 -> {
                val flowRowScope = p1 as FlowRowScopeInstance
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(flowRowScope)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    for (track in windowSizeClass as ImmutableList<AudioTrack>) {
                        // A chip is selected when its track equals the current track in the second
                        // slot. A null current track selects none.
                        val selected = track == topLevelNavigation as AudioTrack?
                        composer.startReplaceGroup(1127503047)
                        val onSelect = screenUiStateDelegate as Function1<*, *>
                        // The selection callback is rebuilt only when the handler or the track
                        // changes, and it passes this chip's track to the handler.
                        val invalid = composer.changed(onSelect) or composer.changed(track)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === empty) {
                            onClick = BottomSheetLambda10<Unit>(11, onSelect, track)
                            composer.updateRememberedValue(onClick)
                        }
                        val onChipClick = onClick as Function0<Unit>
                        composer.end(false)
                        val label = ThreadMap_jvmKt.rememberComposableLambda(
                            1055639875,
                            TTAppSlotContent(track)::invoke, composer
                        )
                        // Leading icon content built from the flow row scope and the selected
                        // flag.
                        val leadingIcon = ThreadMap_jvmKt.rememberComposableLambda(
                            -242043322,
                            PasswordFieldVisibilityLambda(flowRowScope, selected), composer
                        )
                        // 50 percent corners on all four sides give a pill shape.
                        val size = PercentCornerSize(50f)
                        ChipKt.FilterChip(
                            selected, onChipClick, label, null, false, leadingIcon, null,
                            RoundedCornerShape(size, size, size, size), null, null, null, null, composer,
                            196992, 0
                        )
                    }
                }
            }

            // Playback progress bar, drawn only when the player is not in picture-in-picture mode.
            11 -> {
                val composer = p2 as ComposerImpl
                if (((p3 as Number).toInt() and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val playerState = windowSizeClass as PlayerUiState
                    if (!playerState.isInPictureInPicture) {
                        // Fixed 48 dp height, shifted down by 24 dp with no horizontal offset.
                        val modifier = OffsetKt.`offset_VpY3zN4$default`(SizeKt.requiredHeight_3ABfNKs(Modifier, 48f), 0f, 24f, 1)
                        composer.startReplaceGroup(304298901)
                        val controller = topLevelNavigation as MediaController
                        val controllerChanged = composer.changed(controller)
                        var seekTo = composer.rememberedValue()
                        if (controllerChanged || seekTo === empty) {
                            // Bound reference to the controller's seekTo. It is stored in the
                            // composition and rebuilt only when the controller changes, so each
                            // recomposition passes the same instance.
                            seekTo = TTAppSeekReference(
                                1, controller, MediaController::class.java,
                                "seekTo", "seekTo-LRDsOJo(J)V", 0, 7
                            )
                            composer.updateRememberedValue(seekTo)
                        }
                        val seekReference = seekTo as FunctionReferenceImpl
                        composer.end(false)
                        val onSeek = seekReference as Function1<*, *>
                        val showControls = (screenUiStateDelegate as ControlsState).showControls
                        // The bar gets the timeline and the controls' visibility, so it can adapt
                        // when controls are hidden.
                        PlaybackProgress(modifier, playerState.timeline, onSeek as (Float) -> Unit, showControls)
                    }
                }
            }

            // Subscription product tile: a centered column with an icon, a title and a subtitle.
            12 -> {
                val columnScope = p1 as ColumnScopeInstance
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(columnScope)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val horizontal = Alignment.Companion.CenterHorizontally
                    // The column is centered horizontally in the parent column and padded by 16 dp
                    // on every side.
                    val modifier = OffsetKt.padding_3ABfNKs(columnScope.align(Modifier, horizontal), 16f)
                    // Children sit 4 dp apart and are centered horizontally.
                    val measurePolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.spacedBy_0680j_4(4f),
                        horizontal, composer, 54
                    )
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = Actual_jvmKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        `Scale$$ExternalSyntheticOutline0`.m(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    val colors = windowSizeClass as RadioGroupColors
                    val iconModifier = SizeKt.size_3ABfNKs(Modifier, 24f)
                    // 24 dp icon from the painter in the second slot, tinted with the action
                    // color.
                    IconKt.Icon_ww6aTOc_2(topLevelNavigation as Painter, null, iconModifier, colors.action, composer, 440, 0)
                    val product = screenUiStateDelegate as SubscriptionProduct
                    // Title and subtitle come from string resources that the product supplies. The
                    // title uses the action color and the subtitle the secondary text color.
                    val title = stringResource(product.getTitle_moYGEo4())
                    val typography = TypographyKt.LocalTypography
                    val titleMedium = (composer.consume(typography) as Typography).titleMedium
                    val titleAlign = TextAlign(3)
                    TextKt.Text__4IGK_g(
                        title, null, colors.action, 0L, null, null, null, 0L, null, titleAlign, 0L, 0, false,
                        0, 0, null, titleMedium, composer, 0, 0, 65018
                    )
                    val subtitle = stringResource(product.getSubtitle_moYGEo4())
                    val bodyMedium = (composer.consume(typography) as Typography).bodyMedium
                    val subtitleAlign = TextAlign(3)
                    TextKt.Text__4IGK_g(
                        subtitle, null, colors.secondaryText, 0L, null, null, null, 0L, null, subtitleAlign, 0L,
                        0, false, 0, 0, null, bodyMedium, composer, 0, 0, 65018
                    )
                    // Closes the column node opened above.
                    composer.end(true)
                }
            }
        }
        return Unit
    }
}

/**
 * Shared stateless lambdas for transitions, list keys, placeholder content, logging and navigation
 * options. Each one is created once and reused, so callers comparing them by identity see a stable
 * value.
 */
internal object TTAppLambdas {
/**
 * Half of the given value, rounded toward zero. For example, 301 gives 150.
 */
internal val TTAppLambda = { it: Int -> it / 2 }
/**
 * Plain crossfade between old and new content.
 */
internal val TTAppLambda1: AnimatedContentTransitionScope<*>.() -> ContentTransform = { fadeIn() togetherWith fadeOut() }
internal val TTAppLambda2: AnimatedContentTransitionScope<*>.() -> ContentTransform = { fadeIn() togetherWith fadeOut() }
internal val TTAppLambda3: (Boolean) -> Unit = {}
internal val TTAppLambda4: AnimatedContentTransitionScope<*>.() -> ContentTransform = { fadeIn() togetherWith fadeOut() }
internal val TTAppLambda5: (PhoneNumber) -> Unit = {}
/**
 * Formats a product as a padded line: the quoted title, a colon, then the SKU. A product titled
 * Monthly with SKU m1 gives "   \"Monthly\": m1  " with three leading and two trailing spaces.
 */
internal val TTAppLambda6 = { it: InAppProduct -> "   \"${it.title}\": ${it.id.sku}  " }
internal val TTAppLambda7: DrawScope.() -> Unit = {}
/**
 * Fills a lazy list with the standard placeholder rows used while loading.
 */
internal val TTAppLambda8: LazyListScope.() -> Unit = {
    simpleCountItemPlaceholderList()
}
/**
 * The item spans every column of its line, so it sits alone on a full-width row.
 */
internal val TTAppLambda9: LazyGridItemSpanScope.() -> GridItemSpan = {
    GridItemSpan(maxLineSpan)
}
internal val TTAppLambda10: LazyListScope.() -> Unit = {
    simpleCountItemPlaceholderList()
}
/**
 * Returns the same string for every index.
 */
internal val TTAppLambda11: (Int) -> String = { _: Int -> "placeholder" }
/**
 * Navigating to a destination already on top of the back stack reuses it instead of pushing a
 * copy.
 */
internal val TTAppLambda12: NavOptionsBuilder.() -> Unit = { launchSingleTop = true }
internal val TTAppLambda13: DrawScope.() -> Unit = {}
/**
 * List key taken from the product's id, so a row keeps its state when items move.
 */
internal val TTAppLambda14: (ContinueWatchingProduct) -> String = { it.info.productId }
/**
 * Key built from the livestream id. Id 7 gives "stream7".
 */
internal val TTAppLambda15: (Livestream) -> String = { "stream${it.id}" }
/**
 * The same key for every livestream.
 */
internal val TTAppLambda16: (Livestream) -> String = { "stream" }
/**
 * Logs each reported image size under the Bundle tag.
 */
internal val TTAppLambda17 = { it: IntSize -> logi("Bundle", "Image size $it") }
internal val TTAppLambda18 = { it: IntSize -> logi("Bundle", "Column size $it") }
/**
 * New content fades in while sliding up from half its height below. Old content fades out while
 * sliding up by half its height. For a 400 px tall content, entry starts at +200 and exit ends at
 * -200.
 */
internal val TTAppLambda19: AnimatedContentTransitionScope<*>.() -> ContentTransform = {
    fadeIn() + slideInVertically(initialOffsetY = TTAppLambda20) togetherWith
        fadeOut() + slideOutVertically(targetOffsetY = TTAppLambda21)
}
internal val TTAppLambda20 = { it: Int -> it / 2 }
/**
 * Negative half height, so exiting content moves upward. For example, 300 gives -150.
 */
internal val TTAppLambda21 = { it: Int -> -it / 2 }
internal val TTAppLambda22 = { it: Any? -> "closePlayerListener[@${Objects.hashCode(it).toHexString()}]" }
internal val TTAppLambda23 = { it: Int -> it / 2 }
/**
 * Removes the whole auth graph, including its start, before navigating, so Back cannot return to
 * sign-in screens.
 */
internal val TTAppLambda24: NavOptionsBuilder.() -> Unit = { launchSingleTop = true; popUpTo(NavRoutes.Auth.AUTH_GRAPH.route) { inclusive = true } }
internal val TTAppLambda25: NavOptionsBuilder.() -> Unit = { launchSingleTop = true }
internal val TTAppLambda26: NavOptionsBuilder.() -> Unit = { launchSingleTop = true }
internal val TTAppLambda27: NavOptionsBuilder.() -> Unit = { launchSingleTop = true }
internal val TTAppLambda28: NavOptionsBuilder.() -> Unit = { launchSingleTop = true }
internal val TTAppLambda29: NavOptionsBuilder.() -> Unit = { launchSingleTop = true }
}

/**
 * Composable three-argument callback for the player area, with three bodies chosen by classId. Id
 * 0 animates an overlay player. Id 1 lays out the player details screen. Any other id draws the
 * tablet main player. The nine fields are captured slots whose meaning depends on the branch, as
 * the casts in invoke show.
 */
class TTAppPlayerContent : Function3<Any?, Any?, Any?, Any?> {
    // Selects which of the merged lambda bodies invoke runs.
    @JvmField val classId: Int
    /**
     * In branch 0 these slots hold the states and callbacks their names suggest. In the other
     * branches they carry unrelated objects: for example, onCollapseProgress holds a draggable
     * state in branch 1 and a tablet player in the last branch.
     */
    @JvmField val playerUiStateDelegate: Any?
    @JvmField val windowSizeClass: Any?
    @JvmField val onCollapseProgress: Any?
    @JvmField val onPlayerBackPressed: Any?
    @JvmField val closePlayer: Any?
    @JvmField val onPlayerPlayStateChanged: Any?
    @JvmField val onCastPlaybackChanged: Any?
    @JvmField val onFullscreenChange: Any?
    @JvmField val screenUiStateDelegate: Any?

    constructor(
        playerUiStateDelegate: State<*>,
        windowSizeClass: WindowSizeClass,
        onCollapseProgress: Function1<*, *>,
        onPlayerBackPressed: FunctionReferenceImpl,
        closePlayer: Function0<*>,
        onPlayerPlayStateChanged: FunctionReferenceImpl,
        onCastPlaybackChanged: FunctionReferenceImpl,
        onFullscreenChange: (Boolean) -> Any?,
        screenUiStateDelegate: State<*>
    ) {
        // This constructor always sets id 0, so its typed arguments serve only the animated
        // overlay branch.
        this.classId = 0
        this.playerUiStateDelegate = playerUiStateDelegate
        this.windowSizeClass = windowSizeClass
        this.onCollapseProgress = onCollapseProgress
        this.onPlayerBackPressed = onPlayerBackPressed
        this.closePlayer = closePlayer
        this.onPlayerPlayStateChanged = onPlayerPlayStateChanged
        this.onCastPlaybackChanged = onCastPlaybackChanged
        this.onFullscreenChange = onFullscreenChange
        this.screenUiStateDelegate = screenUiStateDelegate
    }

    /**
     * General constructor with untyped slots and an explicit id. The argument order differs from
     * the first constructor, so the argument positions must match the field each branch reads.
     */
    constructor(
        playerUiStateDelegate: Any,
        screenUiStateDelegate: Any,
        windowSizeClass: Any,
        onCollapseProgress: Any,
        onPlayerBackPressed: MediaController,
        onPlayerPlayStateChanged: Any,
        onCastPlaybackChanged: Any,
        closePlayer: Any,
        onFullscreenChange: Any,
        classId: Int
    ) {
        this.classId = classId
        this.playerUiStateDelegate = playerUiStateDelegate
        this.screenUiStateDelegate = screenUiStateDelegate
        this.windowSizeClass = windowSizeClass
        this.onCollapseProgress = onCollapseProgress
        this.onPlayerBackPressed = onPlayerBackPressed
        this.onPlayerPlayStateChanged = onPlayerPlayStateChanged
        this.onCastPlaybackChanged = onCastPlaybackChanged
        this.closePlayer = closePlayer
        this.onFullscreenChange = onFullscreenChange
    }

    /**
     * Every branch returns Unit, and each one skips when its change flags show no change and the
     * composer allows skipping.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (classId) {
            0 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // Fills the padding's change bits from the composer when the caller left them
                // unset: 4 if it changed, 2 if not.
                if (changed and 0xe == 0) {
                    changed = changed or if (composer.changed(paddingValues)) 4 else 2
                }
                if (changed and 0x5b == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val state = playerUiStateDelegate as State<PlayerVisibilityUiState>
                    // The player shows only when it is marked visible and a product action is
                    // present. Visible with a null action stays hidden.
                    val shouldShow = state.value.isVisible && state.value.productAction != null
                    // Enters from a full height below the screen, fading in from 40 percent
                    // opacity.
                    val enter: EnterTransition = slideInVertically(initialOffsetY = { fullHeight -> fullHeight })
                        .plus(fadeIn(initialAlpha = 0.4f))
                    // Exits downward by its full height, fading out to 20 percent opacity.
                    val exit: ExitTransition = slideOutVertically(targetOffsetY = { fullHeight -> fullHeight })
                        .plus(fadeOut(targetAlpha = 0.2f))
                    // The animated content gets the window size, the scaffold padding, all player
                    // callbacks and both state holders. It is stored in the composition so the
                    // wrapper is reused across recompositions.
                    CrossfadeKt.AnimatedVisibility(
                        shouldShow, null, enter, exit, null,
                        ThreadMap_jvmKt.rememberComposableLambda(
                            156984911, true,
                            TTAppAnimatedVisibilityContent(
                                windowSizeClass as WindowSizeClass,
                                paddingValues,
                                onCollapseProgress as (Float) -> Any?,
                                onPlayerBackPressed as () -> Any?,
                                closePlayer as () -> Any?,
                                onPlayerPlayStateChanged as (PlayPause) -> Any?,
                                onCastPlaybackChanged as (CastState) -> Any?,
                                onFullscreenChange as (Boolean) -> Any?,
                                state,
                                screenUiStateDelegate as State<MainScreenUiState>
                            ),
                            composer, 54
                        ),
                        composer, 200064, 18
                    )
                }
            }
            // Player details inside a constraints box. The box's maximum height is passed down
            // through a provider.
            1 -> {
                val scope = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if (changed and 0xe == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                if (changed and 0x5b == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Maximum height in pixels from the parent's constraints.
                    val maxHeight = scope.constraints.maxHeight
                    composer.startReplaceGroup(1671653050)
                    val heightChanged = composer.changed(maxHeight)
                    var remembered = composer.rememberedValue()
                    // The provider is rebuilt only when the maximum height changes, for example on
                    // rotation or a window resize.
                    if (heightChanged || remembered === Composer.Empty) {
                        remembered = SubcategoryRouteLambda0(maxHeight, 2)
                        composer.updateRememberedValue(remembered)
                    }
                    val maxHeightProvider = remembered as Function0<*>
                    composer.endReplaceGroup()
                    // Fills the full available height.
                    val modifier = Modifier.fillMaxHeight(1.0f)
                    val playerUiState = playerUiStateDelegate as PlayerUiState
                    val playerInfoUiState = screenUiStateDelegate as PlayerInfoUiState
                    // Details screen with content built from the player states, the drag state,
                    // the controller, the height provider and the sheet and close callbacks, plus
                    // the track selector in windowSizeClass.
                    PlayerDetailsScreen(
                        modifier,
                        ThreadMap_jvmKt.rememberComposableLambda(
                            1410161325, true,
                            AccountRouteContent(
                                playerInfoUiState,
                                playerUiState,
                                onCollapseProgress as AnchoredDraggableState<*>,
                                onPlayerBackPressed as MediaController,
                                maxHeightProvider,
                                onPlayerPlayStateChanged as VideoPlayer,
                                onCastPlaybackChanged as CloseSheetLambda,
                                closePlayer as () -> Unit,
                                onFullscreenChange as LivestreamCallback,
                                1
                            ),
                            composer, 54
                        ),
                        playerUiState,
                        playerInfoUiState,
                        windowSizeClass as TrackSelector,
                    )
                }
            }
            else -> {
                // Tablet main player, placed in scrolling content.
                p1 as ScrollState
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (changed and 0x51 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The tablet player must already hold a main player when this branch composes.
                    // If it is null, the !! throws NullPointerException.
                    val mainPlayer: VideoPlayer = (onCollapseProgress as TabletPlayer).mainPlayer!!
                    val handler = onCastPlaybackChanged as FullscreenHandler
                    // Bound reference to the handler's onFullscreenToggleClick, so the screen's
                    // fullscreen button calls it.
                    val onFullscreenToggle = LivestreamCallback(
                        0, handler,
                        FullscreenHandler::class.java, "onFullscreenToggleClick", "onFullscreenToggleClick()V", 0, 9
                    )
                    val sheetDraggableState = playerUiStateDelegate as AnchoredDraggableState<*>
                    // Sheet action built from the bottom sheet state, a coroutine scope and the
                    // same draggable state given to the screen, so the action and the screen drive
                    // one sheet.
                    val onSheetAction = EmailAuthLambda0(
                        closePlayer as BottomSheetState,
                        onFullscreenChange as CoroutineScope,
                        sheetDraggableState,
                        8
                    )
                    // Receives the sheet drag state, both UI states, the main player, the
                    // controller, the track selector and the two actions built above.
                    ByteStreamsKt.TabletMainPlayerScreen(
                        sheetDraggableState,
                        screenUiStateDelegate as PlayerUiState,
                        windowSizeClass as PlayerInfoUiState,
                        mainPlayer,
                        onPlayerBackPressed as MediaController,
                        onPlayerPlayStateChanged as TrackSelector,
                        onFullscreenToggle as () -> Unit,
                        onSheetAction,
                    )
                }
            }
        }
        return Unit
    }
}
