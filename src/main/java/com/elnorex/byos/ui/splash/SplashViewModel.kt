/*
 * Runs the app's startup checks and reports the outcome as flags in SplashUIState. It first
 * fetches remote config; if a forced update is required, it stops there and flags the update
 * screen. Otherwise it starts Microsoft sign-in and listens for the result. A successful sign-in
 * loads offices, then the profile, and the profile's officeId decides between home and the profile
 * error screen. Each step runs in viewModelScope and changes only its own flag through copy,
 * leaving the other flags as they were.
 */
package com.elnorex.byos.ui.splash

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.elnorex.byos.analytics.CrashLogger
import com.elnorex.byos.data.ByosRepository
import com.elnorex.byos.data.ConfigRepository
import com.elnorex.byos.data.api.Result
import com.elnorex.byos.manager.MSALManager
import com.elnorex.byos.manager.SignInStatus
import com.elnorex.byos.ui.common.BYViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val msalManager: MSALManager,
    private val byosRepository: ByosRepository,
    private val configRepository: ConfigRepository,
    private val crashLogger: CrashLogger,
) : BYViewModel<SplashUIState>() {

    /**
     * Every flag starts false, so no navigation happens until a step sets one.
     */
    override fun initUIStateValue() =
        SplashUIState()

    init {
        viewModelScope.launch {
            // isForceUpdate is read only after fetchConfig returns in this same coroutine, so the
            // check sees the freshly fetched config.
            configRepository.fetchConfig()
            if (configRepository.isForceUpdate()) {
                _uiState.value = _uiState.value.copy(actionGoToUpdateScreen = true)
            } else {
                // When an update is forced, this branch is skipped, so sign-in is never started.
                initializeAfterCheckUpdate()
            }
        }
    }

    private fun initializeAfterCheckUpdate() {
        msalManager.initializeMicrosoftSignInConfig(false)

        viewModelScope.launch {
            // This collect lasts as long as viewModelScope, so each SUCCESS emission starts a new
            // offices-then-profile chain. Statuses other than SUCCESS and ERROR are ignored.
            msalManager.signInResult.collect { result ->
                when (result) {
                    SignInStatus.SUCCESS -> {
                        Log.d(TAG, "signInResult SUCCESS")
                        loadOffices()
                    }

                    SignInStatus.ERROR -> {
                        Log.d(TAG, "signInResult ERROR")
                        _uiState.value = _uiState.value.copy(actionGoToLogin = true)
                    }

                    else -> {
                        // no-op
                    }
                }

            }
        }
    }

    private fun loadOffices() {
        viewModelScope.launch {
            // A failure is logged to the crash logger and ends the chain with genericError. Only a
            // success goes on to load the profile.
            when (val result = byosRepository.getOffices()) {
                is Result.Error -> {
                    crashLogger.logException(result.exception)
                    Log.d(TAG, "loadOffices ERROR: ${result.exception.message}")
                    _uiState.value = _uiState.value.copy(genericError = true)
                }

                is Result.Success -> {
                    Log.d(TAG, "loadOffices SUCCESS")
                    loadProfile()
                }
            }
        }
    }

    private fun loadProfile() {
        viewModelScope.launch {
            when (val result = byosRepository.getProfile()) {
                is Result.Error -> {
                    crashLogger.logException(result.exception)
                    Log.d(TAG, "loadProfile ERROR: ${result.exception.message}")
                    _uiState.value = _uiState.value.copy(genericError = true)
                }

                is Result.Success -> {
                    Log.d(TAG, "loadProfile SUCCESS")
                    // A signed-in user whose profile has no office, for example officeId null,
                    // goes to the profile error screen. Any non-null officeId goes home.
                    when (result.data.officeId) {
                        null -> {
                            _uiState.value = _uiState.value.copy(actionGoToProfileError = true)
                        }

                        else -> {
                            _uiState.value = _uiState.value.copy(actionGoToHome = true)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * This tag is used only for the debug log lines above.
         */
        private const val TAG = "SplashViewModel"
    }
}
