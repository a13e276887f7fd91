// Stand-in for Firebase Crashlytics' Kotlin extension (com.google.firebase:firebase-crashlytics-ktx),
// not served here: Firebase.crashlytics gives the logging stand-in.
package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
