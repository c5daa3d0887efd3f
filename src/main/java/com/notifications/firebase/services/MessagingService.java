/*
 * Puts Firebase Cloud Messaging topic subscription behind the single Companion instance, reached
 * as MessagingService.Companion.
 */
package com.notifications.firebase.services;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Push messages for the app.
 */
public class MessagingService {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Subscribes this device to the app's topic, its package name.
         */
        public void subscribeToTopic(Context context) {
            // Every install subscribes to the same topic, the package name; the returned Task is
            // not observed.
            FirebaseMessaging.getInstance().subscribeToTopic(context.getPackageName());
        }
    }
}
