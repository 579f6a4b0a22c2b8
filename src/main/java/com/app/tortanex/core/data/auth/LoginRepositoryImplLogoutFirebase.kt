/*
 * Signs out of FirebaseAuth only; stored preferences are cleared separately by clearAuthData.
 */
package com.app.tortanex.core.data.auth

internal fun LoginRepositoryImpl.signOutFirebase() {
    firebaseAuthSource.firebaseAuth.signOut()
}
