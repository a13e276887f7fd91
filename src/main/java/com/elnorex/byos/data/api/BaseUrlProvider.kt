/*
 * Holds the current base URL in one shared mutable field, starting at production.
 */
package com.elnorex.byos.data.api

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BaseUrlProvider @Inject constructor() {
    var baseUrl: String = ENVIRONMENT_PRODUCTION

    fun updateBaseUrl(newUrl: String) {
        baseUrl = newUrl
    }
}
