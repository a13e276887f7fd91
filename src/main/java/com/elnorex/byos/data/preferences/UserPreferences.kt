/*
 * Keeps a user's name, short name, email, job title and avatar, the last booked seat and floor, an
 * environment string and the last app pause time in one Preferences DataStore, with one key per
 * value. Each save method writes its keys in a single atomic edit. Each read is a Flow that emits
 * again whenever anything in the store changes. Missing strings read as empty text and a missing
 * pause time reads as zero. removeUserData clears only the profile keys, so seat, floor,
 * environment and pause time survive it.
 */
package com.elnorex.byos.data.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.elnorex.byos.domain.model.UserData
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UserPreferences @Inject constructor(@ApplicationContext private val context: Context) {

    companion object {
        /**
         * The delegate sits in the companion, so every instance shares one DataStore for this file
         * name; DataStore does not allow two active instances on the same file.
         */
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
            name = "user_preferences"
        )
        private val USER_NAME = stringPreferencesKey("user_name")
        private val USER_NAME_SIMPLE = stringPreferencesKey("user_name_simple")
        private val USER_EMAIL = stringPreferencesKey("user_email")
        private val USER_JOB_TITLE = stringPreferencesKey("user_job_title")
        private val USER_AVATAR = stringPreferencesKey("user_avatar")
        private val LAST_SEAT_BOOKED = stringPreferencesKey("last_seat_booked")
        private val LAST_FLOOR_BOOKED = stringPreferencesKey("last_floor_booked")
        private val ENVIRONMENT = stringPreferencesKey("environment")
        private val APP_LAST_PAUSE = longPreferencesKey("app_last_pause")
    }

    suspend fun saveAppLastPause(time: Long) {
        context.dataStore.edit { preferences ->
            preferences[APP_LAST_PAUSE] = time
        }
    }

    /**
     * An absent key yields 0L, so callers cannot tell "never saved" from a stored zero.
     */
    fun getAppLastPause(): Flow<Long> {
        return context.dataStore.data.map { preferences ->
            preferences[APP_LAST_PAUSE] ?: 0L
        }
    }

    suspend fun saveEnvironment(environment: String) {
        context.dataStore.edit { preferences ->
            preferences[ENVIRONMENT] = environment
        }
    }

    val environment: Flow<String> get() {
        return context.dataStore.data.map { preferences ->
            preferences[ENVIRONMENT] ?: ""
        }
    }

    suspend fun saveUserName(userName: String) {
        context.dataStore.edit { preferences ->
            preferences[USER_NAME] = userName
        }
    }

    suspend fun saveUserNameSimple(userNameSimple: String) {
        context.dataStore.edit { preferences ->
            preferences[USER_NAME_SIMPLE] = userNameSimple
        }
    }

    suspend fun saveUserEmail(userEmail: String) {
        context.dataStore.edit { preferences ->
            preferences[USER_EMAIL] = userEmail
        }
    }

    suspend fun saveUserJobTitle(userJobTitle: String) {
        context.dataStore.edit { preferences ->
            preferences[USER_JOB_TITLE] = userJobTitle
        }
    }

    suspend fun saveUserAvatar(userAvatar: String) {
        context.dataStore.edit { preferences ->
            preferences[USER_AVATAR] = userAvatar
        }
    }

    /**
     * Seat and floor are written in the same edit, so no reader sees a new seat paired with the
     * previous floor.
     */
    suspend fun saveLastSeatBooked(seatId: String, floorId: String) {
        context.dataStore.edit { preferences ->
            preferences[LAST_SEAT_BOOKED] = seatId
            preferences[LAST_FLOOR_BOOKED] = floorId
        }
    }

    val lastSeatBooked: Flow<String> get() {
        return context.dataStore.data.map { preferences ->
            preferences[LAST_SEAT_BOOKED] ?: ""
        }
    }

    val lastFloorBooked: Flow<String> get() {
        return context.dataStore.data.map { preferences ->
            preferences[LAST_FLOOR_BOOKED] ?: ""
        }
    }

    /**
     * UserData is built positionally as name, short name, job title, email; reordering its
     * constructor parameters would silently swap fields. The avatar is not included and is read
     * through userAvatar.
     */
    val userData: Flow<UserData> get() {
        return context.dataStore.data.map { preferences ->
            UserData(
                preferences[USER_NAME] ?: "",
                preferences[USER_NAME_SIMPLE] ?: "",
                preferences[USER_JOB_TITLE] ?: "",
                preferences[USER_EMAIL] ?: ""
            )
        }
    }

    val userAvatar: Flow<String> get() {
        return context.dataStore.data.map { preferences ->
            preferences[USER_AVATAR] ?: ""
        }
    }

    /**
     * This checks only that the keys exist, so stored empty strings still count; the short name is
     * not checked, so it can be absent while this emits true.
     */
    fun isUserDataStored(): Flow<Boolean> {
        return context.dataStore.data.map { preferences ->
            preferences[USER_NAME] != null &&
            preferences[USER_EMAIL] != null &&
            preferences[USER_JOB_TITLE] != null &&
            preferences[USER_AVATAR] != null
        }
    }

    /**
     * All five profile keys go in one edit, so isUserDataStored then emits false in a single step
     * rather than passing through partial states.
     */
    suspend fun removeUserData() {
        context.dataStore.edit { preferences ->
            preferences.remove(USER_NAME)
            preferences.remove(USER_NAME_SIMPLE)
            preferences.remove(USER_EMAIL)
            preferences.remove(USER_JOB_TITLE)
            preferences.remove(USER_AVATAR)
        }
    }
}
