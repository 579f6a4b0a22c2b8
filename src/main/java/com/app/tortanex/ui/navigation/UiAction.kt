package com.app.tortanex.ui.navigation

/** A screen the main screen opens once, after an email sign-in link was handled. */
enum class UiAction { OpenAccount, FinishReauth, OpenMyAccount }
