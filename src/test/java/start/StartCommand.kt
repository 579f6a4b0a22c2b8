// The README's start command (the host only, no app logic): starts the API server stand-in on loopback,
// launches TTApplication and MainActivity under Robolectric, prints the composed screen and reads
// commands from standard input: tap TEXT, type TEXT VALUE, open URL, wait SECONDS, push TOPIC TITLE, home, return, back, show, quit;
// after each it prints what Android recorded beside the screen (activities started, toasts, notifications). An optional argument gives
// the device's screen as Robolectric qualifiers (e.g. w1280dp-h800dp-land).
package start

import android.content.Intent
import android.app.Notification
import android.app.NotificationManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.activity.compose.compositions
import androidx.compose.runtime.StandInComposition
import androidx.media3.session.MediaSessionService
import com.app.tortanex.PlayerService
import com.app.tortanex.PushNotificationService
import com.app.tortanex.data.billing.BillingService
import com.app.tortanex.ui.MainActivity
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.Duration
import kotlin.concurrent.thread
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import stubs.api.ApiServer

object StartCommand {
    /**
     * Runs StartSession through JUnitCore so that its Robolectric runner sets up the Android
     * environment. ApiServer runs for the whole session, and its address is published as the
     * api.base.url property before the session starts.
     */
    @JvmStatic fun main(args: Array<String>) {
        val server = ApiServer()
        System.setProperty("api.base.url", server.baseUrl)
        // The optional first argument becomes the start.qualifiers property, which StartedApp
        // applies before building its activity.
        args.firstOrNull()?.let { System.setProperty("start.qualifiers", it) }
        val result = JUnitCore.runClasses(StartSession::class.java)
        result.failures.forEach { println(it.trace) }
        server.close()
        // The server closes once the session ends, and the exit code is 0 only when the session
        // passed.
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

/** The app under Robolectric, driven by the host's commands; [androidUpdate] is the project's Remote Config parameter. */
class StartedApp(androidUpdate: String = """{"min_supported_version":171,"latest_version":171}""") {
    /**
     * Kotlin runs init blocks and property initializers in the order they are written. This setup
     * and the qualifiers below therefore come before controller builds the activity; moving
     * controller above them would start the app with no service bindings and the default screen.
     */
    init {
        // The project's Remote Config parameter, as the Firebase console holds it: by default, this build is the latest.
        FirebaseRemoteConfig.getInstance().values["android_update"] = androidUpdate
        val app = RuntimeEnvironment.getApplication()
        // The user allows notifications when Android asks: Robolectric grants no permission by itself.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // Robolectric binds services with no binder unless told: hand bindService the app's own services.
        val billing = Robolectric.buildService(BillingService::class.java).create().get()
        // One player session per process, as on a device: the service of an earlier start in this process ends first.
        lastPlayerService?.destroy()
        // The controller is kept so that the next StartedApp in the process can destroy this
        // service.
        val player = Robolectric.buildService(PlayerService::class.java).create().also { lastPlayerService = it }.get()
        // Each binder comes from onBind called with the same intent it is registered for, so a
        // bind with a given action gets the binder for that action; a later matching bindService
        // receives it.
        for ((service, intent) in listOf(billing to Intent(app, BillingService::class.java),
                player to Intent(app, PlayerService::class.java).setAction(PlayerService.TracksBinder),
                player to Intent(MediaSessionService.SERVICE_INTERFACE).setClassName(app, PlayerService::class.java.name))) {
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, service.onBind(intent))
        }
    }
    /**
     * Held in the companion, so it outlives each StartedApp for the rest of the process.
     */
    companion object { private var lastPlayerService: ServiceController<PlayerService>? = null }
    init { System.getProperty("start.qualifiers")?.let { RuntimeEnvironment.setQualifiers(it) } }
    /**
     * setup() takes the activity through create, start and resume and makes it visible.
     */
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity: MainActivity = controller.get()
    /**
     * Looked up on every read; the !! throws if the activity has no composition.
     */
    val screen: StandInComposition get() = compositions[activity]!!

    /** Lets the main looper and the app's coroutines run until the screen has not changed for a second (or ~15 s pass). */
    fun settle(): String {
        var last = ""; var same = 0
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            screen.settle()
            val now = screen.dump()
            // same counts consecutive unchanged dumps, and a change resets it; 40 unchanged passes
            // 25 ms apart make up the quiet second, and 600 passes cap the wait.
            if (now == last && ++same >= 40) return now
            if (now != last) { same = 0; last = now }
            Thread.sleep(25)
        }
        return last
    }

    /** Runs [commands] in turn, letting the app settle after each; the screen after the last. */
    fun go(vararg commands: String) = commands.fold("") { _, command -> run(command); settle() }

    /** Past the language picker, which shows only while no language is stored; the screen after it. */
    fun pastPicker() = if ("Text \"Choose a language\"" in settle()) go("tap English", "tap Done") else settle()

    /** Runs one command line; false for quit. */
    fun run(line: String): Boolean {
        // With limit 3 the last word keeps its spaces, so "type Password my pass" gives field
        // Password and value "my pass".
        val words = line.trim().split(Regex("\\s+"), limit = 3)
        when (words[0]) {
            "quit" -> return false
            "tap" -> if (!screen.click(line.trim().removePrefix("tap").trim())) println("no node to tap: ${words.drop(1).joinToString(" ")}")
            "type" -> if (words.size < 3 || !screen.type(words[1], words[2])) println("no text field: ${words.getOrNull(1)}")
            "open" -> controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(words.getOrElse(1) { "" })))
            // Device time passes a second at a time: the clock moves on and the main looper runs what falls due.
            "wait" -> repeat(words.getOrNull(1)?.toIntOrNull() ?: 0) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); screen.settle() }
            "push" -> push(words.getOrElse(1) { "" }, words.getOrElse(2) { "" })
            "home" -> home()
            "return" -> comeBack()
            "back" -> screen.back()
            "show", "" -> {}
            else -> println("commands: tap TEXT, type TEXT VALUE, open URL, wait SECONDS, push TOPIC TITLE, home, return, back, show, quit")
        }
        return true
    }

    /** The user pressing Home: the app hears it leaving, then pauses and stops; where it asked for picture-in-picture, it shrinks instead (paused, still shown). */
    private fun home() {
        controller.userLeaving()
        // userLeaving comes first, as on a device, so the activity can enter picture-in-picture
        // before it pauses; the mode is checked only after that call.
        if (activity.isInPictureInPictureMode) { controller.pause(); pictureInPicture(true) } else controller.pause().stop()
    }

    /** The app back to the front: out of picture-in-picture, or restarted. */
    private fun comeBack() {
        // Both cases end in resume; only a stopped activity needs restart first.
        if (activity.isInPictureInPictureMode) pictureInPicture(false) else controller.restart()
        controller.resume()
    }

    /** The system's mode change, as Android delivers it to the activity. */
    private fun pictureInPicture(on: Boolean) {
        // The shadow's flag is set first, so isInPictureInPictureMode already reads the new mode
        // when the activity's listeners run from the dispatch.
        ReflectionHelpers.setField(shadowOf(activity), "isInPictureInPictureMode", on)
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "dispatchPictureInPictureModeChanged",
            ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, on), ReflectionHelpers.ClassParameter.from(Configuration::class.java, activity.resources.configuration))
        println("[pip] " + if (on) "entered picture-in-picture" else "left picture-in-picture")
    }

    /** FCM delivering a notification message sent to /topics/[topic]: the service gets it on a worker thread. */
    private fun push(topic: String, title: String) {
        val service = Robolectric.buildService(PushNotificationService::class.java).create().get()
        val message = RemoteMessage(Bundle().apply { putString("from", "/topics/$topic"); putString("gcm.notification.title", title) })
        // A fresh service is built for each push. Its onMessageReceived runs on a worker thread
        // while the main looper is idled every 25 ms, so any work it posts to the main thread
        // still runs before the call is done.
        val worker = thread { service.onMessageReceived(message) }
        while (worker.isAlive) { shadowOf(Looper.getMainLooper()).idle(); worker.join(25) }
    }

    private val app = RuntimeEnvironment.getApplication()
    private var toastsSeen = 0
    /**
     * Compared by identity, so each posted notification object is reported once.
     */
    private val notificationsSeen = java.util.Collections.newSetFromMap(java.util.IdentityHashMap<Notification, Boolean>())

    /** What Android recorded since the last call, a line each: activities the app started, toasts, notifications posted. */
    fun recorded(): List<String> {
        val lines = mutableListOf<String>()
        // nextStartedActivity removes each intent it returns, and the loop breaks on the first
        // null, so every started activity is reported exactly once.
        while (true) lines += "[activity] " + describe(shadowOf(app).nextStartedActivity ?: break)
        val toasts = shadowOf(app).shownToasts
        // Only toasts past the count already seen are reported: with three shown and two seen,
        // just the third.
        toasts.drop(toastsSeen).forEach { lines += "[toast] " + ReflectionHelpers.getField<String>(shadowOf(it), "text") }
        toastsSeen = toasts.size
        for (n in shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications) if (notificationsSeen.add(n))
            lines += "[notification] channel=${n.channelId} title=${n.extras.getCharSequence(Notification.EXTRA_TITLE)} text=${n.extras.getCharSequence(Notification.EXTRA_TEXT)}"
        return lines
    }

    /**
     * Nulls are dropped, and a wrapped EXTRA_INTENT, as in a chooser, is described inside
     * parentheses by this same method.
     */
    private fun describe(intent: Intent): String = listOfNotNull(intent.action, intent.dataString,
        intent.getCharSequenceExtra(Intent.EXTRA_TITLE)?.let { "title=$it" }, intent.getStringExtra(Intent.EXTRA_SUBJECT)?.let { "subject=$it" },
        intent.getCharSequenceExtra(Intent.EXTRA_TEXT)?.let { "text=$it" },
        intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)?.let { "(${describe(it)})" }).joinToString(" ")
}

@RunWith(RobolectricTestRunner::class)
class StartSession {
    /**
     * Unlike the tests, the session leaves the language picker to the user. The loop prints new
     * records, shows a prompt and reads a line, printing the settled screen after each command. It
     * stops at end of input or on quit.
     */
    @Test fun run() {
        val app = StartedApp()
        println(app.settle())
        while (true) {
            app.recorded().forEach(::println)
            print("> "); System.out.flush()
            val line = readLine() ?: break
            if (!app.run(line)) break
            println(app.settle())
        }
    }
}
