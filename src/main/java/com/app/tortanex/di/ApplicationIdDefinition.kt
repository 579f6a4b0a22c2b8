/*
 * Koin definition that ignores its scope and parameters and returns a new ApplicationId on each
 * call.
 */
package com.app.tortanex.di

import com.app.tortanex.core.model.ApplicationId

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ApplicationIdDefinition : (Scope, ParametersHolder) -> ApplicationId {


    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ApplicationId = ApplicationId()
}
