/*
 * Collects a stored flow and transform pair in the way classId selects. Case 0 and the default
 * case combine several flows, while cases 1 to 11 collect one upstream flow through a collector
 * object that receives the downstream collector. Both constructor values are untyped and are cast
 * only inside collect, so a pair that does not match classId fails when collection starts, not
 * when the object is built.
 */
package com.app.tortanex.util

import androidx.compose.material3.internal.MappedInteractionSource
import com.app.tortanex.core.data.repository.NewsRepositoryImpl
import com.app.tortanex.core.data.repository.bundles.BundlesRepository
import com.app.tortanex.ui.account.SettingsViewModel
import com.app.tortanex.ui.language.LanguagesViewModelSpecialMap2
import com.app.tortanex.ui.player.FullscreenHandler
import com.app.tortanex.ui.player.FullscreenHandlerOpenFullscreenMap1_2
import com.app.tortanex.ui.player.PlayerViewModel6Player1
import com.app.tortanex.ui.player.PlayerViewModelPlayerState1
import com.google.firebase.sessions.SessionDatastoreImpl
import com.tortanex.core.domain.usecase.favorites.GetFavoriteStateUseCaseInvokeLambda2Map1_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.combineTransform

/**
 * Collects [flowsInlined] through the collector or transform that [classId] selects.
 */
class CombineFlowWrapper(
    private val classId: Int,
    private val flowsInlined: Any,
    private val transformInlined: Any
): Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (classId) {
            // The transform object is built from null, the cast player state and the selector 10.
            // combineTransform calls it once all input flows have emitted.
            0 -> combineTransform(
                *(this.flowsInlined as Array<Flow<Any?>>),
                transform = PageFetcherFlow1_2(null, this.transformInlined as PlayerViewModelPlayerState1, 10)
            ).collect(collector)
            // Cases 1, 2, 3, 5, 9 and 10 share one collector class and differ only in the selector
            // (6, 9, 10, 12, 15, 16) and the type the transform is cast to.
            1 -> (this.flowsInlined as Flow<Any?>).collect(PagingDataDifferCollectFrom2_1(6, collector, this.transformInlined as MappedInteractionSource))
            // In this case the upstream is cast to LanguagesViewModelSpecialMap2 rather than to a
            // plain Flow.
            2 -> (this.flowsInlined as LanguagesViewModelSpecialMap2).collect(PagingDataDifferCollectFrom2_1(9, collector, this.transformInlined as NewsRepositoryImpl))
            3 -> (this.flowsInlined as Flow<Any?>).collect(PagingDataDifferCollectFrom2_1(10, collector, this.transformInlined as BundlesRepository))
            // Cases 4, 6 and 11 pass a String with the selectors 1, 2 and 0, so the same string
            // can be handled three ways depending on classId.
            4 -> (this.flowsInlined as Flow<Any?>).collect(GetFavoriteStateUseCaseInvokeLambda2Map1_2(collector, this.transformInlined as String, 1))
            5 -> (this.flowsInlined as Flow<Any?>).collect(PagingDataDifferCollectFrom2_1(12, collector, this.transformInlined as SettingsViewModel))
            6 -> (this.flowsInlined as Flow<Any?>).collect(GetFavoriteStateUseCaseInvokeLambda2Map1_2(collector, this.transformInlined as String, 2))
            // Cases 7 and 8 pass the same kind of FullscreenHandler and differ only in the
            // selector, 0 or 1.
            7 -> (this.flowsInlined as Flow<Any?>).collect(FullscreenHandlerOpenFullscreenMap1_2(collector, this.transformInlined as FullscreenHandler, 0))
            8 -> (this.flowsInlined as Flow<Any?>).collect(FullscreenHandlerOpenFullscreenMap1_2(collector, this.transformInlined as FullscreenHandler, 1))
            9 -> (this.flowsInlined as Flow<Any?>).collect(PagingDataDifferCollectFrom2_1(15, collector, this.transformInlined as PlayerViewModel6Player1))
            10 -> (this.flowsInlined as Flow<Any?>).collect(PagingDataDifferCollectFrom2_1(16, collector, this.transformInlined as SessionDatastoreImpl))
            11 -> (this.flowsInlined as Flow<Any?>).collect(GetFavoriteStateUseCaseInvokeLambda2Map1_2(collector, this.transformInlined as String, 0))
            else -> {
                // Five-flow combine: the transform receives the five latest values.
                val flows = this.flowsInlined as Array<Flow<Any?>>
                // The flow array needs at least five entries, since a shorter array throws when
                // indexed. Any entries past the fifth are never collected.
                val transform = this.transformInlined as suspend (Any?, Any?, Any?, Any?, Any?) -> Any?
                combine(flows[0], flows[1], flows[2], flows[3], flows[4], transform).collect(collector)
            }
        }
    }
}
