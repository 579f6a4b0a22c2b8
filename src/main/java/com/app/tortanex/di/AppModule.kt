package com.app.tortanex.di

import com.app.tortanex.BuildConfig
import com.app.tortanex.data.billing.PurchaseVerificationWorker
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.dsl.worker
import org.koin.dsl.module

val appModule = listOf(
    playerModule,
    castModule,
    module {
        single {
            com.app.tortanex.data.remote.ApiClient.create(BuildConfig.BASE_URL)
        }
        single {
            com.app.tortanex.data.billing.GooglePlayBillingManager(
                context = androidContext(),
                api = get(),
                sessionManager = get()
            )
        }
        // The billing manager is looked up inside the lambda, so it is resolved when
        // authentication completes rather than when the repository is built.
        single {
            com.app.tortanex.data.repository.AuthRepository(
                api = get(),
                onAuthenticated = { entitlement ->
                    // Dispatch merged entitlement into billing manager
                    (get<com.app.tortanex.data.billing.GooglePlayBillingManager>()
                        ).dispatchMergedEntitlement(entitlement)
                }
            )
        }
    },
    module {
        // This is the only SharedPreferences binding, so every get() for that type receives the
        // "auth_session" file.
        single {
            androidApplication().getSharedPreferences(
                "auth_session",
                android.content.Context.MODE_PRIVATE
            )
        }
        single {
            com.app.tortanex.data.session.SessionManager(
                prefs = get()
            )
        }
    },
    // WorkManager
    module {
        // WorkManager's Koin factory supplies appContext and params when it creates the worker;
        // api and sessionManager come from the singletons above.
        worker { PurchaseVerificationWorker(
            appContext = get(),
            params = get(),
            api = get(),
            sessionManager = get()
        ) }
    },
    module {
        // As a single, one AuthViewModel instance is shared for the whole application lifetime.
        single {
            AuthViewModel(
                application = get(),
                authRepository = get(),
                sessionManager = get(),
                billingManager = get()
            )
        }
    },
)
