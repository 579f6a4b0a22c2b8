/*
 * Builds Koin dependency-injection definitions and a set of small helpers, all behind one function
 * object that runs a different body for each integer id. Module ids fill a Koin Module with
 * singleton, factory and scoped definitions for view models, Firebase, data stores, networking,
 * billing and media playback. Each definition is indexed under its type, qualifier and scope
 * qualifier, and some are also indexed under extra bound types. The private helpers at the top
 * create and index singleton factories, read the module's created-at-start flag by reflection, and
 * write bind mappings straight into the module's table; singletons join the module's eager list
 * when that flag is set, and two Firebase ones do so unconditionally. Other ids format values as
 * text, configure Json and notification builders, create a coroutine scope tied to a Koin scope,
 * and choose screen transition animations. Every id casts its input to one expected type, so a
 * wrong input throws at that cast.
 */
@file:OptIn(KoinInternalApi::class)

package com.app.tortanex.di

import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.`AnimatedContentTransitionScopeImpl$slideIntoContainer$1`
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.CrossfadeKt
import androidx.compose.animation.`CrossfadeKt$Crossfade$3`
import androidx.compose.animation.EnterTransitionImpl
import androidx.compose.animation.ExitTransitionImpl
import androidx.compose.animation.Slide
import androidx.compose.animation.TransitionData
import androidx.compose.animation.core.`SuspendAnimationKt$animate$3`
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.visibilityThresholdMap
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.ui.draw.`CacheDrawScope$onDrawBehind$1`
import androidx.compose.ui.unit.IntOffset
import androidx.core.app.NotificationCompat
import androidx.datastore.core.DataStore
import androidx.media3.cast.CastPlayer
import androidx.media3.cast.DefaultMediaItemConverter
import androidx.media3.cast.MediaItemConverter
import androidx.media3.common.AudioAttributes
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.app.tortanex.util.CursorUtil
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.zzcm
import com.app.tortanex.PushNotificationManager
import com.app.timelesstoday.common.di.KoinScopeCoroutineKtCurrentCoroutineScope21
import com.app.tortanex.core.data.Analytics
import com.app.tortanex.core.data.auth.FirebaseAuthDataSource
import com.app.tortanex.core.data.auth.LoginRepository
import com.app.tortanex.core.data.auth.LoginRepositoryImpl
import com.app.timelesstoday.core.data.di.DataModuleLambda4
import com.app.timelesstoday.core.data.di.firebaseModule
import com.app.tortanex.core.data.model.User
import com.app.tortanex.core.data.repository.CompositeLanguageCategoriesRepository
import com.app.tortanex.core.data.repository.CompositeLanguageRepository
import com.app.tortanex.core.data.repository.FirebaseUserDataRepository
import com.app.tortanex.core.data.repository.MemoryCachedLanguagesRepository
import com.app.tortanex.core.data.repository.MockSearchHistoryProvider
import com.app.tortanex.core.data.repository.NewsRepositoryImpl
import com.app.tortanex.core.data.repository.OnlineBrowseRepository
import com.app.tortanex.core.data.repository.OnlineCategoriesRepository
import com.app.tortanex.core.data.repository.PurchasesRepository
import com.app.tortanex.core.data.repository.SearchHistoryRepository
import com.app.tortanex.core.data.repository.SupportUrlRepository
import com.app.tortanex.core.data.repository.UserDataRepository
import com.app.tortanex.core.data.repository.UserPreferencesRepository
import com.app.tortanex.core.data.repository.bundles.BundlesRepository
import com.app.tortanex.core.data.repository.livestream.FirebaseLivestreamRepo
import com.app.tortanex.core.data.repository.products.LocalizedProductsRepository
import com.app.tortanex.core.data.repository.products.MemoryProductsCache
import com.app.tortanex.core.data.repository.products.NetworkProductRepository
import com.app.tortanex.core.data.repository.products.ProductRepository
import com.app.tortanex.core.datastore.AuthDataStore
import com.app.tortanex.core.datastore.PreferenceDataStore
import com.app.tortanex.core.datastore.SearchHistoryDataSource
import com.app.tortanex.core.datastore.UnprocessedPurchasesDataSource
import com.app.tortanex.core.datastore.di.DataStores
import com.app.tortanex.core.datastore.di.DataStoreModuleKt.dataStoreModule
import com.app.tortanex.core.model.ApplicationId
import com.app.tortanex.core.model.Language
import com.app.tortanex.core.model.Product
import com.app.tortanex.core.network.JWTProvider
import com.app.tortanex.core.network.JWTProviderWrapper
import com.app.tortanex.core.network.di.networkModule
import com.app.tortanex.core.network.retrofit.ProductApi
import com.app.tortanex.core.network.retrofit.RetrofitNetworkClient
import com.app.tortanex.core.network.retrofit.UserApi
import com.app.tortanex.data.billing.GenUnfinishedPurchasesInformation
import com.app.tortanex.data.billing.GooglePlaySubscriptions
import com.app.tortanex.data.billing.VerifyPurchasesUseCase
import com.app.tortanex.data.player.CastPlayerWrapper
import com.app.tortanex.ui.AppStartScreen
import com.app.tortanex.ui.account.AccountViewModel
import com.app.tortanex.di.AppModuleDefinition as AppModuleLambda7
import com.app.tortanex.di.ApplicationIdDefinition as AppModuleToolsModule13
import com.app.tortanex.di.ViewModelOfLambda as AppModuleViewModelOf
import com.app.tortanex.ui.account.SettingsViewModel
import com.app.tortanex.ui.auth.ui.EmailAuthViewModel
import com.app.tortanex.ui.auth.ui.PhoneAuthViewModel
import com.app.tortanex.ui.bundles.BundleProductViewModel
import com.app.tortanex.ui.discover.CategoryViewModel
import com.app.tortanex.ui.discover.DiscoverViewModel
import com.app.tortanex.ui.discover.SubcategoryPagingViewModel
import com.app.tortanex.ui.discover.SubcategoryViewModel
import com.app.tortanex.ui.discover.browse.BrowseByCountryViewModel
import com.app.tortanex.ui.discover.browse.BrowseByLanguageViewModel
import com.app.tortanex.ui.discover.browse.BrowseByYearViewModel
import com.app.tortanex.ui.discover.browse.BrowseCountryViewModel
import com.app.tortanex.ui.discover.browse.BrowseLanguageViewModel
import com.app.tortanex.ui.discover.browse.BrowseYearViewModel
import com.app.tortanex.ui.discover.topic.TopicsViewModel
import com.app.tortanex.ui.home.HomeViewModel
import com.app.tortanex.ui.home.section.HomeSectionViewModel
import com.app.tortanex.ui.language.LanguagesViewModel
import com.app.tortanex.ui.livestream.LivestreamViewModel
import com.app.tortanex.ui.navigation.MainScreenViewModel
import com.app.tortanex.ui.player.PlayerHostViewModel
import com.app.tortanex.ui.player.PlayerViewModel
import com.app.tortanex.ui.product.ProductDetailsViewModel
import com.app.tortanex.ui.search.SearchViewModel
import com.app.tortanex.ui.store.SubscriptionStoreViewModel
import com.app.tortanex.ui.store.billing.BillingViewModel
import com.bumptech.glide.Glide
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.cast.framework.CastContext
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import okhttp3.OkHttpClient
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.logger.Logger
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope
import org.koin.dsl.ScopeDSL
import org.koin.ext.getFullName
import retrofit2.Converter
import kotlin.math.roundToInt
import kotlin.reflect.KClass

// R8's outline of Koin's `single { }` (a SingleInstanceFactory indexed in the module), and Koin's
// internal root scope qualifier, created-at-start flag and type mapping, through Koin's public API.
private object `NetworkType$EnumUnboxingLocalUtility` {
    /**
     * Wraps a bean definition in a SingleInstanceFactory, indexes it in the module under its
     * primary type, qualifier and scope qualifier, and returns that same factory. Returning it
     * lets the caller still add it to the eager list or append bound types afterwards. Indexing
     * happens before any bind, so the primary key is registered even when no extra type follows.
     */
    fun <T> m(definition: BeanDefinition<T>, module: Module) = SingleInstanceFactory(definition).also { module.indexPrimaryType(it) }
}
/**
 * Qualifier used for every definition meant to resolve from Koin's root scope. It must equal the
 * qualifier Koin gives its own root scope, because lookups build their keys from it and a
 * different value would match nothing.
 */
private val ScopeRegistry.Companion.rootScopeQualifier get() = named("_root_")
/**
 * Reads the module's created-at-start flag by calling its generated getter through reflection on
 * each access. If the Module class has no public method of that name, getMethod throws
 * NoSuchMethodException and registration stops there. The result is cast to Boolean, so a getter
 * returning anything else throws ClassCastException.
 */
private val Module._createdAtStart get() = javaClass.getMethod("get_createdAtStart").invoke(this) as Boolean
/**
 * Writes a type key straight into the module's mapping table and replaces any factory already
 * stored under that key, with no check and no error. Bind steps use it so that a secondary type
 * resolves to a factory that already exists.
 */
private fun Module.saveMapping(mapping: String, factory: InstanceFactory<*>) { mappings[mapping] = factory }

/**
 * One function object whose behaviour is chosen by classId: code creates it with an id and invokes
 * it with one argument. Ids 0, 8, 9, 13, 14, 21, 22, 23 and 24 expect a Module and fill it; 3
 * expects a Scope; 4 and 20 expect a ScopeDSL; the rest convert or configure a single value.
 * classId is a val, so one instance runs the same branch on every call.
 */
class AppModuleLambda0(val classId: Int) : (Any?) -> Any? {

    /**
     * Fills a module with the cast playback definitions: CastContext, CastPlayer and
     * CastPlayerWrapper as singletons, and DefaultMediaItemConverter as a factory that can also be
     * reached as MediaItemConverter. It returns Unit because it serves as a module body.
     */
    private fun registerPlayerModule(input: Any?): Any? {
        val module = input as Module
        // The definition lambda is only stored here. Koin runs it when a CastContext is first
        // requested, or when it creates the module's eager instances.
        val lambda1 = AppModuleLambda7(4)
        val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
        // One Singleton kind value is shared by the three singleton definitions, while the
        // converter gets its own Factory kind.
        val kind = Kind.Singleton
        val factory = `NetworkType$EnumUnboxingLocalUtility`.m(
            BeanDefinition(
                scopeQualifier = rootScopeQualifier,
                primaryType = CastContext::class,
                qualifier = null,
                definition = lambda1,
                kind = kind
            ), module
        )
        // The flag is read once, through reflection, and that one value decides whether each of
        // the three singletons joins the eager list. The converter factory is not added to the
        // list in either case.
        val createdAtStart = module._createdAtStart
        if (createdAtStart) {
            module.eagerInstances.add(factory)
        }

        val lambda2 = AppModuleLambda7(5)
        val kind1 = Kind.Factory
        // DefaultMediaItemConverter is a factory, so each request builds a new converter instead
        // of sharing one.
        val definition = BeanDefinition(
            scopeQualifier = rootScopeQualifier,
            primaryType = DefaultMediaItemConverter::class,
            qualifier = null,
            definition = lambda2,
            kind = kind1
        )
        // This factory is built and indexed by hand instead of through the singleton helper,
        // because that helper only creates SingleInstanceFactory.
        val factory1: InstanceFactory<*> = FactoryInstanceFactory(beanDefinition = definition)
        module.indexPrimaryType(factory1)
        val orCreateKotlinClass = MediaItemConverter::class
        val beanDefinition = factory1.beanDefinition
        // Appending MediaItemConverter to the secondary types and saving a mapping for it makes a
        // request for the interface return this same factory. The key takes the definition's null
        // qualifier and root scope qualifier, so the interface resolves without a qualifier from
        // the root scope.
        beanDefinition.secondaryTypes = beanDefinition.secondaryTypes + orCreateKotlinClass
        module.saveMapping(
            indexKey(
                orCreateKotlinClass,
                beanDefinition.qualifier,
                beanDefinition.scopeQualifier
            ), factory = factory1
        )

        val lambda3 = AppModuleLambda7(6)
        val factory2 = `NetworkType$EnumUnboxingLocalUtility`.m(
            BeanDefinition(
                scopeQualifier = rootScopeQualifier,
                primaryType = CastPlayer::class,
                qualifier = null,
                definition = lambda3,
                kind = kind
            ), module
        )
        if (createdAtStart) {
            module.eagerInstances.add(factory2)
        }

        // CastPlayerWrapper is indexed under its own class only, with no bound interface, so
        // callers must ask for CastPlayerWrapper itself.
        val lambda4 = AppModuleLambda7(7)
        val factory3 = `NetworkType$EnumUnboxingLocalUtility`.m(
            BeanDefinition(
                scopeQualifier = rootScopeQualifier,
                primaryType = CastPlayerWrapper::class,
                qualifier = null,
                definition = lambda4,
                kind = kind
            ), module
        )
        if (createdAtStart) {
            module.eagerInstances.add(factory3)
        }
        return Unit
    }

    /**
     * Chooses the enter and exit animation for an AnimatedContent change from the target screen.
     * Going to HomeScreen gives a fade plus a vertical slide; any other target gives a fade plus a
     * slide picked by the scope's direction checks and driven by spring specs. The input must be
     * the scope implementation class, because the direction checks and the slideIntoContainer
     * helper below work on that class.
     */
    private fun animatedContentTransform(input: Any?): ContentTransform {
        val transitionScope = input as AnimatedContentTransitionScopeImpl<*>
        // Only the target state is examined; the screen being left does not affect which branch
        // runs.
        val targetState = transitionScope.targetState
        val screen = AppStartScreen.HomeScreen
        // packed IntOffset(1, 1), used as the springs' visibility threshold
        val packedThreshold = CursorUtil.IntOffset(1, 1)
        // Worked case: returning to HomeScreen from any other screen takes this branch, so the
        // same vertical motion is used no matter where navigation came from.
        return if (targetState == screen) {
            // Enter combines a default fade-in with a vertical slide whose start offset comes from
            // id 27, which is 40 percent of the content height, rounded. For content 2000 px tall,
            // the new screen starts 800 px below its final place and moves up while it fades in.
            val enter = fadeIn().plus(
                slideInVertically(
                    initialOffsetY = AppModuleLambda0(27) as (Int) -> Int
                )
            )
            // Exit uses id 28, which is 20 percent of the height. The same 2000 px content moves
            // 400 px downward while fading out, a shorter travel than the enter slide.
            val exit =
                fadeOut().plus(slideOutVertically(targetOffsetY = AppModuleLambda0(28) as (Int) -> Int))
            // Only enter and exit are given, so the size transform and z-index keep
            // ContentTransform's defaults.
            ContentTransform(targetContentEnter = enter, initialContentExit = exit)
        } else {
            // This fade-in uses fadeIn's own default spec; only the slide part uses the spring
            // built below.
            val fadeInTransition = fadeIn()
            val thresholdMap = visibilityThresholdMap
            // A spring given only a visibility threshold keeps its default damping ratio and
            // stiffness, so the slide settles without overshoot at medium stiffness. The threshold
            // decides when an offset counts as close enough to stop.
            val spec =
                spring(visibilityThreshold = IntOffset(packedThreshold))
            // initialOffset is the value handed to every enter branch; which branch uses it
            // depends on the checks that follow.
            val initialOffset = `CrossfadeKt$Crossfade$3`.`INSTANCE$3`
            val slideInTransition: EnterTransitionImpl
            // The checks run in order and the first that holds wins. Each matching branch passes
            // the scope, initialOffset and its own index to the slideIntoContainer helper, wraps
            // the result, and pairs it with the spring in a Slide inside fresh TransitionData.
            // When no check holds, enter is a plain fade with no slide.
            if (transitionScope.isLeft_gWo6LJ4(2)) {
                // The enter branches pass indices 0, 1, 2 and 3 in order, which tells the helper
                // which offset computation this branch uses.
                val offsetForDirection = `AnimatedContentTransitionScopeImpl$slideIntoContainer$1`(
                    initialOffset,
                    transitionScope,
                    0
                )
                val slideOffset = `SuspendAnimationKt$animate$3`(1, offsetForDirection)
                val none = EnterTransitionImpl.None
                val slide =
                    Slide(slideOffset, spec)
                val data = TransitionData(slide = slide)
                // TransitionData here sets only the slide, so this part has no fade, scale or size
                // change; the fade comes from the separate fadeIn added afterwards.
                slideInTransition = EnterTransitionImpl(data)
            } else if (transitionScope.isRight_gWo6LJ4(2)) {
                val offsetForDirection = `AnimatedContentTransitionScopeImpl$slideIntoContainer$1`(
                    initialOffset,
                    transitionScope,
                    1
                )
                val slideOffset = `SuspendAnimationKt$animate$3`(1, offsetForDirection)
                val none = EnterTransitionImpl.None
                val slide =
                    Slide(slideOffset, spec)
                val data = TransitionData(slide = slide)
                slideInTransition = EnterTransitionImpl(data)
            } else if (CrossfadeKt.equals_impl0(2, 2)) {
                val offsetForDirection = `AnimatedContentTransitionScopeImpl$slideIntoContainer$1`(
                    initialOffset,
                    transitionScope,
                    2
                )
                val slideOffset = `CacheDrawScope$onDrawBehind$1`(5, offsetForDirection)
                val none = EnterTransitionImpl.None
                val slide =
                    Slide(slideOffset, spec)
                val data = TransitionData(slide = slide)
                slideInTransition = EnterTransitionImpl(data)
            } else if (CrossfadeKt.equals_impl0(2, 3)) {
                val offsetForDirection = `AnimatedContentTransitionScopeImpl$slideIntoContainer$1`(
                    initialOffset,
                    transitionScope,
                    3
                )
                val slideOffset = `CacheDrawScope$onDrawBehind$1`(5, offsetForDirection)
                val none = EnterTransitionImpl.None
                val slide =
                    Slide(slideOffset, spec)
                val data = TransitionData(slide = slide)
                slideInTransition = EnterTransitionImpl(data)
            } else {
                // EnterTransitionImpl.None adds nothing, so adding it to the fade leaves the fade
                // unchanged.
                slideInTransition = EnterTransitionImpl.None
            }
            // plus merges the two transitions so the fade and the slide run together, each with
            // its own animation spec.
            val enterTransition = fadeInTransition.plus(slideInTransition)
            val fadeOutTransition = fadeOut()
            // A second spring with the same settings as the first drives the exit slide.
            val spec1 =
                spring(visibilityThreshold = IntOffset(packedThreshold))
            // targetOffset feeds the exit branches. Compared with enter, the argument order is
            // swapped so that the scope comes first, and the indices are 4 to 7 instead of 0 to 3.
            val targetOffset = `CrossfadeKt$Crossfade$3`.`INSTANCE$4`
            val slideOutTransition: ExitTransitionImpl
            // Exit selection mirrors enter but gives the checks 3 instead of 2. The first match
            // builds a Slide for ExitTransitionImpl, and when nothing matches the result is
            // ExitTransitionImpl.None.
            if (transitionScope.isLeft_gWo6LJ4(3)) {
                val offsetForDirection = `AnimatedContentTransitionScopeImpl$slideIntoContainer$1`(
                    transitionScope,
                    targetOffset,
                    4
                )
                val slideOffset = `SuspendAnimationKt$animate$3`(2, offsetForDirection)
                val none = ExitTransitionImpl.None
                val slide =
                    Slide(slideOffset, spec1)
                val data = TransitionData(slide = slide)
                slideOutTransition = ExitTransitionImpl(data)
            } else if (transitionScope.isRight_gWo6LJ4(3)) {
                val offsetForDirection = `AnimatedContentTransitionScopeImpl$slideIntoContainer$1`(
                    transitionScope,
                    targetOffset,
                    5
                )
                val slideOffset = `SuspendAnimationKt$animate$3`(2, offsetForDirection)
                val none = ExitTransitionImpl.None
                val slide =
                    Slide(slideOffset, spec1)
                val data = TransitionData(slide = slide)
                slideOutTransition = ExitTransitionImpl(data)
            } else if (CrossfadeKt.equals_impl0(3, 2)) {
                val offsetForDirection = `AnimatedContentTransitionScopeImpl$slideIntoContainer$1`(
                    transitionScope,
                    targetOffset,
                    6
                )
                // As on the enter side, the last two exit branches wrap their offsets with the
                // onDrawBehind class, here at code 6.
                val slideOffset = `CacheDrawScope$onDrawBehind$1`(6, offsetForDirection)
                val none = ExitTransitionImpl.None
                val slide =
                    Slide(slideOffset, spec1)
                val data = TransitionData(slide = slide)
                slideOutTransition = ExitTransitionImpl(data)
            } else if (CrossfadeKt.equals_impl0(3, 3)) {
                val offsetForDirection = `AnimatedContentTransitionScopeImpl$slideIntoContainer$1`(
                    transitionScope,
                    targetOffset,
                    7
                )
                val slideOffset = `CacheDrawScope$onDrawBehind$1`(6, offsetForDirection)
                val none = ExitTransitionImpl.None
                val slide =
                    Slide(slideOffset, spec1)
                val data = TransitionData(slide = slide)
                slideOutTransition = ExitTransitionImpl(data)
            } else {
                slideOutTransition = ExitTransitionImpl.None
            }
            // The old content fades out and slides at the same time, along the direction picked
            // above.
            val exitTransition = fadeOutTransition.plus(slideOutTransition)

            // This pair is the transform for every target other than HomeScreen.
            ContentTransform(enterTransition, exitTransition)
        }
    }

    /**
     * Entry point for every use of this object: it runs the branch for classId on p1 and returns
     * that branch's result. Registration and configuration branches return Unit; formatters return
     * text; id 3 returns a CoroutineScope, 10 and 11 a nullable user id, 26 a ContentTransform,
     * and 27 and 28 an Int.
     */
    override fun invoke(p1: Any?): Any? {
        val input = p1
        // Each id is a fixed contract between where the object is created and what it receives; an
        // id used with a different input type fails at its first cast.
        when (classId) {
            0 -> {
                // Registers the screen view models. Every definition in this branch has the
                // Factory kind, so Koin keeps none of them and each get returns a new instance.
                val module = input as Module
                val homeViewModelOf = AppModuleViewModelOf(2, 0)
                // The root qualifier and the Factory kind are computed once and shared by every
                // definition in this branch.
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                val kind = Kind.Factory
                var orCreateKotlinClass = HomeViewModel::class
                val definition = BeanDefinition(
                    scopeQualifier = rootScopeQualifier,
                    primaryType = orCreateKotlinClass,
                    qualifier = null,
                    definition = homeViewModelOf,
                    kind = kind
                )
                // Indexed by primary type only, with no secondary interface, so each view model is
                // found only by its own concrete class.
                module.indexPrimaryType(FactoryInstanceFactory(beanDefinition = definition))
                // end of viewModelOf ( ::HomeViewModel )

                val lambda2 = AppModuleLambda3(18)
                // Definitions written with viewModelOf use the ViewModelOf object with an index,
                // while those written with viewModel { } use an AppModuleLambda3 id. Both are
                // stored the same way and differ only in the lambda Koin runs to create the
                // instance.
                var orCreateKotlinClass1 = HomeSectionViewModel::class
                val definition1 = BeanDefinition(
                    scopeQualifier = rootScopeQualifier,
                    primaryType = orCreateKotlinClass1,
                    qualifier = null,
                    definition = lambda2,
                    kind = kind
                )
                module.indexPrimaryType(FactoryInstanceFactory(beanDefinition = definition1))
                // end of viewModel {  }

                val mainScreenViewModelOf = AppModuleViewModelOf(2, 10)
                var orCreateKotlinClass2 = MainScreenViewModel::class
                val definition2 = BeanDefinition(
                    scopeQualifier = rootScopeQualifier,
                    primaryType = orCreateKotlinClass2,
                    qualifier = null,
                    definition = mainScreenViewModelOf,
                    kind = kind
                )
                val factory = FactoryInstanceFactory(beanDefinition = definition2)
                module.indexPrimaryType(factory)
                // end of viewModelOf ( ::MainScreenViewModel )

                val languagesViewModelOf = AppModuleViewModelOf(2, 11)
                var orCreateKotlinClass3 = LanguagesViewModel::class
                val definition3 = BeanDefinition(
                    scopeQualifier = rootScopeQualifier,
                    primaryType = orCreateKotlinClass3,
                    qualifier = null,
                    definition = languagesViewModelOf,
                    kind = kind
                )
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = definition3
                    )
                )
                // end of viewModelOf ( ::LanguagesViewModel )

                val qualifier = named("product")
                // Opens a scope section for the product qualifier and fills it through id 20.
                // ProductDetailsViewModel therefore resolves only from a Koin scope created with
                // this qualifier, and asking the root scope for it finds no definition.
                module.scope(qualifier) { AppModuleLambda0(20)(this) }
                // end of scope<T>()

                val playerHostViewModelOf = AppModuleViewModelOf(2, 12)
                var orCreateKotlinClass4 = PlayerHostViewModel::class
                val definition4 = BeanDefinition(
                    scopeQualifier = rootScopeQualifier,
                    primaryType = orCreateKotlinClass4,
                    qualifier = null,
                    definition = playerHostViewModelOf,
                    kind = kind
                )
                module.indexPrimaryType(FactoryInstanceFactory(beanDefinition = definition4))
                // end of viewModelOf ( ::PlayerHostViewModel )

                val lambda4 = AppModuleLambda3(19)
                // PlayerViewModel and PlayerHostViewModel have separate factory keys, so resolving
                // one does not return the other.
                var orCreateKotlinClass5 = PlayerViewModel::class
                val definition5 = BeanDefinition(
                    scopeQualifier = rootScopeQualifier,
                    primaryType = orCreateKotlinClass5,
                    qualifier = null,
                    definition = lambda4,
                    kind = kind
                )
                module.indexPrimaryType(FactoryInstanceFactory(beanDefinition = definition5))
                // end of viewModel {  }

                val discoverViewModelOf = AppModuleViewModelOf(2, 13)
                var orCreateKotlinClass6 = DiscoverViewModel::class
                val definition6 = BeanDefinition(
                    scopeQualifier = rootScopeQualifier,
                    primaryType = orCreateKotlinClass6,
                    qualifier = null,
                    definition = discoverViewModelOf,
                    kind = kind
                )
                val factory2 = FactoryInstanceFactory(beanDefinition = definition6)
                module.indexPrimaryType(factory2)
                // end of viewModelOf ( ::DiscoverViewModel )

                val topicsViewModelOf = AppModuleViewModelOf(2, 14)
                var orCreateKotlinClass7 = TopicsViewModel::class
                val definition7 = BeanDefinition(
                    scopeQualifier = rootScopeQualifier,
                    primaryType = orCreateKotlinClass7,
                    qualifier = null,
                    definition = topicsViewModelOf,
                    kind = kind
                )
                val factory3 = FactoryInstanceFactory(beanDefinition = definition7)
                module.indexPrimaryType(factory3)
                // end of viewModelOf ( ::TopicsViewModel )

                val lambda6 = AppModuleLambda3(20)
                var orCreateKotlinClass8 = CategoryViewModel::class
                val definition8 = BeanDefinition(
                    scopeQualifier = rootScopeQualifier,
                    primaryType = orCreateKotlinClass8,
                    qualifier = null,
                    definition = lambda6,
                    kind = kind
                )
                module.indexPrimaryType(FactoryInstanceFactory(beanDefinition = definition8))
                // end of viewModel {  }

                val browseByLanguageViewModelOf = AppModuleViewModelOf(2, 15)
                // Browse models come in pairs for language, year and country. The BrowseBy model
                // uses a viewModelOf definition and the Browse model a viewModel lambda, and each
                // pair is two unrelated factory keys.
                var orCreateKotlinClass9 = BrowseByLanguageViewModel::class
                val definition9 = BeanDefinition(
                    scopeQualifier = rootScopeQualifier,
                    primaryType = orCreateKotlinClass9,
                    qualifier = null,
                    definition = browseByLanguageViewModelOf,
                    kind = kind
                )
                val factory4 = FactoryInstanceFactory(beanDefinition = definition9)
                module.indexPrimaryType(factory4)
                // end of viewModelOf ( ::BrowseByLanguageViewModel )

                val lambda8 = AppModuleLambda3(21)
                var orCreateKotlinClass10 = SubcategoryViewModel::class
                val definition10 = BeanDefinition(
                    scopeQualifier = rootScopeQualifier,
                    primaryType = orCreateKotlinClass10,
                    qualifier = null,
                    definition = lambda8,
                    kind = kind
                )
                module.indexPrimaryType(FactoryInstanceFactory(beanDefinition = definition10))
                // end of viewModel {  }

                val lambda9 = AppModuleLambda3(22)
                var orCreateKotlinClass11 = BrowseLanguageViewModel::class
                val definition11 = BeanDefinition(
                    scopeQualifier = rootScopeQualifier,
                    primaryType = orCreateKotlinClass11,
                    qualifier = null,
                    definition = lambda9,
                    kind = kind
                )
                module.indexPrimaryType(FactoryInstanceFactory(beanDefinition = definition11))
                // end of viewModel {  }

                val browseByYearViewModelOf = AppModuleViewModelOf(2, 16)
                var orCreateKotlinClass12 = BrowseByYearViewModel::class
                val definition12 = BeanDefinition(
                    scopeQualifier = rootScopeQualifier,
                    primaryType = orCreateKotlinClass12,
                    qualifier = null,
                    definition = browseByYearViewModelOf,
                    kind = kind
                )
                val factory5 = FactoryInstanceFactory(beanDefinition = definition12)
                module.indexPrimaryType(factory5)
                // end of viewModelOf ( ::BrowseByYearViewModel )

                val lambda11 = AppModuleLambda3(23)
                var orCreateKotlinClass13 = BrowseYearViewModel::class
                val definition13 = BeanDefinition(
                    scopeQualifier = rootScopeQualifier,
                    primaryType = orCreateKotlinClass13,
                    qualifier = null,
                    definition = lambda11,
                    kind = kind
                )
                module.indexPrimaryType(FactoryInstanceFactory(beanDefinition = definition13))
                // end of viewModel {  }

                val browseByCountryViewModelOf = AppModuleViewModelOf(2, 17)
                var orCreateKotlinClass14 = BrowseByCountryViewModel::class
                val definition14 = BeanDefinition(
                    scopeQualifier = rootScopeQualifier,
                    primaryType = orCreateKotlinClass14,
                    qualifier = null,
                    definition = browseByCountryViewModelOf,
                    kind = kind
                )
                val factory6 = FactoryInstanceFactory(beanDefinition = definition14)
                module.indexPrimaryType(factory6)
                // end of viewModelOf ( ::BrowseByCountryViewModel )

                val lambda13 = AppModuleLambda3(24)
                var orCreateKotlinClass15 = BrowseCountryViewModel::class
                val definition15 = BeanDefinition(
                    scopeQualifier = rootScopeQualifier,
                    primaryType = orCreateKotlinClass15,
                    qualifier = null,
                    definition = lambda13,
                    kind = kind
                )
                module.indexPrimaryType(FactoryInstanceFactory(beanDefinition = definition15))
                // end of viewModel {  }

                val searchViewModelOf = AppModuleViewModelOf(2, 1)
                // SearchViewModel and the account, store, settings, auth, livestream, billing and
                // bundle models after it use viewModelOf definitions with indices 1 to 9.
                // SubcategoryPagingViewModel sits between them with its own lambda, and
                // registration order does not affect lookups because each model has its own type
                // key.
                var orCreateKotlinClass16 = SearchViewModel::class
                val definition16 = BeanDefinition(
                    scopeQualifier = rootScopeQualifier,
                    primaryType = orCreateKotlinClass16,
                    qualifier = null,
                    definition = searchViewModelOf,
                    kind = kind
                )
                val factory7 = FactoryInstanceFactory(beanDefinition = definition16)
                module.indexPrimaryType(factory7)
                // end of viewModelOf ( ::SearchViewModel )

                val accountViewModelOf = AppModuleViewModelOf(2, 2)
                var orCreateKotlinClass17 = AccountViewModel::class
                val definition17 = BeanDefinition(
                    scopeQualifier = rootScopeQualifier,
                    primaryType = orCreateKotlinClass17,
                    qualifier = null,
                    definition = accountViewModelOf,
                    kind = kind
                )
                val factory8 = FactoryInstanceFactory(beanDefinition = definition17)
                module.indexPrimaryType(factory8)
                // end of viewModelOf ( ::AccountViewModel )

                val lambda16 = AppModuleLambda3(25)
                // SubcategoryPagingViewModel is separate from SubcategoryViewModel, so a screen
                // asking for one does not receive the other.
                var orCreateKotlinClass18 = SubcategoryPagingViewModel::class
                val definition18 = BeanDefinition(
                    scopeQualifier = rootScopeQualifier,
                    primaryType = orCreateKotlinClass18,
                    qualifier = null,
                    definition = lambda16,
                    kind = kind
                )
                module.indexPrimaryType(FactoryInstanceFactory(beanDefinition = definition18))
                // end of viewModel {  }

                val subscriptionStoreViewModelOf = AppModuleViewModelOf(2, 3)
                var orCreateKotlinClass19 = SubscriptionStoreViewModel::class
                val definition19 = BeanDefinition(
                    scopeQualifier = rootScopeQualifier,
                    primaryType = orCreateKotlinClass19,
                    qualifier = null,
                    definition = subscriptionStoreViewModelOf,
                    kind = kind
                )
                val factory9 = FactoryInstanceFactory(beanDefinition = definition19)
                module.indexPrimaryType(factory9)
                // end of viewModelOf ( ::SubscriptionStoreViewModel )

                val settingsViewModelOf = AppModuleViewModelOf(2, 4)
                var orCreateKotlinClass20 = SettingsViewModel::class
                val definition20 = BeanDefinition(
                    scopeQualifier = rootScopeQualifier,
                    primaryType = orCreateKotlinClass20,
                    qualifier = null,
                    definition = settingsViewModelOf,
                    kind = kind
                )
                val factory10 = FactoryInstanceFactory(beanDefinition = definition20)
                module.indexPrimaryType(factory10)
                // end of viewModelOf ( ::SettingsViewModel )

                val emailAuthViewModelOf = AppModuleViewModelOf(2, 5)
                var orCreateKotlinClass21 = EmailAuthViewModel::class
                val definition21 = BeanDefinition(
                    scopeQualifier = rootScopeQualifier,
                    primaryType = orCreateKotlinClass21,
                    qualifier = null,
                    definition = emailAuthViewModelOf,
                    kind = kind
                )
                val factory11 = FactoryInstanceFactory(beanDefinition = definition21)
                module.indexPrimaryType(factory11)
                // end of viewModelOf ( ::EmailAuthViewModel )

                val phoneAuthViewModelOf = AppModuleViewModelOf(2, 6)
                var orCreateKotlinClass22 = PhoneAuthViewModel::class
                val definition22 = BeanDefinition(
                    scopeQualifier = rootScopeQualifier,
                    primaryType = orCreateKotlinClass22,
                    qualifier = null,
                    definition = phoneAuthViewModelOf,
                    kind = kind
                )
                val factory12 = FactoryInstanceFactory(beanDefinition = definition22)
                module.indexPrimaryType(factory12)
                // end of viewModelOf ( ::PhoneAuthViewModel )

                val livestreamViewModelOf = AppModuleViewModelOf(2, 7)
                var orCreateKotlinClass23 = LivestreamViewModel::class
                val definition23 = BeanDefinition(
                    scopeQualifier = rootScopeQualifier,
                    primaryType = orCreateKotlinClass23,
                    qualifier = null,
                    definition = livestreamViewModelOf,
                    kind = kind
                )
                val factory13 = FactoryInstanceFactory(beanDefinition = definition23)
                module.indexPrimaryType(factory13)
                // end of viewModelOf ( ::LivestreamViewModel )

                val billingViewModelOf = AppModuleViewModelOf(2, 8)
                var orCreateKotlinClass24 = BillingViewModel::class
                val definition24 = BeanDefinition(
                    scopeQualifier = rootScopeQualifier,
                    primaryType = orCreateKotlinClass24,
                    qualifier = null,
                    definition = billingViewModelOf,
                    kind = kind
                )
                val factory14 = FactoryInstanceFactory(beanDefinition = definition24)
                module.indexPrimaryType(factory14)
                // end of viewModelOf ( ::BillingViewModel )

                val bundleProductViewModelOf = AppModuleViewModelOf(2, 9)
                // BundleProductViewModel uses the root qualifier, so the product scope section
                // opened earlier does not affect how it resolves.
                var orCreateKotlinClass25 = BundleProductViewModel::class
                val definition25 = BeanDefinition(
                    scopeQualifier = rootScopeQualifier,
                    primaryType = orCreateKotlinClass25,
                    qualifier = null,
                    definition = bundleProductViewModelOf,
                    kind = kind
                )
                val factory15 = FactoryInstanceFactory(beanDefinition = definition25)
                module.indexPrimaryType(factory15)
                // end of viewModelOf ( ::BundleProductViewModel )

                return Unit
            }

            // Accepts a notification builder and applies no settings, so a notification built
            // through this id keeps whatever the builder already holds.
            1 -> {
                val builder = input as NotificationCompat.Builder
                return Unit
            }

            // Routes a notification to the marketing channel, group and promo category. On Android
            // 8 and later, a channel with this id must already be created, or the system does not
            // show the notification.
            2 -> {
                val builder = input as NotificationCompat.Builder
                builder.setChannelId("com.app.timelesstoday.CHANNEL_MARKETING")
                // Notifications that share this group key can be bundled together by the system.
                builder.setGroup("com.app.timelesstoday.CHANNEL_MARKETING_GROUP")
                // CATEGORY_PROMO marks the notification as promotional, which the system may use
                // when ranking or filtering it.
                builder.setCategory(NotificationCompat.CATEGORY_PROMO)
                return Unit
            }

            // Creates a coroutine scope owned by a Koin scope. SupervisorJob keeps one failed
            // child from cancelling its siblings or the scope itself.
            3 -> {
                val scope = input as Scope
                // The name comes from the Scope class, not from the instance, so every coroutine
                // scope made here carries the same coroutine name.
                val fullName = Scope::class.getFullName()
                val coroutineScope = CoroutineScope(SupervisorJob() + CoroutineName(fullName))
                // The callback holds the same coroutine scope that is returned, together with its
                // name. Registering it on the Koin scope lets Koin call it when that scope closes.
                val closeCallback = KoinScopeCoroutineKtCurrentCoroutineScope21(coroutineScope, fullName)
                scope.registerCallback(closeCallback)
                return coroutineScope
            }
            // Fills a scope section with Scoped definitions. Each scope opened with this section's
            // qualifier gets its own Json and Logger, created on first request inside it and
            // dropped when that scope closes.
            4 -> {
                val dsl = input as ScopeDSL
                val lambda1 =
                    DataModuleLambda4(1)

                val kind1 = Kind.Scoped
                var orCreateKotlinClass26 = Json::class
                // Both definitions use the section's qualifier instead of the root one, so they do
                // not clash with the root singleton Logger from id 14; their keys differ in the
                // scope qualifier.
                val qualifier = dsl.scopeQualifier
                val definition26 = BeanDefinition(
                    scopeQualifier = qualifier,
                    primaryType = orCreateKotlinClass26,
                    qualifier = null,
                    definition = lambda1,
                    kind = kind1
                )
                val factory16 = ScopedInstanceFactory(beanDefinition = definition26)
                // The definitions go into the module that owns the scope section, which is where
                // Koin looks up scoped keys.
                var module1 = dsl.module
                module1.indexPrimaryType(factory16)

                val lambda2 =
                    DataModuleLambda4(2)

                val kind2 = Kind.Scoped
                var orCreateKotlinClass27 = Logger::class
                val definition27 = BeanDefinition(
                    scopeQualifier = qualifier,
                    primaryType = orCreateKotlinClass27,
                    qualifier = null,
                    definition = lambda2,
                    kind = kind2
                )
                val factory17 = ScopedInstanceFactory(beanDefinition = definition27)
                module1.indexPrimaryType(factory17)

                return Unit
            }

            // Configures Json for loose parsing and readable output. isLenient accepts unquoted
            // string literals and quoted booleans, ignoreUnknownKeys skips fields the target class
            // lacks, prettyPrint indents output, and encodeDefaults writes properties even at
            // their default value. explicitNulls false leaves null properties out when encoding
            // and treats absent nullable fields as null when decoding.
            5 -> {
                val builder = input as JsonBuilder
                builder.isLenient = true
                builder.ignoreUnknownKeys = true
                builder.prettyPrint = true
                builder.encodeDefaults = true
                builder.explicitNulls = false
                return Unit
            }

            // Formats a pair as braces around first and second joined by a colon; for example,
            // Pair(a, 1) gives { a : 1 }, and null parts print as null.
            6 -> {
                val pair = input as Pair<*, *>
                return "{ ${pair.first} : ${pair.second} }"
            }

            // Same format as id 6, so both ids give identical text for the same pair.
            7 -> {
                val pair = input as Pair<*, *>
                return "{ ${pair.first} : ${pair.second} }"
            }

            // Registers Firebase singletons. FirebaseApp and Analytics are put on the eager list
            // unconditionally, so Koin creates them with the eager instances even when the module
            // is not marked created-at-start. The other Firebase entries follow the flag.
            8 -> {
                val module = input as Module
                val lambda1 = DataModuleLambda4(14)

                val kind3 = Kind.Singleton
                var orCreateKotlinClass28 = FirebaseApp::class
                val rootScopeQualifier1 = ScopeRegistry.rootScopeQualifier
                val factory18 = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = rootScopeQualifier1,
                        primaryType = orCreateKotlinClass28,
                        qualifier = null,
                        definition = lambda1,
                        kind = kind3
                    ), module
                )
                module.eagerInstances.add(factory18)
                // end of single { }

                val lambda2 =
                    DataModuleLambda4(15)

                val kind4 = Kind.Singleton
                var orCreateKotlinClass29 = FirebaseAuth::class
                val factory19 = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = rootScopeQualifier1,
                        primaryType = orCreateKotlinClass29,
                        qualifier = null,
                        definition = lambda2,
                        kind = kind4
                    ), module
                )
                // The flag is read after FirebaseApp is already on the eager list, so it only
                // affects the definitions from FirebaseAuth onward.
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(factory19)
                }
                // end of single { }

                val lambda3 =
                    DataModuleLambda4(16)

                val kind5 = Kind.Singleton
                var orCreateKotlinClass30 = FirebaseDatabase::class
                val factory20 = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = rootScopeQualifier1,
                        primaryType = orCreateKotlinClass30,
                        qualifier = null,
                        definition = lambda3,
                        kind = kind5
                    ), module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory20)
                }
                // end of single { }

                val lambda4 =
                    DataModuleLambda4(17)

                val kind6 = Kind.Singleton
                var orCreateKotlinClass31 = FirebaseAuthDataSource::class
                val factory21 = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = rootScopeQualifier1,
                        primaryType = orCreateKotlinClass31,
                        qualifier = null,
                        definition = lambda4,
                        kind = kind6
                    ), module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory21)
                }
                // end of single { }

                val lambda5 =
                    DataModuleLambda4(18)

                val kind7 = Kind.Singleton
                var orCreateKotlinClass32 = FirebaseUserDataRepository::class
                val factory22 = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = rootScopeQualifier1,
                        primaryType = orCreateKotlinClass32,
                        qualifier = null,
                        definition = lambda5,
                        kind = kind7
                    ), module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory22)
                }
                // end of single ( ::T binds <T> )
                // bind ( class : KClass <T> )

                var orCreateKotlinClass33 = UserDataRepository::class
                // Binding UserDataRepository to the FirebaseUserDataRepository factory makes both
                // types resolve to the same singleton. The mapping key carries the definition's
                // null qualifier, so the interface resolves without a qualifier.
                val beanDefinition = factory22.beanDefinition
                beanDefinition.secondaryTypes = beanDefinition.secondaryTypes + orCreateKotlinClass33
                module.saveMapping(
                    indexKey(
                        orCreateKotlinClass33,
                        beanDefinition.qualifier,
                        beanDefinition.scopeQualifier
                    ), factory = factory22
                )

                val lambda6 =
                    DataModuleLambda4(19)

                val kind8 = Kind.Singleton
                var orCreateKotlinClass34 = FirebaseFirestore::class
                val factory23 = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = rootScopeQualifier1,
                        primaryType = orCreateKotlinClass34,
                        qualifier = null,
                        definition = lambda6,
                        kind = kind8
                    ), module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory23)
                }

                // end of single { }

                val lambda7 =
                    DataModuleLambda4(20)

                val kind9 = Kind.Singleton
                var orCreateKotlinClass35 = Analytics::class
                val factory24 = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = rootScopeQualifier1,
                        primaryType = orCreateKotlinClass35,
                        qualifier = null,
                        definition = lambda7,
                        kind = kind9
                    ), module
                )
                module.eagerInstances.add(factory24)
                return Unit
            }

            // Registers the data-layer repositories as root singletons, then pulls in the network,
            // data store and Firebase modules. The created-at-start flag is read once for the
            // whole branch and decides eager creation for each singleton here.
            9 -> {
                val module = input as Module
                val lambda1 = DataModuleLambda4(0)
                val kind10 = Kind.Singleton
                var orCreateKotlinClass36 =
                    MemoryCachedLanguagesRepository::class

                val rootScopeQualifier2 = ScopeRegistry.rootScopeQualifier

                val factory25 = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = rootScopeQualifier2,
                        primaryType = orCreateKotlinClass36,
                        qualifier = null,
                        definition = lambda1,
                        kind = kind10
                    ), module
                )
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(factory25)
                }
                // end of single { }

                val lambda2 =
                    DataModuleLambda4(5)

                val kind11 = Kind.Singleton
                // Koin builds singletons lazily by key, so a definition here may use one
                // registered later in this branch or in an included module, as long as that key
                // exists by the time the instance is created.
                var orCreateKotlinClass42 = CompositeLanguageRepository::class
                val factory26 = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = rootScopeQualifier2,
                        primaryType = orCreateKotlinClass42,
                        qualifier = null,
                        definition = lambda2,
                        kind = kind11
                    ), module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory26)
                }
                // end of single { }

                val lambda3 =
                    DataModuleLambda4(6)

                val kind12 = Kind.Singleton
                var orCreateKotlinClass37 =
                    LocalizedProductsRepository::class
                val factory27 = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = rootScopeQualifier2,
                        primaryType = orCreateKotlinClass37,
                        qualifier = null,
                        definition = lambda3,
                        kind = kind12
                    ), module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory27)
                }
                // end of single { }

                val lambda4 =
                    DataModuleLambda4(7)

                val kind13 = Kind.Singleton
                // MemoryProductsCache is a singleton, so whatever state it holds is shared by
                // every consumer for as long as Koin runs.
                var orCreateKotlinClass38 = MemoryProductsCache::class

                val factory28 = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = rootScopeQualifier2,
                        primaryType = orCreateKotlinClass38,
                        qualifier = null,
                        definition = lambda4,
                        kind = kind13
                    ), module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory28)
                }
                // end of single { }

                val qualifier = ProductRepository.ONLINE_QUALIFIER
                // NetworkProductRepository is registered under ProductRepository.ONLINE_QUALIFIER,
                // so both its own type and the ProductRepository binding below need that
                // qualifier. A plain get of ProductRepository without it does not match this key.
                var lambda5 = DataModuleLambda4(8)

                val kind = Kind.Singleton
                var orCreateKotlinClass = NetworkProductRepository::class
                var module1 = module

                // This is the same root qualifier as before, so the later definitions share the
                // root scope with the ones above.
                val rootScopeQualifier3 = ScopeRegistry.rootScopeQualifier
                val factory = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = rootScopeQualifier3,
                        primaryType = orCreateKotlinClass,
                        qualifier = qualifier,
                        definition = lambda5,
                        kind = kind
                    ), module1
                )
                if (createdAtStart) {
                    module1.eagerInstances.add(factory)
                }
                // bind ( class : KClass <T> )

                var orCreateKotlinClass39 = ProductRepository::class
                val beanDefinition1 = factory.beanDefinition
                // The bind copies the definition's qualifier into the mapping key, which is why
                // the interface also needs the qualifier.
                beanDefinition1.secondaryTypes = beanDefinition1.secondaryTypes + orCreateKotlinClass39
                module.saveMapping(
                    indexKey(
                        orCreateKotlinClass39,
                        beanDefinition1.qualifier,
                        beanDefinition1.scopeQualifier
                    ), factory = factory
                )

                val lambda6 =
                    DataModuleLambda4(9)

                val kind14 = Kind.Singleton
                var orCreateKotlinClass40 = FirebaseLivestreamRepo::class
                val factory29 = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = rootScopeQualifier3,
                        primaryType = orCreateKotlinClass40,
                        qualifier = null,
                        definition = lambda6,
                        kind = kind14
                    ), module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory29)
                }
                // bind ( class : KClass <T> )

                var orCreateKotlinClass40Bound = FirebaseLivestreamRepo::class
                val beanDefinitionLivestream = factory29.beanDefinition
                beanDefinitionLivestream.secondaryTypes =
                    beanDefinitionLivestream.secondaryTypes + orCreateKotlinClass40Bound
                module.saveMapping(
                    indexKey(
                        orCreateKotlinClass40Bound,
                        beanDefinitionLivestream.qualifier,
                        beanDefinitionLivestream.scopeQualifier
                    ), factory = factory29
                )

                val lambda7 = DataModuleLambda4(10)

                val kind16 = Kind.Singleton
                var orCreateKotlinClass41 = OnlineCategoriesRepository::class
                val factory30 = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = rootScopeQualifier3,
                        primaryType = orCreateKotlinClass41,
                        qualifier = null,
                        definition = lambda7,
                        kind = kind16
                    ), module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory30)
                }
                // end of single { }

                val lambda8 =
                    DataModuleLambda4(11)

                val kind17 = Kind.Singleton
                var orCreateKotlinClass43 =
                    CompositeLanguageCategoriesRepository::class
                val factory31 = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = rootScopeQualifier3,
                        primaryType = orCreateKotlinClass43,
                        qualifier = null,
                        definition = lambda8,
                        kind = kind17
                    ), module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory31)
                }
                // end of single { }

                val lambda9 = DataModuleLambda4(12)

                val kind18 = Kind.Singleton
                var orCreateKotlinClass44 =
                    OnlineBrowseRepository::class
                val factory32 = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = rootScopeQualifier3,
                        primaryType = orCreateKotlinClass44,
                        qualifier = null,
                        definition = lambda9,
                        kind = kind18
                    ), module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory32)
                }
                // end of single { }

                val lambda15 =
                    DataModuleLambda4(13)

                // MockSearchHistoryProvider is a root singleton like the repositories around it,
                // so everything that resolves it shares one instance while Koin runs.
                val kind19 = Kind.Singleton
                var orCreateKotlinClass45 =
                    MockSearchHistoryProvider::class
                val factory33 = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = rootScopeQualifier3,
                        primaryType = orCreateKotlinClass45,
                        qualifier = null,
                        definition = lambda15,
                        kind = kind19
                    ), module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory33)
                }
                // end of single { }

                var lambda16 =
                    DataModuleLambda4(21)

                val kind20 = Kind.Singleton
                var orCreateKotlinClass46 =
                    SearchHistoryRepository::class
                val factory34 = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = rootScopeQualifier3,
                        primaryType = orCreateKotlinClass46,
                        qualifier = null,
                        definition = lambda16,
                        kind = kind20
                    ), module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory34)
                }
                // end of single { }

                val lambda38 =
                    DataModuleLambda4(22)

                val kind21 = Kind.Singleton
                var orCreateKotlinClass47 =
                    SupportUrlRepository::class
                val factory35 = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = rootScopeQualifier3,
                        primaryType = orCreateKotlinClass47,
                        qualifier = null,
                        definition = lambda38,
                        kind = kind21
                    ), module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory35)
                }
                // end of single { }

                val lambda39 =
                    DataModuleLambda4(23)

                // UserPreferencesRepository, like every definition in this branch, is in the root
                // scope. It resolves from the root scope and from scopes linked to it.
                val kind22 = Kind.Singleton
                var orCreateKotlinClass48 =
                    UserPreferencesRepository::class
                val factory36 = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = rootScopeQualifier3,
                        primaryType = orCreateKotlinClass48,
                        qualifier = null,
                        definition = lambda39,
                        kind = kind22
                    ), module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory36)
                }
                // end of single { }

                val lambda30 =
                    DataModuleLambda4(24)

                val kind23 = Kind.Singleton
                var orCreateKotlinClass49 =
                    LoginRepositoryImpl::class
                val factory37 = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = rootScopeQualifier3,
                        primaryType = orCreateKotlinClass49,
                        qualifier = null,
                        definition = lambda30,
                        kind = kind23
                    ), module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory37)
                }
                // end of single { }

                // bind ( class : KClass <T> )
                var kClassArray = arrayOf<KClass<*>>(
                    LoginRepository::class,
                    JWTProvider::class
                )
                // Binds two interfaces at once. The new list is sized for the existing secondary
                // types plus the two added ones; for example, an empty list becomes
                // LoginRepository followed by JWTProvider.
                val secondaryTypes = factory37.beanDefinition.secondaryTypes
                val capacity = secondaryTypes.size + 2
                val list = ArrayList<KClass<*>>(capacity)
                list.addAll(secondaryTypes)
                list.addAll(kClassArray)
                factory37.beanDefinition.secondaryTypes = list
                // The loop saves one key per interface, using the definition's qualifier and root
                // scope qualifier. After it, get of LoginRepository and get of JWTProvider both
                // return the LoginRepositoryImpl singleton. The bound 2 must match the array size.
                for (i in 0 until 2) {
                    val kClass = kClassArray[i]
                    val beanDefinition2 = factory37.beanDefinition
                    module.saveMapping(
                        indexKey(
                            kClass,
                            beanDefinition2.qualifier,
                            beanDefinition2.scopeQualifier
                        ), factory = factory37
                    )
                }

                // NewsRepositoryImpl has no bind, so callers must request NewsRepositoryImpl
                // itself.
                val lambda31 =
                    DataModuleLambda4(25)

                val kind24 = Kind.Singleton
                var orCreateKotlinClass50 =
                    NewsRepositoryImpl::class
                val factory38 = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = rootScopeQualifier3,
                        primaryType = orCreateKotlinClass50,
                        qualifier = null,
                        definition = lambda31,
                        kind = kind24
                    ), module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory38)
                }
                // end of single { }

                val lambda32 =
                    DataModuleLambda4(3)

                val kind25 = Kind.Singleton
                var orCreateKotlinClass51 =
                    BundlesRepository::class
                // BundlesRepository and PurchasesRepository close the list of repositories, and
                // both follow the shared created-at-start flag.
                val factory39 = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = rootScopeQualifier3,
                        primaryType = orCreateKotlinClass51,
                        qualifier = null,
                        definition = lambda32,
                        kind = kind25
                    ), module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory39)
                }
                // end of single { }

                val lambda33 =
                    DataModuleLambda4(4)

                val kind26 = Kind.Singleton
                var orCreateKotlinClass52 =
                    PurchasesRepository::class
                val factory40 = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = rootScopeQualifier3,
                        primaryType = orCreateKotlinClass52,
                        qualifier = null,
                        definition = lambda33,
                        kind = kind26
                    ), module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory40)
                }                // end of single { }

                // Included modules are added after this module's own definitions. Koin flattens
                // includedModules when it loads the module, so the network, data store and
                // Firebase definitions become available alongside these without being listed
                // separately at start-up.
                val modules = arrayOf(networkModule, dataStoreModule, firebaseModule)
                module.includedModules.addAll(modules)
                return Unit
            }

            // Maps a possibly null user to its id, giving null when there is no user; id 11 does
            // the same.
            10 -> {
                val user = input as User?
                return user?.userId
            }

            11 -> {
                val user = input as User?
                return user?.userId
            }

            // Shortens a product's media id: ids longer than 11 characters keep the first five,
            // then three dots, then the last four. For example, the 14-character id 0123456789abcd
            // becomes 01234...abcd. A 12-character id keeps its length, and ids of 11 characters
            // or fewer are returned unchanged.
            12 -> {
                val product = input as Product
                val mediaId = product.mediaId
                if (mediaId.length > 11) return mediaId.substring(0..4) + "..." + mediaId.substring(
                    mediaId.length - 4
                ) else return mediaId
            }

            // Registers the DataStore singletons. The first four share the DataStore type and
            // differ only by a named qualifier from DataStores, so every lookup must pass the
            // matching qualifier, or no key matches.
            13 -> {
                val module = input as Module
                var qualifier2 = named(DataStores.Preferences)
                var lambda10 = DataModuleLambda4(26)

                val kind27 = Kind.Singleton
                var orCreateKotlinClass53 = DataStore::class

                val factory41 = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = ScopeRegistry.rootScopeQualifier,
                        primaryType = orCreateKotlinClass53,
                        qualifier = qualifier2,
                        definition = lambda10,
                        kind = kind27
                    ), module
                )
                // Read once and reused for all eight singletons in this branch.
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(factory41)
                }
                // end of single ( qualifier : T )

                var qualifier3 = named(DataStores.SearchHistory)
                var lambda11 =
                    DataModuleLambda4(27)

                val kind28 = Kind.Singleton
                var orCreateKotlinClass54 = DataStore::class

                val factory42 = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = ScopeRegistry.rootScopeQualifier,
                        primaryType = orCreateKotlinClass54,
                        qualifier = qualifier3,
                        definition = lambda11,
                        kind = kind28
                    ), module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory42)
                }
                // end of single ( qualifier : T )

                var qualifier4 = named(DataStores.Auth)
                var lambda12 = DataModuleLambda4(28)

                val kind29 = Kind.Singleton
                var orCreateKotlinClass55 = DataStore::class

                val factory43 = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = ScopeRegistry.rootScopeQualifier,
                        primaryType = orCreateKotlinClass55,
                        qualifier = qualifier4,
                        definition = lambda12,
                        kind = kind29
                    ), module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory43)
                }
                // end of single ( qualifier : T )

                var qualifier5 = named(DataStores.UnprocessedPurchases)
                var lambda53 = DataModuleLambda4(29)

                val kind30 = Kind.Singleton
                var orCreateKotlinClass56 = DataStore::class

                val factory44 = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = ScopeRegistry.rootScopeQualifier,
                        primaryType = orCreateKotlinClass56,
                        qualifier = qualifier5,
                        definition = lambda53,
                        kind = kind30
                    ), module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory44)
                }
                // end of single ( qualifier : T )

                val lambda54 =
                    AppModuleLambda3(1)

                // The data sources built on the stores are root singletons without qualifiers, and
                // each resolves by its own class.
                val kind31 = Kind.Singleton
                var orCreateKotlinClass57 =
                    PreferenceDataStore::class
                val rootScopeQualifier4 = ScopeRegistry.rootScopeQualifier
                val factory45 = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = rootScopeQualifier4,
                        primaryType = orCreateKotlinClass57,
                        qualifier = null,
                        definition = lambda54,
                        kind = kind31
                    ), module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory45)
                }
                // end of single { }

                val lambda55 =
                    AppModuleLambda3(2)

                val kind32 = Kind.Singleton
                var orCreateKotlinClass58 =
                    SearchHistoryDataSource::class
                val factory46 = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = rootScopeQualifier4,
                        primaryType = orCreateKotlinClass58,
                        qualifier = null,
                        definition = lambda55,
                        kind = kind32
                    ), module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory46)
                }
                // end of single { }

                val lambda56 =
                    AppModuleLambda3(3)

                val kind33 = Kind.Singleton
                var orCreateKotlinClass59 =
                    AuthDataStore::class
                val factory47 = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = rootScopeQualifier4,
                        primaryType = orCreateKotlinClass59,
                        qualifier = null,
                        definition = lambda56,
                        kind = kind33
                    ), module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory47)
                }
                // end of single { }

                val lambda57 =
                    AppModuleLambda3(4)

                val kind34 = Kind.Singleton
                var orCreateKotlinClass60 =
                    UnprocessedPurchasesDataSource::class
                val factory48 = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = rootScopeQualifier4,
                        primaryType = orCreateKotlinClass60,
                        qualifier = null,
                        definition = lambda57,
                        kind = kind34
                    ), module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory48)
                }
                // end of single { }
                return Unit
            }

            // Registers shared infrastructure singletons: three coroutine dispatchers, two
            // loggers, a converter factory, JWTProviderWrapper, the HTTP client, the two API
            // interfaces and the network client.
            14 -> {
                val module = input as Module
                var lambda1 = AppModuleLambda3(7)
                var kind35 = Kind.Singleton
                var orCreateKotlinClass61 = CoroutineDispatcher::class
                var rootScopeQualifier5 = ScopeRegistry.rootScopeQualifier
                // The three CoroutineDispatcher singletons share a type and are told apart only by
                // the names IO, Computation and Main. Injection must use the exact same name
                // string, because named qualifiers compare by value.
                var factory49 = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = rootScopeQualifier5,
                        primaryType = orCreateKotlinClass61,
                        qualifier = named("IO"),
                        definition = lambda1,
                        kind = kind35
                    ), module
                )
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(factory49)
                }
                // end of single ( qualifier : T )

                var lambda2 = AppModuleLambda3(9)
                var kind36 = Kind.Singleton
                var orCreateKotlinClass62 = CoroutineDispatcher::class
                var factory50 = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = rootScopeQualifier5,
                        primaryType = orCreateKotlinClass62,
                        qualifier = named("Computation"),
                        definition = lambda2,
                        kind = kind36
                    ), module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory50)
                }

                // end of single ( qualifier : T )

                var lambda3 = AppModuleLambda3(10)
                var kind37 = Kind.Singleton
                var orCreateKotlinClass63 = CoroutineDispatcher::class
                var factory51 = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = rootScopeQualifier5,
                        primaryType = orCreateKotlinClass63,
                        qualifier = named("Main"),
                        definition = lambda3,
                        kind = kind37
                    ), module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory51)
                }
                // end of single ( qualifier : T )

                var lambda4 = AppModuleLambda3(11)
                // Two Logger singletons coexist because one has no qualifier and the other is
                // named TagLogger; an unqualified get returns the first.
                var kind38 = Kind.Singleton
                var orCreateKotlinClass64 = Logger::class
                var factory52 = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = rootScopeQualifier5,
                        primaryType = orCreateKotlinClass64,
                        qualifier = null,
                        definition = lambda4,
                        kind = kind38
                    ), module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory52)
                }
                // end of single {  }

                var lambda5 = AppModuleLambda3(12)
                var kind39 = Kind.Singleton
                var orCreateKotlinClass65 = Logger::class

                var factory53 = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = rootScopeQualifier5,
                        primaryType = orCreateKotlinClass65,
                        qualifier = named("TagLogger"),
                        definition = lambda5,
                        kind = kind39
                    ), module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory53)
                }
                // end of single { }

                var lambda6 = AppModuleLambda3(13)
                var kind40 = Kind.Singleton
                // Converter.Factory is registered by its abstract type, so callers ask for
                // Converter.Factory rather than a concrete converter class.
                var orCreateKotlinClass66 = Converter.Factory::class
                var factory54 = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = rootScopeQualifier5,
                        primaryType = orCreateKotlinClass66,
                        qualifier = null,
                        definition = lambda6,
                        kind = kind40
                    ), module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory54)
                }
                // end of single { }

                var lambda7 = AppModuleLambda3(14)
                // JWTProviderWrapper is registered by its own class. The JWTProvider interface
                // resolves to LoginRepositoryImpl through the bind in id 9, not to this wrapper.
                var kind41 = Kind.Singleton
                var orCreateKotlinClass67 =
                    JWTProviderWrapper::class
                var factory55 = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = rootScopeQualifier5,
                        primaryType = orCreateKotlinClass67,
                        qualifier = null,
                        definition = lambda7,
                        kind = kind41
                    ), module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory55)
                }
                // end of single { }

                var lambda8 = AppModuleLambda3(15)
                var kind42 = Kind.Singleton
                // One OkHttpClient serves the whole app, and Koin returns the same instance for
                // every request after the first.
                var orCreateKotlinClass68 = OkHttpClient::class
                var factory56 = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = rootScopeQualifier5,
                        primaryType = orCreateKotlinClass68,
                        qualifier = null,
                        definition = lambda8,
                        kind = kind42
                    ), module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory56)
                }
                // end of single { }

                var lambda9 = AppModuleLambda3(5)
                var kind43 = Kind.Singleton
                // ProductApi and UserApi are separate singletons, each created once on its first
                // request.
                var orCreateKotlinClass69 = ProductApi::class
                var factory57 = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = rootScopeQualifier5,
                        primaryType = orCreateKotlinClass69,
                        qualifier = null,
                        definition = lambda9,
                        kind = kind43
                    ), module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory57)
                }
                // end of single { }

                var lambda10 = AppModuleLambda3(6)
                var kind44 = Kind.Singleton
                var orCreateKotlinClass70 = UserApi::class
                var factory58 = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = rootScopeQualifier5,
                        primaryType = orCreateKotlinClass70,
                        qualifier = null,
                        definition = lambda10,
                        kind = kind44
                    ), module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory58)
                }
                // end of single { }

                var lambda11 = AppModuleLambda3(8)
                var kind45 = Kind.Singleton
                // RetrofitNetworkClient is created lazily on first request unless the module is
                // created at start.
                var orCreateKotlinClass71 = RetrofitNetworkClient::class
                var factory59 = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = rootScopeQualifier5,
                        primaryType = orCreateKotlinClass71,
                        qualifier = null,
                        definition = lambda11,
                        kind = kind45
                    ), module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory59)
                }
                // end of single { }
                return Unit
            }

            // Lighter Json setup than id 5: only unknown keys are skipped, while strict parsing,
            // compact output and the other defaults stay as they are.
            15 -> {
                val builder = input as JsonBuilder
                builder.ignoreUnknownKeys = true
                return Unit
            }

            // Reduces a billing Purchase to its order id as text.
            16 -> {
                val purchase = input as Purchase
                return purchase.orderId.toString()
            }

            // Describes a MediaTrack in one line: zzf, a label for zzc, zzb in brackets, then zzg.
            // zzc values 0 to 3 map to UNKNOWN, TEXT, AUDIO and VIDEO, and any other value maps to
            // Undefined. For example, zzf A, zzc 2, zzb 7 and zzg B give A AUDIO[7] B.
            17 -> {
                val track = input as MediaTrack
                return "${track.zzf} ${
                    when (track.zzc) {
                        0 -> "UNKNOWN"
                        1 -> "TEXT"
                        2 -> "AUDIO"
                        3 -> "VIDEO"
                        else -> "Undefined"
                    }
                }[${track.zzb}] ${track.zzg}"
            }

            // Formats one map entry as a marker, the key as an Int, then each list element on its
            // own line indented by two tabs, using id 19 for the elements. The key must be a
            // Number, the value a List, and each element a MediaTrack, or a cast throws. An empty
            // list leaves only the prefix newline and tabs after the key.
            18 -> {
                val entry = input as Map.Entry<*, *>
                return "\u2013> ${(entry.key as Number).toInt()} ${
                    (entry.value as List<*>).joinToString(
                        prefix = "\n\t\t",
                        separator = "\n\t\t",
                        transform = AppModuleLambda0(19) as (Any?) -> CharSequence
                    )
                }"
            }

            // Shorter track text than id 17, without the type label. A null zzf becomes empty and
            // trim then removes the leading space, so zzb 7 and zzg B give [7] B.
            19 -> {
                val track = input as MediaTrack
                return """${track.zzf ?: ""} [${track.zzb}] ${track.zzg}""".trim()
            }

            // Body of the product scope section opened by id 0. ProductDetailsViewModel is a
            // factory keyed with this section's qualifier, so each request inside a matching scope
            // makes a new one.
            20 -> {
                val dsl = input as ScopeDSL
                val lambda1 = AppModuleLambda3(26)
                dsl.module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            dsl.scopeQualifier,
                            ProductDetailsViewModel::class,
                            null,
                            lambda1,
                            Kind.Factory
                        )
                    )
                )
                return Unit
            }

            // Registers app-wide tool singletons: Glide, the app's own Logger, the application id,
            // the push notification manager and the in-app update manager. The app Logger is a
            // different class from Koin's Logger, so its key does not clash with the Logger
            // entries from ids 4 and 14.
            21 -> {
                var module2 = input as Module
                var lambda1 = AppModuleLambda7(1)
                var kind35 = Kind.Singleton
                var orCreateKotlinClass69 = Glide::class
                var factory57 = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = ScopeRegistry.rootScopeQualifier,
                        primaryType = orCreateKotlinClass69,
                        qualifier = null,
                        definition = lambda1,
                        kind = kind35
                    ), module2
                )
                val createdAtStart = module2._createdAtStart
                if (createdAtStart) {
                    module2.eagerInstances.add(factory57)
                }
                // end of single { }

                var lambda2 = AppModuleLambda7(2)
                var kind36 = Kind.Singleton
                var orCreateKotlinClass70 =
                    com.app.tortanex.common.util.Logger::class
                var factory58 = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = ScopeRegistry.rootScopeQualifier,
                        primaryType = orCreateKotlinClass70,
                        qualifier = null,
                        definition = lambda2,
                        kind = kind36
                    ), module2
                )
                if (createdAtStart) {
                    module2.eagerInstances.add(factory58)
                }
                // end of single { }

                val applicationIdDefinition = AppModuleToolsModule13
                // ApplicationId uses a shared definition object instead of a new lambda instance;
                // Koin still runs it only when the singleton is first created.
                val kind37 = Kind.Singleton
                var orCreateKotlinClass71 =
                    ApplicationId::class
                val factory59 = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = ScopeRegistry.rootScopeQualifier,
                        primaryType = orCreateKotlinClass71,
                        qualifier = null,
                        definition = applicationIdDefinition,
                        kind = kind37
                    ), module2
                )
                if (createdAtStart) {
                    module2.eagerInstances.add(factory59)
                }
                // end of single ( ::T )

                val lambda3 = AppModuleLambda3(16)
                val kind38 = Kind.Singleton
                // PushNotificationManager is one shared instance, so any state it keeps is common
                // to all callers.
                var orCreateKotlinClass72 =
                    PushNotificationManager::class
                val factory = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = ScopeRegistry.rootScopeQualifier,
                        primaryType = orCreateKotlinClass72,
                        qualifier = null,
                        definition = lambda3,
                        kind = kind38
                    ), module2
                )
                if (createdAtStart) {
                    module2.eagerInstances.add(factory)
                }
                // end of single { }

                var lambda4 = AppModuleLambda3(17)
                var kind39 = Kind.Singleton
                // AppUpdateManager is a singleton, so every caller gets the same manager.
                var orCreateKotlinClass73 = AppUpdateManager::class
                var factory60 = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = ScopeRegistry.rootScopeQualifier,
                        primaryType = orCreateKotlinClass73,
                        qualifier = null,
                        definition = lambda4,
                        kind = kind39
                    ), module2
                )
                if (createdAtStart) {
                    module2.eagerInstances.add(factory60)
                } // end of single { }
                return Unit
            }

            // Registers billing helpers as factories, so each request builds a new
            // GenUnfinishedPurchasesInformation, zzcm, VerifyPurchasesUseCase or
            // GooglePlaySubscriptions. None of them is put on the eager list.
            22 -> {
                val module = input as Module
                val lambda1 = AppModuleLambda3(0)
                val kind40 = Kind.Factory
                var orCreateKotlinClass74 = GenUnfinishedPurchasesInformation::class
                var definition = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = orCreateKotlinClass74,
                    qualifier = null,
                    definition = lambda1,
                    kind = kind40
                )
                var factory = FactoryInstanceFactory(beanDefinition = definition)
                module.indexPrimaryType(factory)
                // end of factory {  }

                val lambda2 = AppModuleLambda3(27)
                val kind42 = Kind.Factory
                // zzcm is used as a type key just as it stands; like the other entries here, it is
                // a factory with no qualifier.
                var orCreateKotlinClass75 = zzcm::class
                var definition6 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = orCreateKotlinClass75,
                    qualifier = null,
                    definition = lambda2,
                    kind = kind42
                )
                module.indexPrimaryType(FactoryInstanceFactory(beanDefinition = definition6))

                val lambda3 = AppModuleLambda3(28)
                val kind43 = Kind.Factory
                var orCreateKotlinClass76 = VerifyPurchasesUseCase::class
                var definition7 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = orCreateKotlinClass76,
                    qualifier = null,
                    definition = lambda3,
                    kind = kind43
                )
                var factory2 = FactoryInstanceFactory(beanDefinition = definition7)
                module.indexPrimaryType(factory2)
                // end of factory {  }

                val lambda4 = AppModuleLambda3(29)
                val kind44 = Kind.Factory
                var orCreateKotlinClass77 = GooglePlaySubscriptions::class
                var definition8 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = orCreateKotlinClass77,
                    qualifier = null,
                    definition = lambda4,
                    kind = kind44
                )
                var factory3 = FactoryInstanceFactory(beanDefinition = definition8)
                module.indexPrimaryType(factory3)
                return Unit
            }

            // Registers playback building blocks. The track selector, load control, audio
            // attributes and ExoPlayer are factories, so each request makes new objects; Player is
            // a singleton, created at most once while Koin runs.
            23 -> {
                val module = input as Module
                var lambda1 = AppModuleLambda7(8)
                var kind35 = Kind.Factory
                var orCreateKotlinClass78 =
                    DefaultTrackSelector::class
                var definition = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = orCreateKotlinClass78,
                    qualifier = null,
                    definition = lambda1,
                    kind = kind35
                )
                var factory57 = FactoryInstanceFactory(beanDefinition = definition)
                module.indexPrimaryType(factory57)
                // end of factory {  }

                var lambda2 = AppModuleLambda7(9)
                var kind36 = Kind.Factory
                var orCreateKotlinClass79 =
                    DefaultLoadControl::class
                var definition2 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = orCreateKotlinClass79,
                    qualifier = null,
                    definition = lambda2,
                    kind = kind36
                )
                var factory58 = FactoryInstanceFactory(beanDefinition = definition2)
                module.indexPrimaryType(factory58)
                // end of factory { }

                val lambda3 = AppModuleLambda7(10)
                val kind37 = Kind.Factory
                var orCreateKotlinClass80 = AudioAttributes::class
                var definition3 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = orCreateKotlinClass80,
                    qualifier = null,
                    definition = lambda3,
                    kind = kind37
                )
                var factory59 = FactoryInstanceFactory(beanDefinition = definition3)
                module.indexPrimaryType(factory59)
                // end of factory {  }

                var lambda4 = AppModuleLambda7(11)
                val kind38 = Kind.Factory
                // ExoPlayer is a factory, so two requests yield two separate players, and each
                // must be released separately.
                var orCreateKotlinClass81 = ExoPlayer::class
                var definition4 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = orCreateKotlinClass81,
                    qualifier = null,
                    definition = lambda4,
                    kind = kind38
                )
                var factory60 = FactoryInstanceFactory(beanDefinition = definition4)
                module.indexPrimaryType(factory60)
                // end of factory { }

                val lambda5 = AppModuleLambda7(3)
                val kind39 = Kind.Singleton
                // Player is a singleton, unlike the ExoPlayer factory above, so every request for
                // Player returns one shared instance.
                var orCreateKotlinClass82 = Player::class
                val factory61 = `NetworkType$EnumUnboxingLocalUtility`.m(
                    BeanDefinition(
                        scopeQualifier = ScopeRegistry.rootScopeQualifier,
                        primaryType = orCreateKotlinClass82,
                        qualifier = null,
                        definition = lambda5,
                        kind = kind39
                    ), module
                )
                // The flag is read only for this singleton, since none of the factories in this
                // branch is placed on the eager list.
                if (module._createdAtStart) {
                    module.eagerInstances.add(factory61)
                }
                return Unit
            }

            // Hands the cast playback registrations to the helper above, which expects a Module as
            // well.
            24 -> {
                return registerPlayerModule(input)
            }

            // Returns the BCP 47 tag of the language's locale through toLanguageTag; for example,
            // a locale for English in the United States gives en-US.
            25 -> {
                val it = input as Language
                return it.locale.asLocale().toLanguageTag()
            }

            // Hands screen transitions to animatedContentTransform, which needs the
            // AnimatedContent scope implementation as input.
            26 -> {
                return animatedContentTransform(input)
            }

            // Start offset for the enter slide toward HomeScreen: 40 percent of the full height,
            // rounded to the nearest integer, so 1001 gives 400.4 and then 400. A positive value
            // places the incoming content below its final position.
            27 -> return (input as Int).times(0.4f).roundToInt()

            // Exit offset for the screen left when going to HomeScreen: 20 percent of the height,
            // rounded, so 1003 gives 200.6 and then 201, moving the old content down.
            28 -> return (input as Int).times(0.2f).roundToInt()

            else -> {
                // Every other id expects a Float and returns Unit; any other input makes the cast
                // throw.
                input as Float
                return Unit
            }
        }
    }
}
