/*
 * Runs the login flow. A click starts Microsoft sign-in, and each success then loads offices, then
 * the profile, and finally sets a navigation flag on LoginUIState. Each step writes a copy of the
 * current _uiState value, so flags set earlier stay set. Failures from the repository go to the
 * crash logger and become genericError with loading cleared. The profile is fetched only after
 * offices load successfully.
 */
package com.elnorex.byos.ui.login

import android.app.Activity
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.elnorex.byos.analytics.CrashLogger
import com.elnorex.byos.data.ByosRepository
import com.elnorex.byos.data.api.Result
import com.elnorex.byos.domain.model.Profile
import com.elnorex.byos.manager.MSALManager
import com.elnorex.byos.manager.SignInStatus
import com.elnorex.byos.ui.common.BYViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class LoginViewModel @Inject constructor(
    private val msalManager: MSALManager,
    private val byosRepository: ByosRepository,
    private val crashLogger: CrashLogger
) : BYViewModel<LoginUIState>() {

    fun actionLoginClick(activity: Activity) {
        // Loading stays true until a later step sets a navigation or error flag, or sign-in fails.
        _uiState.value = _uiState.value.copy(loading = true)
        viewModelScope.launch {
            msalManager.signInWithMicrosoft(activity)
            // collect keeps this coroutine reacting to every status the manager emits after
            // sign-in starts, not only the first.
            msalManager.signInResult.collect { result ->
                when (result) {
                    // Success starts the data chain, and loading stays true until that chain ends.
                    SignInStatus.SUCCESS -> {
                        Log.d(TAG, "signInResult SUCCESS")
                        loadOffices()
                    }
                    SignInStatus.ERROR -> {
                        Log.d(TAG, "signInResult ERROR")
                        // Failure signs out and clears loading but sets no error flag.
                        msalManager.signOutFromMicrosoft()
                        _uiState.value = _uiState.value.copy(loading = false)
                    }
                    // An undefined status changes nothing, so loading stays true.
                    SignInStatus.UNDEFINED -> {
                        Log.d(TAG, "signInResult UNDEFINED")
                    }
                }
            }
        }
    }

    /**
     * Fetches offices only to check that the call succeeds: the returned data is not used here,
     * and a success moves on to the profile.
     */
    private fun loadOffices() {
        Log.d(TAG, "loadOffices")
        viewModelScope.launch {
            when (val result = byosRepository.getOffices()) {
                is Result.Error -> {
                    crashLogger.logException(result.exception)
                    Log.d(TAG, "loadOffices ERROR: ${result.exception.message}")
                    // Loading and genericError change in one copy, so the screen never shows the
                    // error while still loading.
                    _uiState.value = _uiState.value.copy(loading = false, genericError = true)
                }
                is Result.Success -> {
                    Log.d(TAG, "loadOffices SUCCESS")
                    loadProfile()
                }
            }
        }
    }

    /**
     * Runs only after offices succeed, and its result decides which navigation flag is raised, if
     * any.
     */
    private fun loadProfile() {
        Log.d(TAG, "loadProfile")
        viewModelScope.launch {
            when (val result = byosRepository.getProfile()) {
                is Result.Error -> {
                    crashLogger.logException(result.exception)
                    Log.d(TAG, "loadProfile ERROR: ${result.exception.message}")
                    _uiState.value = _uiState.value.copy(loading = false, genericError = true)
                }
                is Result.Success -> {
                    Log.d(TAG, "loadProfile SUCCESS")
                    // A profile without an office is reported as a profile error
                    if (result.data.officeId != null) {
                        processLoadedData(result.data)
                    } else {
                        _uiState.value =
                            _uiState.value.copy(loading = false, actionGoToProfileError = true)
                    }
                }
            }
        }
    }

    /**
     * Clears loading and raises actionGoToHome when the profile has an office id, or
     * actionGoToProfile when it does not.
     */
    private fun processLoadedData(profile: Profile) {
        Log.d(TAG, "processLoadedData $profile")
        if (profile.officeId != null) {
            _uiState.value = _uiState.value.copy(loading = false, actionGoToHome = true)
        } else {
            _uiState.value = _uiState.value.copy(loading = false, actionGoToProfile = true)
        }
    }

    /**
     * The starting state has every flag false, matching the LoginUIState defaults.
     */
    override fun initUIStateValue(): LoginUIState = LoginUIState()

    companion object {
        // Log tag used by every debug line in this view model.
        private const val TAG = "LoginViewModel"
    }
}
