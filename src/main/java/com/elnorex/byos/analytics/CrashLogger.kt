/*
 * Contract for reporting exceptions, with or without an extra message, to crash analytics.
 */
package com.elnorex.byos.analytics

interface CrashLogger {
    fun logException(exception : Throwable)
    fun logException(exception : Throwable, message: String)
}
