// Stand-in for koin-androidx-compose-navigation: a view model scoped to a navigation back stack entry.
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package org.koin.androidx.compose.navigation

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import org.koin.androidx.compose.defaultExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.compose.currentKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

@Composable inline fun <reified T : ViewModel> koinNavViewModel(qualifier: Qualifier? = null,
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" },
    key: String? = null, extras: CreationExtras = defaultExtras(viewModelStoreOwner), scope: Scope = currentKoinScope(), noinline parameters: ParametersDefinition? = null): T =
    resolveViewModel(T::class, viewModelStoreOwner.viewModelStore, key, extras, qualifier, scope, parameters)

/** The entry's creation extras, with its arguments as the default arguments (as koin-compose-navigation gives them). */
fun defaultNavExtras(viewModelStoreOwner: ViewModelStoreOwner): CreationExtras = defaultExtras(viewModelStoreOwner)
