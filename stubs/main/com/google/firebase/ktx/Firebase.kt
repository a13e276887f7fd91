// Stand-in for Firebase's Kotlin entry point (com.google.firebase.ktx.Firebase), not served here:
// the receiver of extensions such as Firebase.crashlytics.
package com.google.firebase.ktx

object Firebase
