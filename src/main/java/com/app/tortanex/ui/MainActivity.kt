/*
 * Runs the app's activity: it holds drawing on the language view model's state, then composes the
 * language picker or the home screen. The main screen view model receives new intents and holds
 * the player state. That state decides picture-in-picture when the user leaves, and it records the
 * mode when the mode changes.
 */
package com.app.tortanex.ui

import android.app.PictureInPictureParams
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope
import com.app.tortanex.di.AppModuleLambda0
import com.app.tortanex.ui.home.HomeScreenComposable
import com.app.tortanex.ui.home.startUpdateFlows
import com.app.tortanex.ui.language.LanguagesViewModel
import com.app.tortanex.ui.navigation.MainScreenViewModel
import com.app.tortanex.ui.player.PlayPause
import com.app.tortanex.ui.utils.LocalActivityKt
import kotlinx.coroutines.flow.update
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Holds the splash until the language preference is known, then shows the language picker or the app. */
class MainActivity : ComponentActivity() {
    /**
     * Both view models come lazily from Koin and are first touched in onCreate, so they exist
     * before any composition reads them.
     */
    val mainScreenViewModel: MainScreenViewModel by viewModel()
    val languagesViewModel: LanguagesViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The pre-draw listener on the content root gets a callback that removes that same
        // listener, so the coordinator decides when drawing goes ahead.
        val content = findViewById<View>(android.R.id.content)!!
        content.viewTreeObserver.addOnPreDrawListener(
            SplashScreenCoordinator(lifecycleScope, languagesViewModel.hasSelectedLanguage, languagesViewModel.uiState) {
                content.viewTreeObserver.removeOnPreDrawListener(it)
            }
        )
        setContent {
            val windowSizeClass = calculateWindowSizeClass(this)
            val snackbarHostState = remember { SnackbarHostState() }
            val hasSelectedLanguage by languagesViewModel.hasSelectedLanguage.collectAsState()
            // This sits before the early return, so the update flows start even while the stored
            // language is still unknown, and they start once for this composition.
            LaunchedEffect(Unit) { startUpdateFlows(this, this@MainActivity, snackbarHostState, mainScreenViewModel) }
            // Nothing shows while the stored language is unread: the splash covers it.
            val startScreen = when (hasSelectedLanguage) {
                null -> return@setContent
                true -> AppStartScreen.HomeScreen
                false -> AppStartScreen.SelectAppLanguage
            }
            // Nested screens, such as the account phone sheet, read the activity from this local.
            CompositionLocalProvider(LocalActivityKt.LocalActivity provides this) {
                // Animates from the picker to the home screen when the selection flips; the
                // content receives the target screen and passes it on to HomeScreenComposable.
                AnimatedContent(startScreen, transitionSpec = { AppModuleLambda0(26)(this) as ContentTransform }) { screen ->
                    HomeScreenComposable(windowSizeClass, this@MainActivity, snackbarHostState, 1)(this, screen, currentComposer, 0)
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents that arrive while the activity is running go to the view model.
        mainScreenViewModel.onNewIntent(intent)
    }

    /**
     * Leaving the app while a video plays (the player keeps the screen on only while playing; Listen's audio is no video)
     * keeps it in picture-in-picture; the system merges in the params the player last handed (updatePictureInPictureParams).
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        val player = mainScreenViewModel._playerVisibilityUiState.value
        // Both conditions must hold, so paused playback or a non-video action lets the app leave
        // normally.
        if (player.current == PlayPause.Play && player.productAction?.actionType?.isVideo() == true) {
            enterPictureInPictureMode(PictureInPictureParams.Builder().build())
        }
    }

    /** The main screen's state holds the mode; the player and the bars read it from there. */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // update replaces the state atomically with a copy, so only the mode flag changes and the
        // other player fields stay as they are.
        mainScreenViewModel._playerVisibilityUiState.update { it.copy(isInPictureInPicture = isInPictureInPictureMode) }
    }
}
