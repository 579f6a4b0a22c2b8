/*
 * Lets Koin create every definition of appModule, supplying values for the definitions that take
 * parameters. The graph the application started is stopped first, because checkKoinModules starts
 * one of its own with the Android context bound.
 */
package com.app.tortanex.di

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.app.tortanex.core.model.ActionType
import com.app.tortanex.data.billing.BillingCache
import com.app.tortanex.core.model.LanguageCode
import com.app.tortanex.ui.navigation.ProductAction
import com.app.tortanex.ui.player.PlayerProduct
import com.app.tortanex.core.model.LocaleCode
import com.app.tortanex.core.model.Tag
import com.app.tortanex.ui.home.section.HomeScreenSection
import com.tortanex.core.domain.usecase.GetEventsUseCase
import com.tortanex.core.domain.usecase.favorites.GetFavoritesCountUseCase
import com.tortanex.core.domain.usecase.UseCase
import java.time.Year
import java.util.UUID
import androidx.work.workDataOf
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.common.util.concurrent.Futures
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.stopKoin
import org.koin.core.KoinApplication
import org.koin.test.check.ParametersBinding
import org.koin.test.check.checkKoinModules
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Koin's own check over the module the application starts: every definition is created once.
@RunWith(RobolectricTestRunner::class)
class KoinGraphTest {
    @After fun stop() = stopKoin()

    @Test
    fun everyDefinitionOfTheAppModuleResolves() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric's application has already started Koin, so it must be stopped before the
        // check starts its graph.
        stopKoin()
        // Binds the application as the Context for definitions that need one.
        val declaration: KoinApplication.() -> Unit = { androidContext(app) }
        val parameters: ParametersBinding.() -> Unit = {
            // Values for the parameters the app hands to parameterised definitions.
            withInstance<Context>(app); withInstance(SavedStateHandle()); withInstance("OkHttp"); withInstance(1)
            withInstance(LocaleCode("en-US")); withInstance(LanguageCode("en")); withInstance(Year.of(2024))
            withInstance(HomeScreenSection.values().first()); withInstance(Tag(1, "peace")); withInstance<UseCase.UseCase1<*, *>>(koin.get<GetEventsUseCase>()); withInstance<UseCase.UseCase0<*>>(koin.get<GetFavoritesCountUseCase>())
            val product = object : PlayerProduct {
                override val id = 1L; override val name = "A talk"; override val mediaId = "m1"; override val imageUrl = null
                override val description = null; override val shareUrl = null; override val mediaTracks = null
                override val eventDate = null; override val subtitle = null; override val oneLineQuote = null
            }
            withInstance<PlayerProduct>(product); withInstance(ProductAction(product, ActionType.WATCH))
            withParameter<ExoPlayer> { DefaultTrackSelector(app) }; withInstance(BillingCache)
            withInstance(WorkerParameters(UUID.randomUUID(), workDataOf("userId" to "u1", "purchaseToken" to "t1", "orderId" to "o1", "subscriptionId" to "s1"), emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
                Runnable::run, WorkManagerTaskExecutor(Runnable::run), WorkerFactory.getDefaultWorkerFactory(),
                { _, _, _ -> Futures.immediateVoidFuture() }, { _, _, _ -> Futures.immediateVoidFuture() }))
        }
        // Fails on the first definition that cannot be created with these parameters.
        checkKoinModules(appModule, declaration, parameters)
    }
}
