/*
 * The name that the code gives firebase-messaging's handing of an incoming message intent to its
 * service (served as EnhancedIntentService): a Task is one intent waiting to be processed, and
 * processIntent() hands it to the service.
 */
package com.google.firebase.messaging;

import android.content.Intent;

public final class MessageProcessor {
    private MessageProcessor() {
    }

    public abstract static class Task {
        public final Intent intent;

        protected Task(Intent intent) {
            this.intent = intent;
        }

        public abstract void processIntent();
    }
}
