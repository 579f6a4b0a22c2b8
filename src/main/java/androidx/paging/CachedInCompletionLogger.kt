/*
 * Chooses a fixed completion message from the numeric id given at construction and passes it, with
 * a tag, to logd or logi. Calling invoke always leads to invokeSuspend, so the message depends
 * only on the id.
 */
package androidx.paging

import com.app.tortanex.common.util.logd
import com.app.tortanex.common.util.logi

class CachedInCompletionLogger(@JvmField public val `$id`: Int) {
  /**
   * All three arguments are ignored, so the same instance logs the same line every time it is
   * called.
   */
  public suspend operator fun invoke(p1: Any?, p2: Any?, p3: Any?) {
    invokeSuspend(Unit)
  }

  public fun invokeSuspend(p1: Any?) {
    // Ids 0 to 4 log nothing. Any id above 15 or below 0 falls to the else branch. For example,
    // both 16 and -1 log the screenOrientation "completed" line.
    when (`$id`) {
      0 -> {
      }
      1 -> {
      }
      2 -> {
      }
      3 -> {
      }
      4 -> {
      }
      5 -> logd("FirebaseAuth", "[getUserFlow] completed")
      6 -> logd("Refresh", "flow completed")
      7 -> logd("AccountVM", "[accountInfoUiState] completed")
      8 -> logd("AccountVM", "[user] userUpdate flow ended")
      9 -> logd("AccountVM", "[user] shared flow ended")
      10 -> logd("AccountVM", "[uiState] completed")
      11 -> logi("PhoneAuth", "resendSmsCode flow completed")
      12 -> logi("PhoneAuth", "submitPhone flow completed")
      13 -> logd("FullscreenHandler", "Combine flow finished")
      14 -> logd("FullscreenHandler", "screenOrientation flow finished")
      15 -> logd("FullscreenHandler", "windowSizeClass flow finished")
      else -> logd("FullscreenHandler", "screenOrientation flow completed")
    }
  }
}
