/*
 * Navigation options that pop the back stack up to the store route, keeping the store entry
 * itself.
 */
package com.app.tortanex.ui.navigation

import androidx.navigation.NavOptionsBuilder

private class SubscriptionNavigationStoreGraphLambda : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.popUpTo(NavRoutes.Store.STORE.route){
            inclusive = false
        }
    }
}
