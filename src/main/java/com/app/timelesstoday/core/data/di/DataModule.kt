/*
 * Registers the Firebase clients and the data-layer repositories as Koin singletons, in two
 * modules that must both be loaded. Each definition calls a DataModuleLambda4 with a fixed id
 * against the resolving scope, then casts the result to the declared class; Koin keys the instance
 * by that class. If an id maps to a different type, the cast throws a ClassCastException when the
 * definition is first resolved. The bind and binds calls add interface keys that lead to the same
 * instance. Declaration order does not set creation order: Koin builds each singleton on its first
 * get, except the createdAtStart ones.
 */
package com.app.timelesstoday.core.data.di

import com.app.tortanex.core.data.Analytics
import com.app.tortanex.core.data.auth.FirebaseAuthDataSource
import com.app.tortanex.core.data.auth.LoginRepository
import com.app.tortanex.core.data.auth.LoginRepositoryImpl
import com.app.tortanex.core.data.repository.CompositeLanguageCategoriesRepository
import com.app.tortanex.core.data.repository.CompositeLanguageRepository
import com.app.tortanex.core.data.repository.FirebaseUserDataRepository
import com.app.tortanex.core.data.repository.MemoryCachedLanguagesRepository
import com.app.tortanex.core.data.repository.MockSearchHistoryProvider
import com.app.tortanex.core.data.repository.NewsRepositoryImpl
import com.app.tortanex.core.data.repository.OnlineBrowseRepository
import com.app.tortanex.core.data.repository.OnlineCategoriesRepository
import com.app.tortanex.core.data.repository.OnlineSearchHistoryRepository
import com.app.tortanex.core.data.repository.PurchasesRepository
import com.app.tortanex.core.data.repository.PurchasesRepositoryImpl
import com.app.tortanex.core.data.repository.SearchHistoryRepository
import com.app.tortanex.core.data.repository.SupportUrlRepository
import com.app.tortanex.core.data.repository.SupportUrlRepositoryImpl
import com.app.tortanex.core.data.repository.UserDataRepository
import com.app.tortanex.core.data.repository.UserPreferencesRepository
import com.app.tortanex.core.data.repository.bundles.BundlesRepository
import com.app.tortanex.core.data.repository.livestream.FirebaseLivestreamRepo
import com.app.tortanex.core.data.repository.products.CompositeLanguageProductsRepository
import com.app.tortanex.core.data.repository.products.LocalizedProductsRepository
import com.app.tortanex.core.data.repository.products.MemoryProductsCache
import com.app.tortanex.core.data.repository.products.NetworkProductRepository
import com.app.tortanex.core.data.repository.products.ProductRepository
import com.app.tortanex.core.network.JWTProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

val firebaseModule = module {
    // FirebaseApp is created when Koin starts, so it must already be initialised by then;
    // getInstance throws otherwise.
    single(createdAtStart = true) { DataModuleLambda4(14)(this, it) as FirebaseApp }
    // Building FirebaseAuth (id 15) also installs the Play Integrity App Check provider, so that
    // installation happens the first time anything resolves FirebaseAuth.
    single { DataModuleLambda4(15)(this, it) as FirebaseAuth }
    single { DataModuleLambda4(16)(this, it) as FirebaseDatabase }
    single { DataModuleLambda4(19)(this, it) as FirebaseFirestore }
}
val dataModule = module {

    // Eager creation of Analytics resolves FirebaseAuthDataSource, FirebaseAuth, FirebaseApp and
    // CompositeLanguageRepository while Koin starts, so firebaseModule must be loaded alongside
    // this module. A failure in any of those definitions surfaces at startup.
    single(createdAtStart = true) { DataModuleLambda4(20)(this, it) as Analytics }
    single { DataModuleLambda4(17)(this, it) as FirebaseAuthDataSource }
    single { DataModuleLambda4(18)(this, it) as FirebaseUserDataRepository } bind UserDataRepository::class
    // One LoginRepositoryImpl serves both LoginRepository and JWTProvider requests. Its factory
    // (id 24) also hands it to JWTProviderWrapper, so the wrapper receives it only once something
    // resolves this singleton.
    single { DataModuleLambda4(24)(this, it) as LoginRepositoryImpl } binds arrayOf(LoginRepository::class, JWTProvider::class)
    single { DataModuleLambda4(23)(this, it) as UserPreferencesRepository }
    single { DataModuleLambda4(22)(this, it) as SupportUrlRepositoryImpl } bind SupportUrlRepository::class
    single { DataModuleLambda4(25)(this, it) as NewsRepositoryImpl }
    single { DataModuleLambda4(3)(this, it) as BundlesRepository }
    single { DataModuleLambda4(4)(this, it) as PurchasesRepositoryImpl } bind PurchasesRepository::class
    single { DataModuleLambda4(10)(this, it) as OnlineCategoriesRepository }
    single { DataModuleLambda4(11)(this, it) as CompositeLanguageCategoriesRepository }
    single { DataModuleLambda4(12)(this, it) as OnlineBrowseRepository }
    // Consumers asking for LocalizedProductsRepository receive this same composite instance.
    single { DataModuleLambda4(6)(this, it) as CompositeLanguageProductsRepository } bind LocalizedProductsRepository::class

    // This repository depends on the MockSearchHistoryProvider declared on the next line; Koin
    // resolves it lazily, so the order of the two lines does not matter.
    single { DataModuleLambda4(21)(this, it) as OnlineSearchHistoryRepository } bind SearchHistoryRepository::class
    single { DataModuleLambda4(13)(this, it) as MockSearchHistoryProvider }
    single { DataModuleLambda4(5)(this, it) as CompositeLanguageRepository }
    // A single cache instance backs CompositeLanguageRepository (id 5).
    single { DataModuleLambda4(0)(this, it) as MemoryCachedLanguagesRepository }
    single { DataModuleLambda4(8)(this, it) as NetworkProductRepository }
    // The use cases ask for the online ProductRepository by its qualifier: the same repository.
    single<ProductRepository>(ProductRepository.ONLINE_QUALIFIER) { get<NetworkProductRepository>() }
    // This one MemoryProductsCache is handed to the product, categories, browse, search-history
    // and composite products repositories, so they all share it.
    single { DataModuleLambda4(7)(this, it) as MemoryProductsCache }

    single { DataModuleLambda4(9)(this, it) as FirebaseLivestreamRepo }
}
