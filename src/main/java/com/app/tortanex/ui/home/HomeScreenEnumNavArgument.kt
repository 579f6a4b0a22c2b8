/*
 * Makes a navigation argument parse as a HomeScreenSection constant, the type branch 0 of
 * HomeScreenComposable reads back.
 */
package com.app.tortanex.ui.home

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType.EnumType

import com.app.tortanex.ui.home.section.HomeScreenSection

object HomeScreenEnumNavArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(it: NavArgumentBuilder) {
        it.type = EnumType(HomeScreenSection::class.java)
    }
}
