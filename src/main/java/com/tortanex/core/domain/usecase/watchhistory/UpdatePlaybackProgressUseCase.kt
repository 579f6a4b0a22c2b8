/*
 * Records how far playback of a media item has progressed for the current user. invoke runs on the
 * injected dispatcher and takes the stored user, or else logs in anonymously. If neither yields a
 * user it throws IllegalStateException; otherwise it saves the progress, wrapped in FloatProgress,
 * under that user's id.
 */
package com.tortanex.core.domain.usecase.watchhistory

import com.app.tortanex.core.data.auth.LoginRepository
import com.app.tortanex.core.data.auth.LoginRepositoryImpl
import com.app.tortanex.core.data.auth.loginAnonymously
import com.app.tortanex.core.data.repository.FirebaseUserDataRepository
import com.app.tortanex.core.data.repository.UserDataRepository
import com.app.tortanex.core.model.FloatProgress
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class UpdatePlaybackProgressUseCase(
    private val loginRepository: LoginRepository,
    private val userDataRepository: UserDataRepository,
    private val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(
        mediaUid: String, progress: Float
    ) = withContext(dispatcher) {
        // The casts need the concrete LoginRepositoryImpl and FirebaseUserDataRepository; any
        // other implementation raises ClassCastException here.
        val user = loginRepository.getUser() ?: (loginRepository as LoginRepositoryImpl).loginAnonymously()
        check(user != null) { "Can't obtain a user instance" }

        (userDataRepository as FirebaseUserDataRepository).setPlaybackProgress(
            user.userId,
            mediaUid,
            progress = FloatProgress(progress)
        )
    }

}
