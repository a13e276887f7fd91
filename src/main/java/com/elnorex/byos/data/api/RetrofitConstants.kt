/*
 * Name of the HTTP header that carries authorization credentials.
 */
package com.elnorex.byos.data.api

const val HEADER_AUTHORIZATION = "Authorization"
