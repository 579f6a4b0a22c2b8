package com.app.tortanex.ui.auth.ui;

import androidx.compose.ui.node.UiApplier;
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope;

import kotlinx.coroutines.flow.SharedFlowImpl;

/**
 * The MessageEmitter field reads current when the object is built, so it sees the node passed in
 * through the scope.
 */
public final class MessageEmitter extends UiApplier {

    // The applier's current node is the message flow.
    public final SharedFlowImpl messages = (SharedFlowImpl) current;

    public MessageEmitter(CloseableCoroutineScope scope) {
        super(scope);
    }
}
