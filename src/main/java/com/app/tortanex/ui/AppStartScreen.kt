package com.app.tortanex.ui

/** What the activity shows: the app language picker (first start) or the app itself. */
enum class AppStartScreen { SelectAppLanguage, HomeScreen }
