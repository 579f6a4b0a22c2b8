package com.app.tortanex.ui.navigation

import androidx.navigation.NavDeepLinkDslBuilder

// Each depth level lets the link carry one extra path segment before "product/".
internal fun productDeepLink(depth: Int): NavDeepLinkDslBuilder.() -> Unit = {
    require(depth >= 0) { "depth must be non-negative" }
    action = "android.intent.action.VIEW"
    uriPattern = "https://media-portal.example/{lang}/" + ".*/".repeat(depth) + "product/{productId}"
}
