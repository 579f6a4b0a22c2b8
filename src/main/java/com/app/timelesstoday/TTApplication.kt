/*
 * Runs once at process start: it starts Koin with the app module, hooks the foreground tracker
 * into activity lifecycle callbacks and tries to set up the shared Cast context. It then logs an
 * "app_open" analytics event each time the app moves between foreground and background. Any step
 * that reads from Koin must run after startKoin, and WorkManager builds its workers through Koin's
 * factory.
 */
package com.app.timelesstoday

import android.os.Bundle
import androidx.annotation.MainThread
import androidx.work.Configuration
import com.app.tortanex.BuildConfig
import com.app.tortanex.ForegroundManager
import com.app.tortanex.common.util.loge
import com.app.tortanex.common.util.logw
import com.app.tortanex.core.data.Analytics
import com.app.tortanex.di.appModule
import com.google.android.gms.cast.framework.CastContext
import com.google.android.play.core.splitcompat.SplitCompatApplication
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.plus
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.androidx.workmanager.factory.KoinWorkerFactory
import org.koin.core.context.startKoin

class TTApplication : SplitCompatApplication(), Configuration.Provider {
    // WorkManager starts on first use with Koin's worker factory, which builds the workers the modules declare.
    override val workManagerConfiguration get() = Configuration.Builder().setWorkerFactory(KoinWorkerFactory()).build()

    @MainThread
    override fun onCreate() {
        super.onCreate()
        // Started first because the analytics lookup below resolves from this container.
        startKoin {
            androidLogger(BuildConfig.KOIN_LOG_LEVEL)
            androidContext(this@TTApplication)
            modules(appModule)
        }

        // This is needed to detect when application comes to foreground/background
        registerActivityLifecycleCallbacks(ForegroundManager.instance.lifecycleListener)

        // Any exception from Cast setup is logged and startup goes on, so onCreate does not fail.
        try {
            CastContext.getSharedInstance(applicationContext)
        } catch (e: Exception) {
            loge("Failed to initialize cast context", e)
        }

        // Resolved from Koin, so this only works after startKoin above.
        val analytics: Analytics = get()
        ForegroundManager.instance.addListener(
            listener = object : ForegroundManager.ForegroundListener {
                override fun onWentBackground() {
                    val bundle = Bundle()
                    // Both transitions use the same event name; the "value" string is "false" here
                    // and "true" on foreground.
                    bundle.putString("value", false.toString())
                    analytics.analytics.logEvent("app_open", bundle)
                }

                override fun onWentForeground() {
                    val bundle = Bundle()
                    bundle.putString("value", true.toString())
                    analytics.analytics.logEvent("app_open", bundle)
                }
            }
        )
    }

    companion object {
        private val coroutineExceptionHandler =
            object : AbstractCoroutineContextElement(key = CoroutineExceptionHandler),
                CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    // A coroutine without a CoroutineName is logged with an empty name.
                    val coroutineName = context[CoroutineName]?.name ?: ""
                    logw("TTApplication", "Coroutine $coroutineName failed", exception)
                }
            }

        /**
         * With SupervisorJob, a failing child does not cancel the scope or its siblings, and its
         * exception reaches the handler above.
         */
        private val applicationScope = MainScope() + SupervisorJob() + coroutineExceptionHandler
    }


}
