/*
 * Loads the user's profile and photo through MSALService's graph calls using a bearer token,
 * caches them in UserPreferences, and wraps the outcome in Result. Each call catches any
 * Exception, reports it to the CrashLogger and logs it, then returns Result.Error instead of
 * throwing. The two calls are independent; neither reads what the other saved.
 */
package com.elnorex.byos.data

import android.util.Base64
import android.util.Log
import com.elnorex.byos.analytics.CrashLogger
import com.elnorex.byos.data.api.MSALService
import com.elnorex.byos.data.api.MSALServiceInstance
import com.elnorex.byos.data.api.Result
import com.elnorex.byos.data.preferences.UserPreferences
import com.elnorex.byos.domain.model.UserData
import com.elnorex.byos.domain.model.toUserData
import javax.inject.Inject

class MSALRepository @Inject constructor(
    private val userPreferences: UserPreferences,
    private val crashLogger: CrashLogger
) {
    private val msalService : MSALService = MSALServiceInstance.msalService

    companion object {
        private const val TAG = "MSALRepository"
    }

    suspend fun graphApi(graphToken: String) : Result<UserData> {
        return try {
            val userResponse = msalService.graphUserData("Bearer $graphToken")
            userPreferences.apply {
                // Missing profile fields are stored as empty strings, while the returned UserData
                // is built from the raw response.
                saveUserName(userResponse.displayName ?: "")
                saveUserNameSimple(userResponse.givenName ?: "")
                saveUserEmail(userResponse.mail ?: "")
                saveUserJobTitle(userResponse.jobTitle ?: "")
            }
            Log.d(TAG, "User data saved")
            Result.Success(userResponse.toUserData())
        } catch (e : Exception) {
            crashLogger.logException(e)
            Log.e(TAG, "Error: ${e.message}")
            Result.Error(e)
        }
    }

    suspend fun graphPhoto(graphToken: String) : Result<ByteArray> {
        return try {
            val photoResponse = msalService.graphUserPhoto("Bearer $graphToken")
            // The response body can only be read once
            val photoBytes = photoResponse.bytes()
            userPreferences.saveUserAvatar(
                Base64.encodeToString(photoBytes, Base64.DEFAULT)
            )
            Result.Success(photoBytes)
        } catch (e : Exception) {
            crashLogger.logException(e)
            Log.e(TAG, "Error: ${e.message}")
            Result.Error(e)
        }
    }
}
