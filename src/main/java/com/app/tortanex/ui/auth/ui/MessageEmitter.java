package com.app.tortanex.ui.auth.ui;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.SharedFlow;

/**
 * Messages for the screen to show once each; messages is the flow the screen collects.
 */
public final class MessageEmitter extends Emitter<String> {

    public final SharedFlow<String> messages = current;

    public MessageEmitter(CoroutineScope scope) {
        super(scope);
    }
}
