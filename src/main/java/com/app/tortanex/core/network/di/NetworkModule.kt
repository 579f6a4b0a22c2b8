package com.app.tortanex.core.network.di

import com.app.tortanex.di.AppModuleLambda0
import org.koin.core.module.Module

/** The network definitions (dispatchers, loggers, OkHttp, Retrofit APIs, the client). */
val networkModule = Module(false).also { AppModuleLambda0(14)(it) }
