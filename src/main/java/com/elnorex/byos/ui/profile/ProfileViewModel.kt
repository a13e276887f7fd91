/*
 * Builds the profile screen's state as a single StateFlow that several coroutines write to, each
 * copying the current value and replacing it. Construction starts three jobs: two collect user
 * data and the avatar from preferences, and one fetches offices and then the profile. The profile
 * step needs the offices list, so it only runs once the offices have loaded. The remaining public
 * methods set navigation or sign-out flags, or replace the state outright.
 */
package com.elnorex.byos.ui.profile

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elnorex.byos.data.ByosRepository
import com.elnorex.byos.data.api.Result
import com.elnorex.byos.data.preferences.UserPreferences
import com.elnorex.byos.domain.model.Office
import com.elnorex.byos.domain.model.Profile
import com.elnorex.byos.manager.MSALManager
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ProfileViewModel @Inject constructor(
    private val userPreferences: UserPreferences,
    private val msalManager: MSALManager,
    private val byosRepository: ByosRepository
) : ViewModel() {

    /**
     * Set only by a successful offices fetch, which is the only path that calls loadProfile, so it
     * is assigned before processOfficesAndProfile reads it.
     */
    private lateinit var offices: List<Office>

    /**
     * The offices list starts empty until both fetches succeed.
     */
    private val _uiState = MutableStateFlow(
        ProfileUIState(offices = emptyList())
    )
    val uiState: StateFlow<ProfileUIState> = _uiState.asStateFlow()

    init {
        getUserData()
        getUserAvatar()
        loadOffices()
    }

    fun initWithData(isEditingProfileFromMenu: Boolean) {
        _uiState.value = _uiState.value.copy(
            isEditingProfileFromMenu = isEditingProfileFromMenu
        )
    }

    private fun loadOffices() {
        viewModelScope.launch {
            when (val result = byosRepository.getOffices()) {
                is Result.Success -> {
                    offices = result.data
                    // The profile is requested only after offices arrive, so the two requests run
                    // one after the other.
                    loadProfile()
                }
                is Result.Error -> _uiState.value = _uiState.value.copy(genericError = true)
            }
        }
    }

    private fun loadProfile() {
        viewModelScope.launch {
            when (val result = byosRepository.getProfile()) {
                is Result.Success -> processOfficesAndProfile(offices, result.data)
                is Result.Error -> _uiState.value = _uiState.value.copy(genericError = true)
            }
        }
    }

    private fun processOfficesAndProfile(offices: List<Office>, profile: Profile) {
        // Finds the profile's office through the repository when the profile has an office id.
        val office = profile.officeId?.let { byosRepository.getOffice(it) }
        // Falls back to index 0 when there is no office id or no office is found, so the first
        // office is selected.
        val officeSelected = if (office!= null) offices.indexOf(office) else 0
        _uiState.value = _uiState.value.copy(
            offices = offices,
            selectedOffice = officeSelected
        )
    }

    private fun getUserAvatar() {
        viewModelScope.launch {
            // Keeps collecting for the ViewModel's lifetime; an empty string skips the update and
            // leaves the current avatar in place.
            userPreferences.userAvatar.collect {
                if (it.isNotEmpty()) {
                    val decodedByteArray = Base64.decode(it, Base64.DEFAULT)
                    // The avatar is stored as Base64 text, so it is decoded to bytes and then to a
                    // Bitmap.
                    val decodedBitmap =
                        BitmapFactory.decodeByteArray(decodedByteArray, 0, decodedByteArray.size)

                    _uiState.value = _uiState.value.copy(avatar = decodedBitmap)
                }
            }
        }
    }

    private fun getUserData() {
        viewModelScope.launch {
            userPreferences.userData.collect { user ->
                _uiState.value = _uiState.value.copy(userData = user)
            }
        }
    }

    fun logout() {
        // Sign-out is started first, then the result flow is collected, and only a true result
        // sets the exit flag.
        msalManager.signOutFromMicrosoft()

        viewModelScope.launch {
            msalManager.signOutResult.collect { signOutResult ->
                if (signOutResult) _uiState.value =
                    _uiState.value.copy(actionExitAfterSignOut = true)
            }
        }
    }

    /**
     * Swaps in the caller's whole state object instead of copying single fields.
     */
    fun updateUIState(uiState: ProfileUIState) {
        _uiState.value = uiState
    }

    fun continueButton(){
        _uiState.value = _uiState.value.copy(actionGoToHome = true)
    }
}
