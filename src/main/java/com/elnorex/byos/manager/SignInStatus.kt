/*
 * Sign-in outcome with three states: success, error, or UNDEFINED.
 */
package com.elnorex.byos.manager

enum class SignInStatus {
    SUCCESS,
    ERROR,
    UNDEFINED
}
