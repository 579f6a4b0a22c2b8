/*
 * Clears stored authentication data by delegating to the auth preference source.
 */
package com.app.tortanex.core.data.auth

internal suspend fun LoginRepositoryImpl.clearAuthData() {
    authPrefDataSource.cleanData()
}
