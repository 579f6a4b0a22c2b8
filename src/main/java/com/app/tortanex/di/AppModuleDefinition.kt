/*
 * Builds Koin definitions and small UI callbacks from one two-argument function object, with the
 * constructor's classId choosing the branch in invoke. Definition branches take a Koin Scope and
 * ParametersHolder, resolve dependencies from the scope and return a new value. Callback branches
 * treat both arguments as plain values such as strings, sizes or tags. The playback branches chain
 * together: branch 3 passes a track selector into the ExoPlayer definition, which then pulls audio
 * attributes and load control from the scope.
 */
package com.app.tortanex.di

import android.net.Uri

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.media3.cast.CastPlayer
import androidx.media3.cast.DefaultMediaItemConverter
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.MappingTrackSelector

import com.app.timelesstoday.common.di.currentCoroutineScope
import com.app.timelesstoday.common.di.getIODispatcher
import com.app.tortanex.common.util.DefaultAndroidLogger
import com.app.tortanex.core.data.repository.products.ProductRepository
import com.app.tortanex.core.model.SearchItem
import com.app.tortanex.core.model.SubcategoryInfo
import com.app.tortanex.core.model.Tag
import com.app.tortanex.data.billing.PurchaseVerificationWorker
import com.app.tortanex.data.player.CastPlayerWrapper
import com.bumptech.glide.Glide
import com.google.android.gms.cast.framework.CastContext
import com.tortanex.core.domain.LogoutManager
import com.tortanex.core.domain.usecase.AddProductsUseCase
import com.tortanex.core.domain.usecase.GetEventsUseCase
import com.tortanex.core.domain.usecase.GetInspireUseCase
import com.tortanex.core.domain.usecase.GetInterviewsUseCase
import com.tortanex.core.domain.usecase.GetProductUseCase
import com.tortanex.core.domain.usecase.GetSearchTagsProductsUseCase
import com.tortanex.core.domain.usecase.watchhistory.GetContinueWatchingPagingProductsUseCase
import com.tortanex.core.domain.usecase.watchhistory.GetContinueWatchingProductsUseCase
import com.tortanex.core.domain.usecase.watchhistory.UpdatePlaybackProgressUseCase

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.plus

import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * Shared two-argument function object; [classId] selects which Koin definition
 * or UI callback it acts as.
 */
class AppModuleDefinition(val classId: Int) :
    (Any?, Any?) -> Any? {


    /**
     * Every branch casts p1 and p2 first, so an argument of the wrong type throws
     * ClassCastException before any work is done.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (classId) {

            0 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // All four trailing dependencies are resolved by type from the same scope, so each
                // must be registered there.
                PurchaseVerificationWorker(
                    scope.androidContext(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get()
                )
            }

            1 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                Glide.get(
                    scope.androidContext()
                )
            }

            2 -> {
                p1 as Scope
                p2 as ParametersHolder
                DefaultAndroidLogger(
                    false
                )
            }

            3 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // Fetched once so the Player wrapper and the ExoPlayer built by branch 11 hold the
                // same selector object.
                val trackSelector = scope.get<DefaultTrackSelector>()
                // The player receives the same track selector as a definition parameter
                val player = scope.get<ExoPlayer> { parametersOf(trackSelector) }
                Player(
                    exoPlayer = player,
                    trackSelector = trackSelector
                )
            }


            4 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                val sharedInstance: CastContext = CastContext.getSharedInstance(
                    scope.androidApplication()
                )
                sharedInstance
            }

            5 -> {
                p1 as Scope
                p2 as ParametersHolder
                DefaultMediaItemConverter()
            }

            6 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // Both arguments are resolved by type, which branches 4 and 5 can satisfy with the
                // Cast context and the media item converter.
                CastPlayer(
                    scope.get(), scope.get()
                )
            }

            7 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                CastPlayerWrapper(
                    scope.get(), scope.get()
                )
            }

            8 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                DefaultTrackSelector(
                    scope.androidContext()
                )
            }

            9 -> {
                p1 as Scope
                p2 as ParametersHolder
                // The back buffer keeps 90000 ms of played media, and true retains it from the
                // previous keyframe.
                DefaultLoadControl.Builder()
                    .setBufferDurationsMs(
                        80000,  // Minimum buffer sebelum pemutaran dimulai (80 detik)
                        180000, // Maksimum buffer yang akan diisi (180 detik / 3 menit)
                        1500,   // Buffer minimum yang harus ada untuk memulai kembali setelah berhenti (1.5 detik)
                        5000    // Buffer minimum yang harus ada untuk memulai kembali setelah rebuffering (5 detik)
                    )
                    .setBackBuffer(90000, true)
                    .build()
            }

            10 -> {
                p1 as Scope
                p2 as ParametersHolder
                // Branch 11 passes these attributes with audio focus handling turned on.
                AudioAttributes.Builder()
                    .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                    .setFlags(0)
                    .setUsage(C.USAGE_MEDIA)
                    .build()
            }

            11 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                // The selector comes from the first definition parameter, so resolving ExoPlayer
                // without parametersOf a MappingTrackSelector fails; branch 3 supplies one.
                val trackSelector = holder.component1<MappingTrackSelector>()
                // WAKE_MODE_NETWORK holds CPU and Wi-Fi locks while playing.
                ExoPlayer.Builder(scope.androidContext())
                    .setWakeMode(C.WAKE_MODE_NETWORK)
                    .setAudioAttributes(scope.get<AudioAttributes>(), true)
                    .setTrackSelector(
                        trackSelector
                    )
                    .setLoadControl(scope.get<DefaultLoadControl>())
                    .build()
            }


            12 -> {
                // No-op callback: both arguments are only type-checked, and Unit is returned.
                p1 as String
                p2 as Uri
                Unit
            }


            13 -> {
                p1 as String
                p2 as String
                Unit
            }

            14 -> {
                p1 as Int
                // The Int argument is ignored, and the label comes only from the subcategory.
                val sub = p2 as SubcategoryInfo

                sub.name

            }


            15 -> {
                // Comparator for descending order: with a = 3 and b = 5 the result is 2, so 5
                // sorts before 3; a null first argument throws NullPointerException.
                val a = p1 as Int?
                val b = p2 as Int

                // Descending order
                b - a!!

            }
            16 -> {
                p1 as Density
                // Slide offset of a third of the width to the left: a width of 300 gives x = -100,
                // and integer division truncates toward zero.
                val size = p2 as IntSize

                IntOffset(x = -size.width / 3, y = 0)
            }

            17 -> {
                p1 as Density
                val size = p2 as IntSize
                // Mirror of branch 16: a width of 300 gives x = 100.
                IntOffset(x = size.width / 3, y = 0)
            }
            18 -> {
                // Case-insensitive equality in which a null first string always yields false, even
                // when the second is null; "Drama" and "drama" match.
                val a = p1 as String?
                val b = p2 as String?
                a?.equals(b, ignoreCase = true) == true
            }

            19 -> {
                // Tags match by id, and two null tags compare equal because both safe calls yield
                // null.
                val a = p1 as SearchItem.Tag?
                val b = p2 as SearchItem.Tag?

                a?.id == b?.id
            }


            20 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                GetEventsUseCase(
                    scope.get()
                )
            }

            21 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                GetInspireUseCase(
                    scope.get()
                )
            }

            22 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                GetInterviewsUseCase(
                    scope.get()
                )
            }

            23 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // The third dependency is the repository registered under the online qualifier, so
                // that qualified definition must exist.
                GetProductUseCase(
                    scope.get(),
                    scope.get(),
                    scope.get(ProductRepository.ONLINE_QUALIFIER)
                )
            }

            24 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                AddProductsUseCase(
                    scope.get()
                )
            }

            25 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                // The Tag is read from the definition parameters, so callers must pass one with
                // parametersOf.
                GetSearchTagsProductsUseCase(
                    scope.get(),
                    holder.get<Tag>()
                )
            }

            26 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                UpdatePlaybackProgressUseCase(
                    scope.get(),
                    scope.get(),
                    scope.getIODispatcher()
                )
            }

            27 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // Products come from the online-qualified repository, as in branch 23, and the
                // dispatcher follows the named arguments positionally.
                GetContinueWatchingProductsUseCase(
                    getUserContinueWatchingIdsUseCase = scope.get(),
                    productsRepository = scope.get(ProductRepository.ONLINE_QUALIFIER),

                    scope.getIODispatcher()
                )
            }

            28 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // Same wiring as branch 27, plus a locale repository resolved by type.
                GetContinueWatchingPagingProductsUseCase(
                    getUserContinueWatchingIdsUseCase = scope.get(),
                    productsRepository = scope.get(ProductRepository.ONLINE_QUALIFIER),
                    localeRepository = scope.get(),
                    scope.getIODispatcher()
                )
            }

            else -> {
                // Any classId outside 0 to 28, negative ones included, lands here.
                val scope = p1 as Scope
                p2 as ParametersHolder
                // Keeps the current scope's context, swaps in the IO dispatcher and names the
                // coroutines LogoutManager.
                val logoutScope = scope.currentCoroutineScope + scope.getIODispatcher() + CoroutineName("LogoutManager")
                LogoutManager.init(
                    loginRepository = scope.get(),
                    scope = logoutScope
                )
                // Initialization is the side effect, so the definition yields Unit, not a manager.
                Unit
            }
        }
    }
}
