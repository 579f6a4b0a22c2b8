package com.app.tortanex.ui.account

import com.app.tortanex.core.model.Subscription

/** The signed-in user as the account screen shows them; email and phone are null when blank. */
data class AccountInfo(
    val itemsInHistory: Int,
    val favoritesCount: Int,
    val name: String,
    val email: String?,
    val phoneNumber: String?,
    val hasPassword: Boolean,
)

/** accountInfo is null when nobody (or only an anonymous user) is signed in. */
data class AccountUiState(val accountInfo: AccountInfo?, val subscription: Subscription?)
