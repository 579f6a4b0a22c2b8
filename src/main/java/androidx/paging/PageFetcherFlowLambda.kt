/*
 * Holds one suspend function class whose behaviour is chosen by an integer when the object is
 * built. It covers setting up paging generations, running an anchored drag, and several flow
 * transforms for player, bundle, favourites and continue-watching data. Each instance stores the
 * selector, the object its branch works on and, for drags only, a drag block; invoke then casts
 * those and its two arguments to the types that branch expects. Most branches take a flow
 * collector as the first argument, either emit one built value or emitAll another flow, and return
 * Unit. The paging branch instead takes the previous generation, or null, and returns the next
 * one.
 */
package androidx.paging

import android.util.Log
import androidx.compose.foundation.gestures.AnchoredDraggableNode
import androidx.compose.foundation.gestures.`AnchoredDraggableNode$drag$2$1`
import androidx.compose.foundation.gestures.`AnchoredDraggableState$anchoredDragScope$1`
import androidx.compose.foundation.gestures.`DragGestureNode$startListeningForEvents$1$1`
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import com.android.billingclient.api.zzct
import com.app.tortanex.common.result.asResult
import com.app.tortanex.core.data.model.ContinueWatching
import com.app.tortanex.core.data.model.User
import com.app.tortanex.core.data.repository.CompositeLanguageCategoriesRepository
import com.app.tortanex.core.data.repository.livestream.FirebaseLivestreamRepo
import com.app.tortanex.core.model.ActionType
import com.app.tortanex.core.model.LocaleCode
import com.app.tortanex.ui.bundles.BundleProductViewModel
import com.app.tortanex.ui.player.AudioTrack
import com.app.tortanex.ui.player.PlayPause
import com.app.tortanex.ui.player.PlaybackQualityState
import com.app.tortanex.ui.player.PlaybackSpeedState
import com.app.tortanex.ui.player.PlayerUiState
import com.app.tortanex.ui.player.PlayerViewModel
import com.app.tortanex.ui.player.`PlayerViewModel$playerState$1`
import com.app.tortanex.ui.player.`PlayerViewModel$special$$inlined$map$1`
import com.app.tortanex.ui.player.`PlayerViewModel$special$$inlined$map$1$2`
import com.app.tortanex.ui.player.Subtitle
import com.app.tortanex.ui.player.Timeline
import com.app.tortanex.ui.player.cast.CastState
import com.google.android.gms.cast.zzw
import com.tortanex.core.domain.usecase.UseCase
import com.tortanex.core.domain.usecase.favorites.GetFavoritesCountUseCase
import com.tortanex.core.domain.usecase.watchhistory.GetContinueWatchingPagingProductsUseCase
import com.tortanex.core.domain.usecase.watchhistory.GetContinueWatchingProductsUseCase
import com.tortanex.core.domain.usecase.watchhistory.`GetContinueWatchingProductsUseCase$createContinueWatchingProducts$1`
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.`FlowKt__LimitKt$take$$inlined$unsafeFlow$1`
import kotlinx.coroutines.flow.`FlowKt__ZipKt$combine$$inlined$unsafeFlow$1`
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest

/**
 * Suspend lambdas for paging, anchored dragging and the app's flows, sharing one class.
 * [classId] picks the body; [`this$0`] is the object that body works on.
 */
class PageFetcherFlowLambda(
    private val classId: Int,
    public val `this$0`: Any?,
    private val dragBlock: Any? = null,
) : suspend (Any?, Any?) -> Any? {

    /**
     * Builds the drag variant: selector 1, the node as the receiver, and the drag gesture block
     * kept for invoke to call.
     */
    constructor(
        dragBlock: `DragGestureNode$startListeningForEvents$1$1`,
        node: AnchoredDraggableNode,
    ) : this(1, node, dragBlock)

    /**
     * Dispatches on classId, and p1 and p2 mean different things in each branch; only branch 0
     * returns something other than Unit. If the instance was built with a receiver that does not
     * match what its branch expects, the branch fails at its first casts.
     */
    override suspend fun invoke(p1: Any?, p2: Any?): Any? {
        return when (classId) {
            0 -> {
                val pageFetcher = `this$0` as PageFetcher<Any, Any>
                // Null on the first generation; then there is no previous source or state, and the
                // fetcher's initial key is used below.
                val previousGeneration = p1 as PageFetcher.GenerationInfo<Any, Any>?
                val pagingSource = pageFetcher.generateNewPagingSource(previousGeneration?.snapshot?.pagingSource)
                // Starts from the state the previous snapshot holds now; the checks below may swap
                // in the state saved with that generation.
                var previousPagingState = previousGeneration?.snapshot?.currentPagingState()
                // Fall back to the state saved with the previous generation when the snapshot has no pages or anchor.
                if (previousPagingState?.pages.isNullOrEmpty() && previousGeneration != null) {
                    val savedState = previousGeneration.state
                    if (savedState != null && savedState.pages.isNotEmpty()) {
                        previousPagingState = savedState
                    }
                }
                // This check applies even when the snapshot state has pages. For example, a
                // snapshot state with pages but no anchor, next to a saved state anchored at 40,
                // is replaced by the saved state, so the refresh key is worked out around position
                // 40.
                if (previousPagingState?.anchorPosition == null && previousGeneration?.state?.anchorPosition != null) {
                    previousPagingState = previousGeneration.state
                }
                // The refresh key comes from the new paging source, given the chosen state; a null
                // key is passed on as it is.
                val initialKey: Any? = if (previousPagingState == null) {
                    pageFetcher.initialKey
                } else {
                    val refreshKey = pagingSource.getRefreshKey(previousPagingState)
                    if (LOGGER != null && Log.isLoggable("Paging", Log.DEBUG)) {
                        val message = "Refresh key $refreshKey returned from PagingSource $pagingSource"
                    }
                    refreshKey
                }
                // Both jobs of the old generation are cancelled before the new snapshot is built,
                // so the old generation's page-event work stops before the new one starts.
                previousGeneration?.snapshot?.pageEventChannelFlowJob?.cancel()
                previousGeneration?.job?.cancel()
                val snapshot = PageFetcherSnapshot(
                    initialKey,
                    pagingSource,
                    pageFetcher.config,
                    pageFetcher.retryEvents.zzb as `ConflatedEventBus$special$$inlined$mapNotNull$1`,
                    previousPagingState,
                    pageFetcher::refresh,
                )
                // Stores the chosen state, which the next call reads as its fallback, and a fresh
                // Job that the next call cancels.
                PageFetcher.GenerationInfo(snapshot, previousPagingState, Job())
            }
            1 -> {
                // Drag branch: p1 is the anchored drag scope and p2 is unused.
                val node = `this$0` as AnchoredDraggableNode
                // The stored block is run with a wrapper built from this node and that scope, and
                // invoke suspends until the block returns.
                val dragScope = p1 as `AnchoredDraggableState$anchoredDragScope$1`
                (dragBlock as suspend (Any?) -> Any?).invoke(`AnchoredDraggableNode$drag$2$1`(node, dragScope, 0))
                Unit
            }
            2 -> {
                val flowCollector = p1 as FlowCollector<Any?>
                val pagingData = p2 as PagingData<Any>
                // Each PagingData value is wrapped together with the closeable scope, so one
                // multicast value is emitted per input.
                val coroutineScope = `this$0` as CloseableCoroutineScope
                flowCollector.emit(MulticastedPagingData(coroutineScope, pagingData))
                Unit
            }
            3 -> {
                val flowCollector = p1 as FlowCollector<Any?>
                val generation = p2 as PageFetcher.GenerationInfo<Any, Any>
                val pageFetcher = `this$0` as PageFetcher<Any, Any>
                // Page events from this generation's snapshot go through a transform; the emitted
                // PagingData carries them with a receiver tied to the fetcher and its retry
                // events.
                val downstreamFlow = `PagingDataTransforms$map$$inlined$transform$1`(
                    generation.snapshot.pageEventFlow,
                    `PageFetcher$flow$1$3$downstreamFlow$1`(2, null),
                    6
                )
                val retryEvents = pageFetcher.retryEvents
                val uiReceiver = zzw()
                uiReceiver.zzc = pageFetcher
                uiReceiver.zzb = retryEvents
                flowCollector.emit(
                    PagingData(
                        downstreamFlow,
                        uiReceiver,
                        zzct(generation.snapshot, 24),
                        `PagingData$1`.INSTANCE
                    )
                )
                Unit
            }
            4 -> {
                val flowCollector = p1 as FlowCollector<Any?>
                // The locale code is unwrapped to its string, and emitAll forwards every value of
                // the topics flow for that locale.
                val locale: String = (p2 as LocaleCode).locale
                val categoriesRepository = (`this$0` as CompositeLanguageCategoriesRepository).categoriesRepository
                flowCollector.emitAll(categoriesRepository.getTopics(locale))
                Unit
            }
            5 -> {
                val flowCollector = p1 as FlowCollector<Any?>
                // Ignores p2 and re-emits the wrapped flow after passing it through asResult.
                flowCollector.emitAll((`this$0` as Flow<Any?>).asResult())
                Unit
            }
            6 -> {
                val flowCollector = p1 as FlowCollector<Any?>
                val booleanValue = p2 as Boolean
                // The boolean p2 is the second argument to getSpecialOffers, and the first is
                // always null here. Results are collected into a new flow through a collector
                // wrapper bound to that flow.
                val specialOffers = (`this$0` as BundleProductViewModel).bundleRepository.getSpecialOffers(null, booleanValue)
                flowCollector.emitAll(flow<Any?> {
                    specialOffers.collect(`PlayerViewModel$special$$inlined$map$1$2`(this, 4))
                })
                Unit
            }
            7 -> {
                val flowCollector = p1 as FlowCollector<Any?>
                val locale: String = (p2 as LocaleCode).locale
                // Rebuilds a LocaleCode from the extracted string before calling the use case.
                val localeFlow = (`this$0` as UseCase.UseCase1<LocaleCode, Flow<Any?>>).invoke(LocaleCode(locale))
                flowCollector.emitAll(localeFlow)
                Unit
            }
            8 -> {
                val flowCollector = p1 as FlowCollector<Any?>
                // p2 is unused, and the livestream events flow is forwarded unchanged.
                flowCollector.emitAll((`this$0` as FirebaseLivestreamRepo).getLivestreamEvents())
                Unit
            }
            9 -> {
                val flowCollector = p1 as FlowCollector<Any?>
                // The combined values arrive in order; at least six are needed, and indices 0 to 5
                // map to the transform's six parameters in the same order.
                val objects = p2 as Array<Any?>
                val uiStateTransform = `this$0` as suspend (Any?, Any?, Any?, Any?, Any?, Any?) -> Any?
                flowCollector.emit(
                    uiStateTransform(objects[0], objects[1], objects[2], objects[3], objects[4], objects[5])
                )
                Unit
            }
            10 -> {
                val flowCollector = p1 as FlowCollector<Any?>
                // Thirteen combined values are read, at indices 0 to 12. The view model's streams
                // are inserted between objects[3] and objects[4], so from there on each array
                // index is one less than its constructor position.
                val objects = p2 as Array<Any?>
                val reference = `this$0` as `PlayerViewModel$playerState$1`
                val playerViewModel = reference.boundReceiver as PlayerViewModel
                val actionType = playerViewModel.productAction.actionType
                val isAudio = actionType.isAudio()
                // True only for WATCH_LIVESTREAM and LISTEN_LIVESTREAM.
                val isLivestream = actionType == ActionType.WATCH_LIVESTREAM ||
                    actionType == ActionType.LISTEN_LIVESTREAM
                val shareUrl = playerViewModel.product.getShareUrl()
                // Null, empty and whitespace-only URLs all give false; for example, a URL of a
                // single space gives false.
                val hasShareUrl = !shareUrl.isNullOrBlank()
                flowCollector.emit(
                    PlayerUiState(
                        objects[0] as PlayPause,
                        objects[1] as Timeline,
                        objects[2] as ImmutableList<Nothing>,
                        objects[3] as AudioTrack,
                        playerViewModel.streams,
                        objects[4] as AudioTrack,
                        objects[5] as ImmutableList<Nothing>,
                        objects[6] as Subtitle,
                        objects[7] as PlaybackSpeedState,
                        objects[8] as PlaybackQualityState,
                        objects[9] as Boolean,
                        objects[10] as Boolean,
                        objects[11] as Boolean,
                        objects[12] as CastState,
                        isAudio,
                        isLivestream,
                        hasShareUrl
                    )
                )
                Unit
            }
            11 -> {
                val flowCollector = p1 as FlowCollector<Any?>
                // With no user, the repository is not queried; otherwise that user's favourites
                // flow is wrapped in the take flow before it is forwarded.
                val user = p2 as User?
                val favouritesFlow = if (user == null) {
                    `PlayerViewModel$special$$inlined$map$1`(0, 10)
                } else {
                    val favourites = (`this$0` as GetFavoritesCountUseCase).userDataRepository.getFavourites(user.userId)
                    `FlowKt__LimitKt$take$$inlined$unsafeFlow$1`(favourites, 11)
                }
                flowCollector.emitAll(favouritesFlow)
                Unit
            }
            12 -> {
                val flowCollector = p1 as FlowCollector<Any?>
                val continueWatchingItems = p2 as List<ContinueWatching>
                val continueWatchingPagingProductsUseCase = `this$0` as GetContinueWatchingPagingProductsUseCase
                // Items without a product id are dropped from the list of ids to query.
                val productIds = continueWatchingItems.mapNotNull { it.productId }
                // Keyed by product id; if two items share an id, associateBy keeps the last one.
                val continueWatchingMap: Map<String, ContinueWatching> = continueWatchingItems.associateBy { it.productId }
                // The paged products are combined with the map and the use case, and flowOn runs
                // that whole upstream chain on the use case's dispatcher.
                val productsPaging = continueWatchingPagingProductsUseCase.productsRepository.getProductsPaging(productIds)
                flowCollector.emitAll(
                    `FlowKt__ZipKt$combine$$inlined$unsafeFlow$1`(
                        productsPaging,
                        continueWatchingMap,
                        continueWatchingPagingProductsUseCase,
                        4
                    ).flowOn(continueWatchingPagingProductsUseCase.dispatcher)
                )
                Unit
            }
            13 -> {
                val flowCollector = p1 as FlowCollector<Any?>
                val items = p2 as List<ContinueWatching>
                val watchingProductsUseCase = `this$0` as GetContinueWatchingProductsUseCase
                // A set, so each duplicate id is requested only once; when no item has an id, the
                // repository is not called at all.
                val strings = items.mapNotNull { it.productId }.toSet()
                val productsFlow = if (strings.isEmpty()) {
                    `PlayerViewModel$special$$inlined$map$1`(emptyList<Any?>(), 10)
                } else {
                    // mapLatest cancels work still running for an earlier product list as soon as
                    // a newer list arrives.
                    val continueWatchingMap = items.associateBy { it.productId }
                    watchingProductsUseCase.productsRepository
                        .getProducts(*strings.toTypedArray())
                        .mapLatest(
                            `GetContinueWatchingProductsUseCase$createContinueWatchingProducts$1`(
                                continueWatchingMap,
                                null
                            ) as suspend (Any?) -> Any?
                        )
                }
                flowCollector.emitAll(productsFlow)
                Unit
            }
            else -> {
                // Emits the result of the wrapped transform for each value.
                val flowCollector = p1 as FlowCollector<Any?>
                // Any selector not handled above, including negative ones, lands here, and p2 is
                // passed to the wrapped single-argument transform.
                val transform = `this$0` as suspend (Any?) -> Any?
                flowCollector.emit(transform(p2))
                Unit
            }
        }
    }
}
