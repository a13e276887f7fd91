/*
 * Sends exceptions to Firebase Crashlytics; the message overload first writes a log line so the
 * recorded report carries that context.
 */
package com.elnorex.byos.analytics

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

class CrashlyticsLogger : CrashLogger {
    override fun logException(exception: Throwable) {
        Firebase.crashlytics.recordException(exception)
    }

    override fun logException(exception: Throwable, message: String) {
        // The log call comes before recordException so this line is already present when the
        // exception is recorded.
        Firebase.crashlytics.log("Log message: $message")
        Firebase.crashlytics.recordException(exception)
    }
}
