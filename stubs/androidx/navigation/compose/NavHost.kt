// Stand-in for androidx.navigation:navigation-compose on the real navigation runtime: NavHost composes the top back stack entry's destination; composable() destinations; type-safe variants.
package androidx.navigation.compose

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentScopeImpl
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.*
import kotlin.reflect.KType
import kotlinx.serialization.serializer

/** Keeps the entries that composable() destinations push and pop; the host shows the last. */
@Navigator.Name("composable")
class ComposeNavigator : Navigator<ComposeNavigator.Destination>() {
    val backStack get() = state.backStack
    val transitionsInProgress get() = state.transitionsInProgress
    override fun createDestination() = Destination(this) { }
    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) = entries.forEach { state.pushWithTransition(it) }
    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) = state.popWithTransition(popUpTo, savedState)
    fun onTransitionComplete(entry: NavBackStackEntry) = state.markTransitionComplete(entry)
    @NavDestination.ClassType(Composable::class)
    class Destination(navigator: ComposeNavigator, val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) : NavDestination(navigator)
}
@Navigator.Name("dialog")
class DialogNavigator : Navigator<DialogNavigator.Destination>() {
    val backStack get() = state.backStack
    override fun createDestination() = Destination(this) { }
    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) = entries.forEach { state.push(it) }
    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) = state.popWithTransition(popUpTo, savedState)
    fun dismiss(entry: NavBackStackEntry) = state.popWithTransition(entry, false)
    fun onTransitionComplete(entry: NavBackStackEntry) = state.markTransitionComplete(entry)
    @NavDestination.ClassType(Composable::class)
    class Destination(navigator: DialogNavigator, val dialogProperties: DialogProperties = DialogProperties(), val content: @Composable (NavBackStackEntry) -> Unit) :
        NavDestination(navigator), FloatingWindow
}

@Composable fun rememberNavController(vararg navigators: Navigator<out NavDestination>): NavHostController {
    val context = LocalContext.current
    return remember { NavHostController(context).apply { navigatorProvider.addNavigator(ComposeNavigator()); navigatorProvider.addNavigator(DialogNavigator())
        navigators.forEach { navigatorProvider.addNavigator(it) } } }
}
@Composable fun NavController.currentBackStackEntryAsState(): State<NavBackStackEntry?> = currentBackStackEntryFlow.collectAsState(null)

typealias EnterSpec = AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition
typealias ExitSpec = AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition

@Composable fun NavHost(navController: NavHostController, startDestination: String, modifier: Modifier = Modifier, contentAlignment: Alignment = Alignment.TopStart,
    route: String? = null, enterTransition: EnterSpec = { EnterTransition.None }, exitTransition: ExitSpec = { ExitTransition.None },
    popEnterTransition: EnterSpec = enterTransition, popExitTransition: ExitSpec = exitTransition,
    sizeTransform: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> SizeTransform?)? = null, builder: NavGraphBuilder.() -> Unit) =
    NavHost(navController, remember(route, startDestination, builder) { navController.createGraph(startDestination, route, builder) }, modifier)
@Composable fun NavHost(navController: NavHostController, startDestination: Any, modifier: Modifier = Modifier, contentAlignment: Alignment = Alignment.TopStart,
    route: String? = null, builder: NavGraphBuilder.() -> Unit) = NavHost(navController, routeOf(startDestination), modifier, contentAlignment, route, builder = builder)
/** Sets [graph] on the controller once, then composes the destination of the top entry (and an open dialog destination). */
@Composable fun NavHost(navController: NavHostController, graph: NavGraph, modifier: Modifier = Modifier, contentAlignment: Alignment = Alignment.TopStart,
    enterTransition: EnterSpec = { EnterTransition.None }, exitTransition: ExitSpec = { ExitTransition.None }) {
    val owner = LocalLifecycleOwner.current; val vmOwner = LocalViewModelStoreOwner.current
    remember(graph) { navController.setLifecycleOwner(owner); vmOwner?.let { navController.setViewModelStore(it.viewModelStore) }; navController.graph = graph; graph }
    val composeNavigator = navController.navigatorProvider.getNavigator<ComposeNavigator>("composable")
    val backStack by composeNavigator.backStack.collectAsState()
    BackHandler(backStack.size > 1) { navController.popBackStack() }
    val entry = backStack.lastOrNull()
    emitNode("NavHost", modifier, "route" to entry?.destination?.route) { if (entry != null) Entry(entry) { (entry.destination as ComposeNavigator.Destination).content(AnimatedContentScopeImpl(), entry) } }
    val dialogs by navController.navigatorProvider.getNavigator<DialogNavigator>("dialog").backStack.collectAsState()
    dialogs.lastOrNull()?.let { d -> emitNode("Dialog", Modifier, "dismiss" to { navController.popBackStack() }) { Entry(d) { (d.destination as DialogNavigator.Destination).content(d) } } }
    SideEffect { composeNavigator.transitionsInProgress.value.forEach(composeNavigator::onTransitionComplete) }
}
@Composable private fun Entry(entry: NavBackStackEntry, content: @Composable () -> Unit) {
    val c = currentComposer; c.startGroup(entry.id)
    try { CompositionLocalProvider(LocalViewModelStoreOwner provides entry, LocalLifecycleOwner provides entry, content = content) } finally { c.endGroup() }
}

fun NavGraphBuilder.composable(route: String, arguments: List<NamedNavArgument> = emptyList(), deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: EnterSpec? = null, exitTransition: ExitSpec? = null, popEnterTransition: EnterSpec? = enterTransition, popExitTransition: ExitSpec? = exitTransition,
    sizeTransform: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> SizeTransform?)? = null, content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) {
    addDestination(ComposeNavigator.Destination(provider.getNavigator("composable"), content).apply {
        this.route = route; arguments.forEach { addArgument(it.name, it.argument) }; deepLinks.forEach { addDeepLink(it) } })
}
/** A destination for route objects of class [T] (navigation 2.8's typed composable). */
inline fun <reified T : Any> NavGraphBuilder.composable(typeMap: Map<KType, @JvmSuppressWildcards NavType<*>> = emptyMap(), deepLinks: List<NavDeepLink> = emptyList(),
    noinline enterTransition: EnterSpec? = null, noinline exitTransition: ExitSpec? = null, noinline popEnterTransition: EnterSpec? = enterTransition,
    noinline popExitTransition: ExitSpec? = exitTransition, noinline sizeTransform: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> SizeTransform?)? = null,
    noinline content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) =
    serializer<T>().descriptor.let { composable(routePattern(it), routeArguments(it), deepLinks, content = content) }
fun NavGraphBuilder.dialog(route: String, arguments: List<NamedNavArgument> = emptyList(), deepLinks: List<NavDeepLink> = emptyList(),
    dialogProperties: DialogProperties = DialogProperties(), content: @Composable (NavBackStackEntry) -> Unit) {
    addDestination(DialogNavigator.Destination(provider.getNavigator("dialog"), dialogProperties, content).apply {
        this.route = route; arguments.forEach { addArgument(it.name, it.argument) }; deepLinks.forEach { addDeepLink(it) } })
}
fun NavGraphBuilder.navigation(startDestination: String, route: String, arguments: List<NamedNavArgument> = emptyList(), deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: EnterSpec? = null, exitTransition: ExitSpec? = null, popEnterTransition: EnterSpec? = enterTransition, popExitTransition: ExitSpec? = exitTransition,
    builder: NavGraphBuilder.() -> Unit) {
    addDestination(NavGraphBuilder(provider, startDestination, route).apply(builder).build().apply {
        arguments.forEach { addArgument(it.name, it.argument) }; deepLinks.forEach { addDeepLink(it) } })
}
