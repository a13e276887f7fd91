/*
 * Base URLs for each backend environment. The production URL is re-read on every access, so the
 * byos.server.url system property can override it.
 */
package com.elnorex.byos.data.api

val ENVIRONMENT_PRODUCTION: String get() = System.getProperty("byos.server.url") ?: "https://pub.backend.example/webapi/"

const val ENVIRONMENT_INT: String = "https://publicint.backend.example/webapi/"
const val ENVIRONMENT_PRE: String = "https://publicpre.backend.example/webapi/"
const val ENVIRONMENT_APIARY: String = "https://private-mock.backend.example/"
