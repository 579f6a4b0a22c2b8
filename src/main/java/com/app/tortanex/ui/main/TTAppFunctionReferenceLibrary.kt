/*
 * Routes keyboard and focus callbacks for Compose through one static invoke. classId picks the
 * branch, receiver is the object acted on, and p1 carries the argument. Branch 1 turns a key event
 * on a text field into either committed text or a mapped editing command and returns a Boolean.
 * Branch 2 registers a listener on the compose view's list of apply-end listeners. Branches 3 to 5
 * move focus between Compose and Android views through FocusFinder and return a Boolean or a
 * FocusRequester. An unmatched classId returns Unit.
 */
package com.app.tortanex.ui.main

// Library code that R8 merged into TTAppFunctionReference: Compose's text field key handling, AndroidComposeView's
// apply listeners and focus search, and the focus moves of interop views. The app calls none of it; it stays out of
// the build (README).

import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.runtime.`RecomposeScopeImpl$end$1$2`
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusTraversalKt
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.node.Snake
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.viewinterop.AndroidView_androidKt
import androidx.compose.ui.viewinterop.FocusGroupPropertiesNode
import kotlin.jvm.internal.Ref

object TTAppFunctionReferenceLibrary {
    /**
     * JvmStatic puts invoke on the class itself, so Java callers need no INSTANCE field.
     */
    @JvmStatic
    fun invoke(classId: Int, receiver: Any?, p1: Any?): Any? {
        // Each branch casts receiver and p1 to the types it needs, so a classId paired with the
        // wrong objects throws ClassCastException.
        return when (classId) {
            1 ->{
                // The Compose key event wraps the platform KeyEvent, which supplies the action and
                // unicodeChar read below.
                val event = (p1 as androidx.compose.ui.input.key.KeyEvent).nativeKeyEvent
                val receiver = receiver as TextFieldKeyInput
                // Only key-down events with a printable character can commit text. Control
                // characters and other actions fall through to the key mapping below.
                val commitTextCommand = if (event.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(event.unicodeChar)) {
                    // Combine a pending dead key with this character, if any.
                    val keyCombiner = receiver.keyCombiner
                    val unicodeChar = event.unicodeChar
                    // A character with the COMBINING_ACCENT bit set is a dead key: only its
                    // accent, with that bit masked off, is stored, and nothing is committed until
                    // the next key.
                    val combinedChar = if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                        keyCombiner.deadKeyCode = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                        null
                    } else {
                        // This is the second key of a pair. For example, a dead accent followed by
                        // a letter commits one combined code point, while a plain key with no
                        // stored accent commits itself.
                        val deadKeyCode = keyCombiner.deadKeyCode
                        if (deadKeyCode != null) {
                            keyCombiner.deadKeyCode = null
                            // The stored accent is cleared first, so it applies to one following
                            // character only. getDeadChar returns 0 when the accent and character
                            // don't combine; the plain character is then committed and the accent
                            // is dropped.
                            KeyCharacterMap.getDeadChar(deadKeyCode, unicodeChar).takeIf { it != 0 } ?: unicodeChar
                        } else {
                            unicodeChar
                        }
                    }
                    // appendCodePoint writes code points above the 16-bit range as a surrogate
                    // pair. A newCursorPosition of 1 puts the cursor right after the inserted
                    // text.
                    combinedChar
                        ?.let { StringBuilder().appendCodePoint(it).toString() }
                        ?.let { CommitTextCommand(it, newCursorPosition = 1) }
                } else null
                // wasEdited becomes the return value, and it stays false when nothing is committed
                // and no command runs.
                val preparedSelectionState = receiver.preparedSelectionState
                val editable = receiver.editable
                var wasEdited = false
                // A printable key on a read-only field is neither committed nor mapped, because
                // the else-if below is skipped, so the result stays false.
                if (commitTextCommand != null) {
                    // If we have a character to commit, edit the text instead of moving the cursor.
                    if (editable) {
                        // Make the onValueChanged callback.
                        receiver.apply(listOf(commitTextCommand))
                        // Typing moves the cursor, so the cached horizontal position is dropped
                        // and later vertical moves measure from the new position.
                        preparedSelectionState.cachedX = null
                        wasEdited = true
                    }
                } else if (KeyEventType.equals_impl0(KeyEventType.getType_ZmokQxo(event), 2)) {
                    // The key mapping turns the event into a command number, and 0 means the key
                    // maps to no command, so nothing runs and the result stays false.
                    val keyCommand = receiver.keyMapping.map_ZmokQxo(event)
                    if (keyCommand != 0) {
                        // Commands in 18..25 and 44..48 change the text. The others only move the
                        // cursor or selection.
                        val editsText = when (keyCommand) {
                            in 1..17, in 26..43 -> false
                            in 18..25, in 44..48 -> true
                            else -> throw NullPointerException()
                        }
                        // A read-only editor only runs commands that don't edit the text.
                        if (!editsText || editable) {
                            // Starts true. The command may set it to false, and that value becomes
                            // the result of this branch.
                            val consumed = Ref.BooleanRef()
                            consumed.element = true
                            // The command receives the command number, the receiver and the
                            // consumed flag, and it acts on the prepared selection built next.
                            val command = `RecomposeScopeImpl$end$1$2`(keyCommand, receiver, consumed)
                            val layoutResult = receiver.state.layoutResult
                            val value = receiver.value
                            // The prepared selection starts from the current value, the offset
                            // mapping, the layout and the cached cursor state. The command changes
                            // the selection, and afterwards the result is compared with value.
                            val selection = TextFieldPreparedSelection(
                                value,
                                receiver.offsetMapping,
                                layoutResult,
                                preparedSelectionState
                            )

                            command.invoke(selection)

                            // onValueChange is called only when the text or selection actually
                            // changed, so a command that changes nothing causes no callback.
                            if (selection.selection != value.selection ||
                                selection.annotatedString != value.annotatedString
                            ) {
                                // Make the onValueChanged callback.
                                receiver.onValueChange(
                                    value.copy(
                                        annotatedString = selection.annotatedString,
                                        selection = selection.selection
                                    )
                                )
                            }

                            // The next edit starts a new undo snapshot instead of merging into the
                            // previous one.
                            receiver.undoManager?.forceNextSnapshot = true
                            // The command can clear consumed, so a command that declines the key
                            // reports false even though the next undo snapshot was already forced.
                            wasEdited = consumed.element
                        }
                    }
                }
                // True only when a character was committed or a command ran and left consumed set.
                wasEdited
            }
            2 ->{
                val listener = p1 as () -> Unit
                val receiver = receiver as AndroidComposeView

                // contains compares by equality, and a lambda is equal only to itself, so two
                // distinct lambdas with the same body are both added.
                val listeners = receiver.endApplyChangesListeners
                // Adding the same listener again leaves a single registration.
                if (!listeners.contains(listener)) {
                    listeners.add(listener)
                }
                Unit
            }
            3 ->{
                // value unwraps FocusDirection to its raw Int for the comparisons and the mapping
                // below.
                val focusDirection = (p1 as FocusDirection).value

                val receiver = receiver as AndroidComposeView
                // Directions 7 and 8 return false at once, without searching for a view.
                if (FocusDirection.equals_impl0(focusDirection, 7) || FocusDirection.equals_impl0(focusDirection, 8)) {
                    // These directions are not handled here.
                    return false
                }
                // A direction with no Android equivalent throws IllegalStateException.
                val androidDirection = FocusTraversalKt.toAndroidFocusDirection_3ESFkO8(focusDirection)
                    ?: error("Invalid focus direction")
                // The rect of the focused Compose item, converted to an android.graphics.Rect, or
                // null when there is none.
                val focusRect = receiver.onFetchFocusRect()?.let { ColorKt.toAndroidRect(it) }

                // Without a focus rect, search from the currently focused view.
                val next = if (focusRect == null) {
                    // With a rect the search starts from that area, and without one it starts from
                    // the view that holds focus. In both cases the whole compose view is the root
                    // of the search.
                    FocusFinder.getInstance().findNextFocus(
                        /* root = */ receiver,
                        /* focused = */ receiver.findFocus(),
                        /* direction = */ androidDirection
                    )
                } else {
                    FocusFinder.getInstance().findNextFocusFromRect(
                        /* root = */ receiver,
                        /* focusedRect = */ focusRect,
                        /* direction = */ androidDirection
                    )
                }
                // False when no next view is found or it does not take focus.
                return next?.let {
                    // The view that is found is asked to take focus with the same direction and
                    // rect, and its answer becomes the result.
                    FocusTraversalKt.requestInteropFocus(it, androidDirection, focusRect)
                } ?: false

            }
            4 ->{
                val focusDirection = (p1 as FocusDirection).value

                val propertiesNode = receiver as FocusGroupPropertiesNode
                // The node belongs to an interop view, and that view is the one focus moves into.
                val view = AndroidView_androidKt.`_access$getView`(propertiesNode)
                // If the view or one of its descendants already has focus, nothing is requested
                // here. Otherwise focus is requested from the rect of whatever held it before.
                return if (view.isFocused || view.hasFocus()) {
                    FocusRequester.Default
                } else {
                    val focusOwner = (Snake.requireOwner(propertiesNode) as AndroidComposeView).focusOwner
                    // The rect of whatever holds focus now, measured against the owner view, tells
                    // the interop view where focus is coming from.
                    val previouslyFocusedRect = AndroidView_androidKt.`_access$getCurrentlyFocusedRect`(
                        focusOwner, Snake.requireOwner(propertiesNode) as View, view
                    )
                    // The direction is passed as mapped, even when the mapping gives null, unlike
                    // branch 5, which falls back to FOCUS_DOWN.
                    val focusSuccessful = FocusTraversalKt.requestInteropFocus(
                        view,
                        FocusTraversalKt.toAndroidFocusDirection_3ESFkO8(focusDirection),
                        previouslyFocusedRect
                    )
                    // Cancel tells the caller to stop, because the view refused focus.
                    if (focusSuccessful) FocusRequester.Default else FocusRequester.Cancel
                }
            }
            5 ->{
                val focusDirection = (p1 as FocusDirection).value

                val propertiesNode = receiver as FocusGroupPropertiesNode

                val view = AndroidView_androidKt.`_access$getView`(propertiesNode)
                // Focus is not inside this view, so there is nothing to move out of it.
                return if (!view.hasFocus()) {
                    FocusRequester.Default
                } else {
                    // The owner is the compose host view. It supplies the focus owner and serves
                    // as the ViewGroup root of the search.
                    val androidOwner = Snake.requireOwner(propertiesNode) as AndroidComposeView
                    val owner = androidOwner as View
                    // Only a ViewGroup can hold a focused child to search from. A plain view goes
                    // straight to the host request below.
                    if (view is ViewGroup) {

                        val focusedRect = AndroidView_androidKt.`_access$getCurrentlyFocusedRect`(
                            androidOwner.focusOwner, owner, view
                        )
                        // A direction with no Android mapping searches downward.
                        val direction = FocusTraversalKt.toAndroidFocusDirection_3ESFkO8(focusDirection) ?: View.FOCUS_DOWN
                        val focusedChild = propertiesNode.focusedChild
                        // The search starts from the focused child when it is known, and otherwise
                        // from the focused rect.
                        val next = if (focusedChild != null) {
                            // The root of the search is the whole host view, so next may lie
                            // outside this interop view, and the containsDescendant check below
                            // filters that case out.
                            FocusFinder.getInstance().findNextFocus(owner as ViewGroup, focusedChild,
                                direction
                            )
                        } else {
                            FocusFinder.getInstance().findNextFocusFromRect(
                                owner as ViewGroup, focusedRect,
                                direction
                            )
                        }

                        // Move focus to the next view only if it lies inside this interop view.
                        if (next != null && AndroidView_androidKt.`_access$containsDescendant`(view, next)) {
                            // Focus moves inside the view with the same direction and rect used
                            // for the search.
                            next.requestFocus(direction, focusedRect)
                            // Focus stays inside the view, so Cancel stops Compose from moving it
                            // out.
                            return FocusRequester.Cancel
                        }
                    }
                    // No next target inside the view, so focus goes back to the host view. Failing
                    // that throws IllegalStateException.
                    if (!owner.requestFocus()) {
                        error("host view did not take focus")
                    }
                    // Default lets Compose go on to choose the next target now that the host view
                    // holds focus.
                    return FocusRequester.Default
                }

            }
            else -> Unit
        }
    }
}
