/*
 * Holds either a value of type T or the Exception that prevented one.
 */
package com.elnorex.byos.data.api

sealed class Result<out T> {
    data class Success<T>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
}
