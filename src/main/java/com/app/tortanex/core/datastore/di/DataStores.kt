package com.app.tortanex.core.datastore.di

/** Qualifiers of the app's four DataStore singletons. */
enum class DataStores { Preferences, SearchHistory, Auth, UnprocessedPurchases }
