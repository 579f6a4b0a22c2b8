/*
 * Small stateless helpers for unrelated callers: they move a Compose composer between groups, join
 * strings, fill maps and sparse arrays, log warnings, register a Koin single-instance factory, and
 * turn integer codes into names and back. The integer codes start at 1. The name tables match from
 * 1, and the view-state switch subtracts 1 first. Each function works only on its arguments, and
 * the composer helpers rely on the order in which they call end and startReplaceGroup.
 */
package androidx.work

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedContentScope as AnimatedContentScopeImpl
import androidx.compose.runtime.ComposerImpl
import androidx.fragment.app.Fragment
import androidx.media3.common.util.Log
import androidx.navigation.NavBackStackEntry
import com.google.firebase.encoders.proto.Protobuf as ProtobufImpl
import java.util.Collections
import kotlin.NoWhenBranchMatchedException
import kotlin.reflect.KClass
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Closes the current group first, then opens a replace group keyed by the hash. The remembered
 * value is read after that, so it comes from the new group's slot, not the closed one.
 */
fun endAndRememberGroup(currentCompositeKeyHash: Int, composer: ComposerImpl, endNodeFlag: Boolean): Any? {
    composer.end(endNodeFlag)
    composer.startReplaceGroup(currentCompositeKeyHash)
    return composer.rememberedValue()
}

/**
 * Looks up argsKey in the bundle and returns whatever is stored there, or null if nothing is.
 */
fun getBundleValue(bundle: Bundle, tag: String?, message: String, name: String?, argsKey: String?): Any? {
    return bundle.get(argsKey)
}

/**
 * The fragment is joined through its string form, so a null fragment or result shows up as the
 * text "null".
 */
fun buildFragmentTag(name: String, who: Fragment?, result: String?): String {
    return name + who + result
}

/**
 * Null parts are joined as "null", so ("a", null, "b", "c") gives "anullbc".
 */
fun concatFourStrings(result1: String, result2: String?, result3: String?, u: String?): String {
    return result1 + result2 + result3 + u
}

fun concatFiveStrings(fragmentClass: String, name: String?, who: String?, result: String?, u: String?): String {
    return fragmentClass + name + who + result + u
}

/**
 * Returns the builder rather than a string, so callers can keep appending before calling toString.
 */
fun buildFiveStringBuilder(fragmentClass: String, name: String?, who: String?, result: String?, u: String?): StringBuilder {
    return StringBuilder(fragmentClass).append(name).append(who).append(result).append(u)
}

/**
 * Builds a new map holding just this one entry on each call.
 */
fun createClassMap(key: Class<*>, value: ProtobufImpl): HashMap<Class<*>, ProtobufImpl> {
    val map = HashMap<Class<*>, ProtobufImpl>()
    map[key] = value
    return map
}

/**
 * Opens the group before closing it, the reverse of endAndRememberGroup. It returns the exception
 * for the caller to throw rather than throwing it here.
 */
fun startGroupAndThrowNoWhenBranch(currentCompositeKeyHash: Int, composer: ComposerImpl, endNodeFlag: Boolean): NoWhenBranchMatchedException {
    composer.startReplaceGroup(currentCompositeKeyHash)
    composer.end(endNodeFlag)
    return NoWhenBranchMatchedException()
}

/**
 * Gives the Kotlin class reference for the Java class passed in.
 */
fun getKotlinClassReference(scope: Scope, scopeName: String?, parameters: ParametersHolder, parametersName: String?, javaClass: Class<*>): KClass<*> {
    return javaClass.kotlin
}

@OptIn(KoinInternalApi::class)
fun <T> createSingleInstanceFactory(beanDefinition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> {
    // The factory is registered with the module under the definition's primary type before it is
    // returned, so lookups by that type resolve to this factory.
    val instanceFactory = SingleInstanceFactory(beanDefinition)
    module.indexPrimaryType(instanceFactory)
    return instanceFactory
}

fun logWarningWithCode(result: Int, who: String, tag: String) {
    // The message is who followed by the number, so who "code " and result 5 log "code 5".
    Log.w(tag, who + result)
}

fun putTwoEntries(args: Int, map: HashMap<String, Int>, name: String, who: Int, what: String) {
    // If name equals what, the second put overwrites the first and only who remains.
    map[name] = args
    map[what] = who
}

fun validateNavArguments(number: Number, result: AnimatedContentScopeImpl, entryId: String?, navBackStackEntry: NavBackStackEntry, message: String?) {
    number.toInt()
}

fun putSingletonLists(args: String?, sparseArray: SparseArray<List<String?>>, name: Int, who: String?, what: Int) {
    // Each value is wrapped in an immutable one-element list. If name equals what, the second put
    // replaces the first.
    sparseArray.put(name, Collections.singletonList(args))
    sparseArray.put(what, Collections.singletonList(who))
}

fun logWarningWithTag(args: String, name: String?, tag: String) {
    Log.w(tag, args + name)
}

fun appendFourStrings(result: StringBuilder, args: String?, name: String?, who: String?, suffix: String?) {
    result.append(args)
    result.append(name)
    result.append(who)
    result.append(suffix)
}

// Ordinal 0 removes the view from its parent; 1, 2 and 3 make it visible, gone and invisible.
fun _applyState(view: View, state: Int) {
    // Shifts the 1-based state to the 0-based ordinal, so state 3 becomes 2 and sets GONE. States
    // outside 1 to 4 change nothing.
    val visibility = state - 1
    if (visibility != 0) {
        if (visibility != 1) {
            if (visibility != 2) {
                if (visibility == 3) {
                    if (android.util.Log.isLoggable("FragmentManager", 2)) {
                        view.toString()
                    }
                    view.visibility = android.view.View.INVISIBLE
                }
            } else {
                if (android.util.Log.isLoggable("FragmentManager", 2)) {
                    view.toString()
                }
                view.visibility = android.view.View.GONE
            }
        } else {
            if (android.util.Log.isLoggable("FragmentManager", 2)) {
                view.toString()
            }
            view.visibility = android.view.View.VISIBLE
        }
    } else {
        // The view is detached only when its parent is a ViewGroup. With no parent or any other
        // parent, the view is left alone.
        val parent = view.parent
        val container = parent as? ViewGroup
        if (container != null) {
            if (android.util.Log.isLoggable("FragmentManager", 2)) {
                view.toString()
                container.toString()
            }
            container.removeView(view)
        }
    }
}

/**
 * True for 3, 4 and 6, the codes stateName maps to SUCCEEDED, FAILED and CANCELLED. All other
 * values are false.
 */
fun _isFinished(state: Int): Boolean {
    return when (state) {
        3 -> true
        4 -> true
        6 -> true
        else -> false
    }
}

/**
 * Only 4 and 5 count as complete, and 1 to 3 do not. Any other value, including 6, throws.
 */
fun getIsComplete(state: Int): Boolean {
    when (state) {
        1 -> return false
        2 -> return false
        3 -> return false
        4 -> return true
        5 -> return true
        else -> throw NullPointerException()
    }
}

fun concatStrings(result: String?, args: String?, name: String?, who: String?): String {
    return result + args + name + who
}

/**
 * Codes outside 1 to 6 throw instead of returning a name.
 */
fun stateName(state: Int): String {
    when (state) {
        1 -> return "ENQUEUED"
        2 -> return "RUNNING"
        3 -> return "SUCCEEDED"
        4 -> return "FAILED"
        5 -> return "BLOCKED"
        6 -> return "CANCELLED"
        else -> throw NullPointerException()
    }
}

/**
 * Unknown codes return the text "null" rather than throwing.
 */
fun networkTypeName(networkType: Int): String {
    when (networkType) {
        1 -> return "NOT_REQUIRED"
        2 -> return "CONNECTED"
        3 -> return "UNMETERED"
        4 -> return "NOT_ROAMING"
        5 -> return "METERED"
        6 -> return "TEMPORARILY_UNMETERED"
        else -> return "null"
    }
}

/**
 * Uses the same 1 to 6 layout as networkTypeName, with the text "null" for anything else.
 */
fun stageName(stage: Int): String {
    when (stage) {
        1 -> return "INITIALIZE"
        2 -> return "RESOURCE_CACHE"
        3 -> return "DATA_CACHE"
        4 -> return "SOURCE"
        5 -> return "ENCODE"
        6 -> return "FINISHED"
        else -> return "null"
    }
}

/**
 * Reverses a name table. Each of the 37 names maps to its 1-based position, so
 * "ERROR_INVALID_EMAIL" gives 4.
 */
fun valueOf(value: String?): Int {
    // A null name fails with its own message before any matching starts.
    if (value == null) {
        throw NullPointerException("Name is null")
    }
    // An unknown name throws IllegalArgumentException with the name appended to the message.
    return when (value) {
        "ERROR_INVALID_CUSTOM_TOKEN" -> 1
        "ERROR_CUSTOM_TOKEN_MISMATCH" -> 2
        "ERROR_INVALID_CREDENTIAL" -> 3
        "ERROR_INVALID_EMAIL" -> 4
        "ERROR_WRONG_PASSWORD" -> 5
        "ERROR_USER_MISMATCH" -> 6
        "ERROR_REQUIRES_RECENT_LOGIN" -> 7
        "ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL" -> 8
        "ERROR_EMAIL_ALREADY_IN_USE" -> 9
        "ERROR_CREDENTIAL_ALREADY_IN_USE" -> 10
        "ERROR_USER_DISABLED" -> 11
        "ERROR_USER_TOKEN_EXPIRED" -> 12
        "ERROR_USER_NOT_FOUND" -> 13
        "ERROR_INVALID_USER_TOKEN" -> 14
        "ERROR_OPERATION_NOT_ALLOWED" -> 15
        "ERROR_TOO_MANY_REQUESTS" -> 16
        "ERROR_WEAK_PASSWORD" -> 17
        "ERROR_EXPIRED_ACTION_CODE" -> 18
        "ERROR_INVALID_ACTION_CODE" -> 19
        "ERROR_INVALID_MESSAGE_PAYLOAD" -> 20
        "ERROR_INVALID_RECIPIENT_EMAIL" -> 21
        "ERROR_INVALID_SENDER" -> 22
        "ERROR_MISSING_EMAIL" -> 23
        "ERROR_MISSING_PASSWORD" -> 24
        "ERROR_MISSING_PHONE_NUMBER" -> 25
        "ERROR_INVALID_PHONE_NUMBER" -> 26
        "ERROR_MISSING_VERIFICATION_CODE" -> 27
        "ERROR_INVALID_VERIFICATION_CODE" -> 28
        "ERROR_MISSING_VERIFICATION_ID" -> 29
        "ERROR_INVALID_VERIFICATION_ID" -> 30
        "ERROR_RETRY_PHONE_AUTH" -> 31
        "ERROR_SESSION_EXPIRED" -> 32
        "ERROR_QUOTA_EXCEEDED" -> 33
        "ERROR_APP_NOT_AUTHORIZED" -> 34
        "ERROR_API_NOT_AVAILABLE" -> 35
        "ERROR_WEB_CONTEXT_CANCELED" -> 36
        "ERROR_UNKNOWN" -> 37
        else -> throw IllegalArgumentException("No enum constant com.firebase.ui.auth.util.FirebaseAuthError.".plus(value))
    }
}
