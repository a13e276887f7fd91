/*
 * Wraps the MSAL single-account client to sign a user in, keep the API access token stored through
 * TokenManager, and fetch profile data through MSALRepository, reporting outcomes through two
 * state flows. initializeMicrosoftSignInConfig must run first: it creates the client
 * asynchronously, then loads the cached account and, for a user not yet marked logged, requests a
 * token silently. Both the silent and the interactive sign-in save the token and then, only when
 * no user data is stored yet, get a Graph-scoped token and call the user data and photo endpoints
 * before reporting SUCCESS. The client and the current account are mutable fields shared by all
 * these callbacks, whose follow-up work runs in coroutines launched on the IO dispatcher.
 */
package com.elnorex.byos.manager

import android.app.Activity
import android.content.Context
import android.util.Log
import com.microsoft.identity.client.AcquireTokenSilentParameters
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.Prompt
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.SignInParameters
import com.microsoft.identity.client.SilentAuthenticationCallback
import com.microsoft.identity.client.exception.MsalException
import com.elnorex.byos.R
import com.elnorex.byos.analytics.CrashLogger
import com.elnorex.byos.data.MSALRepository
import com.elnorex.byos.data.api.Result
import com.elnorex.byos.data.preferences.UserPreferences
import com.elnorex.byos.data.security.TokenManager
import com.elnorex.byos.inyection.CoroutineDispatcherModule.IoDispatcher
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@Singleton
class MSALManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val userPreferences: UserPreferences,
    private val tokenManager: TokenManager,
    private val msalRepository: MSALRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val crashLogger: CrashLogger
) {
    /**
     * Null until the creation callback fires. Every method reaches the client through a safe call,
     * so before that point sign-in, sign-out and silent requests do nothing and emit no state
     * change, while refreshAccessToken returns null.
     */
    private var singleAccountApp: ISingleAccountPublicClientApplication? = null
    /**
     * Set by loadAccount from the MSAL cache and by interactive sign-in, and cleared on sign-out.
     * Each silent request is built for whatever account is held when its parameters are built.
     */
    private var account: IAccount? = null

    // Microsoft Account Data
    private val scopes: Array<String> = arrayOf("YOUR_API_CLIENT_ID/user_access")
    /**
     * Graph permission used only for the profile calls. It is kept apart from the API scope, so
     * every token this class saves through TokenManager is an API-scoped one.
     */
    private val scopesGraph: Array<String> = arrayOf("User.Read")
    private val authorityUrl: String = "https://login.microsoftonline.com/YOUR_TENANT_ID"

    // SignIn Result
    private val _signInResult = MutableStateFlow(SignInStatus.UNDEFINED)
    /**
     * Reset to UNDEFINED at the start of each attempt, then ends as SUCCESS or ERROR. It stays
     * UNDEFINED if the user cancels the interactive prompt, since onCancel only logs.
     */
    val signInResult: StateFlow<SignInStatus> = _signInResult

    // SignOut Result
    private val _signOutResult = MutableStateFlow(false)
    /**
     * Starts false and becomes true only after the local user data has been removed.
     */
    val signOutResult: StateFlow<Boolean> = _signOutResult

    /**
     * Resets the result first so collectors do not react to an outcome from an earlier attempt.
     * Account loading waits for onCreated because loadAccount needs singleAccountApp to be
     * set.
     */
    fun initializeMicrosoftSignInConfig(isUserLogged: Boolean) {
        _signInResult.value = SignInStatus.UNDEFINED
        PublicClientApplication.createSingleAccountPublicClientApplication(
            context,
            R.raw.msal_config,
            object : IPublicClientApplication.ISingleAccountApplicationCreatedListener {
                override fun onCreated(application: ISingleAccountPublicClientApplication) {
                    singleAccountApp = application
                    loadAccount(isUserLogged)
                    Log.d(MSAL_TAG, "Successfully created ISingleAccountPublicClientApplication")
                    Log.d(
                        MSAL_TAG,
                        singleAccountApp?.configuration?.authorities.toString()
                    )
                }

                // A creation failure leaves singleAccountApp null, so every later call on this
                // manager becomes a no-op.
                override fun onError(exception: MsalException) {
                    crashLogger.logException(exception)
                    Log.e(MSAL_TAG, "onError: $exception ")
                    _signInResult.value = SignInStatus.ERROR
                }
            }
        )
    }

    /**
     * Suspends until the silent MSAL callback fires. It returns the new access token, or null when
     * MSAL reports an error or the client application is not created. It uses the account cached
     * by loadAccount or by interactive sign-in.
     */
    suspend fun refreshAccessToken(): String? = suspendCoroutine { continuation ->
        val parameters: AcquireTokenSilentParameters = AcquireTokenSilentParameters.Builder()
            .withScopes(scopes.toList())
            .forAccount(account)
            .fromAuthority(authorityUrl)
            .withCallback(object : SilentAuthenticationCallback {
                override fun onSuccess(authenticationResult: IAuthenticationResult) {
                    val newToken: String = authenticationResult.accessToken
                    CoroutineScope(ioDispatcher).launch {
                        tokenManager.saveToken(newToken)
                    }
                    // The continuation resumes at once, while the save runs in its own coroutine,
                    // so a caller can receive the token before TokenManager has stored it.
                    continuation.resume(newToken)
                }

                override fun onError(exception: MsalException) {
                    crashLogger.logException(exception)
                    continuation.resume(null)
                }
            }).build()
        // acquireTokenSilentAsync returns Unit, so the elvis branch runs only when the client is
        // null. It then resumes with null instead of leaving the caller suspended.
        singleAccountApp?.acquireTokenSilentAsync(parameters) ?: continuation.resume(null)
    }

    fun signInWithMicrosoft(mainActivity: Activity) {
        _signInResult.value = SignInStatus.UNDEFINED
        singleAccountApp?.signIn(getSignInParameters(mainActivity))
    }

    fun signOutFromMicrosoft() {
        // With no client, no callback runs and signOutResult keeps its previous value.
        singleAccountApp?.signOut(object : ISingleAccountPublicClientApplication.SignOutCallback {
            override fun onSignOut() {
                account = null
                CoroutineScope(ioDispatcher).launch {
                    userPreferences.removeUserData()
                    // Set only after removeUserData finishes, so an observer that sees true also
                    // finds the stored data gone. The one-off scope is cancelled afterwards.
                    _signOutResult.value = true
                    this.cancel()
                }
                Log.d(MSAL_TAG, "SignOut Successfully")
            }

            override fun onError(exception: MsalException) {
                crashLogger.logException(exception)
                _signOutResult.value = false
                Log.e(MSAL_TAG, exception.toString())
            }
        })
    }

    /**
     * Requests an API-scoped token for the cached account. Its callback either stores the token
     * and moves on to the data check, or signs the user out.
     */
    private fun silentSignInWithMicrosoft() {
        singleAccountApp?.acquireTokenSilentAsync(AcquireTokenSilentParameters(getSilentSignInParameters()))
    }

    private fun silentGraphWithMicrosoft() {
        singleAccountApp?.acquireTokenSilentAsync(AcquireTokenSilentParameters(getSilentGraphParameters()))
    }

    /**
     * Prompt.LOGIN makes MSAL ask for credentials even when a session exists. The result is
     * handled by the interactive callback.
     */
    private fun getSignInParameters(mainActivity: Activity): SignInParameters {
        return SignInParameters.builder()
            .withScopes(scopes.toList())
            .withActivity(mainActivity)
            .withCallback(getAuthInteractiveCallback())
            .withPrompt(Prompt.LOGIN)
            .build()
    }

    private fun getSilentSignInParameters(): AcquireTokenSilentParameters.Builder {
        return AcquireTokenSilentParameters.Builder()
            .withScopes(scopes.toList())
            .forAccount(account)
            .fromAuthority(authorityUrl)
            .withCallback(getAuthSilentCallback())
    }

    private fun getSilentGraphParameters(): AcquireTokenSilentParameters.Builder {
        return AcquireTokenSilentParameters.Builder()
            .withScopes(scopesGraph.toList())
            .forAccount(account)
            .fromAuthority(authorityUrl)
            .withCallback(getGraphSilentCallback())
    }

    private fun getAuthSilentCallback(): SilentAuthenticationCallback {
        return object : SilentAuthenticationCallback {
            override fun onSuccess(authenticationResult: IAuthenticationResult) {
                Log.d(MSAL_TAG, "Successfully silent authenticated")
                CoroutineScope(ioDispatcher).launch {
                    // Call this function to save the bearer token
                    tokenManager.saveToken(authenticationResult.accessToken)
                    // Runs only after saveToken returns, so the data check and the Graph calls
                    // start with the API token already stored.
                    checkDataAndCallGraphApi()
                }
            }

            override fun onError(exception: MsalException) {
                crashLogger.logException(exception)
                Log.d(MSAL_TAG, "Silent authentication failed: $exception")
                // A failed silent request triggers a full sign-out, which clears the account,
                // removes stored user data and sets signOutResult, before ERROR is reported.
                signOutFromMicrosoft()
                _signInResult.value = SignInStatus.ERROR
            }
        }
    }

    private fun getGraphSilentCallback(): SilentAuthenticationCallback {
        return object : SilentAuthenticationCallback {
            override fun onSuccess(authenticationResult: IAuthenticationResult) {
                Log.d(MSAL_TAG, "GRAPH Successfully silent authenticated")
                // The Graph token is passed straight to the profile calls and never saved.
                callGraphApi(authenticationResult)
            }

            override fun onError(exception: MsalException) {
                crashLogger.logException(exception)
                Log.d(MSAL_TAG, "GRAPH Silent authentication failed: $exception")
                _signInResult.value = SignInStatus.ERROR
            }
        }
    }

    private fun loadAccount(isUserLogged: Boolean) {
        singleAccountApp?.getCurrentAccountAsync(object :
            ISingleAccountPublicClientApplication.CurrentAccountCallback {
            override fun onAccountLoaded(activeAccount: IAccount?) {
                account = activeAccount
                Log.d(MSAL_TAG, "Active account assigned: " + account.toString())
                // Silent sign-in runs only for a cached account when isUserLogged is false. For
                // example, a cached account with isUserLogged true, or no cached account at all,
                // both yield ERROR with no token request.
                if (account != null && !isUserLogged) {
                    silentSignInWithMicrosoft()
                } else {
                    _signInResult.value = SignInStatus.ERROR
                }
            }

            override fun onAccountChanged(
                priorAccount: IAccount?,
                currentAccount: IAccount?
            ) {
                // Only logs. The account field is not updated from this callback.
                if (currentAccount == null) {
                    Log.d(MSAL_TAG, "showToastOnSignOut()")
                }
            }

            override fun onError(exception: MsalException) {
                crashLogger.logException(exception)
                // A load error only logs, so signInResult stays UNDEFINED for this attempt.
                Log.e(MSAL_TAG, "displayError(exception)")
            }
        })
    }

    private fun getAuthInteractiveCallback(): AuthenticationCallback {
        return object : AuthenticationCallback {
            override fun onSuccess(authenticationResult: IAuthenticationResult) {
                Log.d(MSAL_TAG, "Successfully authenticated")
                // Stored before the launch, so a later refreshAccessToken or Graph request uses
                // the newly signed-in account.
                account = authenticationResult.account
                CoroutineScope(ioDispatcher).launch {

                    // Call this function to save the bearer token
                    tokenManager.saveToken(authenticationResult.accessToken)
                    checkDataAndCallGraphApi()
                }
            }

            override fun onError(exception: MsalException) {
                crashLogger.logException(exception)
                Log.d(MSAL_TAG, "Authentication failed: $exception")
                Log.d(MSAL_TAG, "User account active is: ${account?.username}")
                _signInResult.value = SignInStatus.ERROR
            }

            override fun onCancel() {
                Log.d(MSAL_TAG, "User cancelled login.")
            }
        }
    }

    private fun checkDataAndCallGraphApi() {
        Log.d(MSAL_TAG, "Checking data and calling Graph API")
        CoroutineScope(ioDispatcher).launch {
            // Only the current value of the stored-data flag is read, so a later change of it
            // (such as a sign-out) runs nothing here.
            userPreferences.isUserDataStored().first().let { isUserDataStored ->
                if (!isUserDataStored) {
                    Log.d(MSAL_TAG, "User data not stored")
                    // Profile data is fetched only while none is stored. When it is already
                    // stored, SUCCESS is reported at once with no Graph request.
                    silentGraphWithMicrosoft()
                } else {
                    Log.d(MSAL_TAG, "User data stored")
                    _signInResult.value = SignInStatus.SUCCESS
                }
            }
        }
    }

    private fun callGraphApi(authenticationResult: IAuthenticationResult) {
        Log.d(MSAL_TAG, "Calling Graph API for User data")
        CoroutineScope(ioDispatcher).launch {
            when (val result = msalRepository.graphApi(authenticationResult.accessToken)) {
                is Result.Success -> {
                    Log.d(MSAL_TAG, "Result: Success")
                    // The photo call launches in its own scope, so the cancel below does not stop
                    // it.
                    callGraphPhoto(authenticationResult)
                }

                is Result.Error -> {
                    crashLogger.logException(result.exception)
                    Log.e(MSAL_TAG, "Error: " + result.exception.message)
                    // A failed user data call ends the attempt with ERROR and skips the photo
                    // call.
                    _signInResult.value = SignInStatus.ERROR
                }
            }
            // Cancels this one-off scope once the branch above has run.
            this.cancel()
        }
    }

    private fun callGraphPhoto(authenticationResult: IAuthenticationResult) {
        Log.d(MSAL_TAG, "Calling Graph API for User photo")
        CoroutineScope(ioDispatcher).launch {
            when (val result = msalRepository.graphPhoto(authenticationResult.accessToken)) {
                is Result.Success -> {
                    Log.d(MSAL_TAG, "Result: Success")
                    _signInResult.value = SignInStatus.SUCCESS
                }

                is Result.Error -> {
                    crashLogger.logException(result.exception)
                    Log.e(MSAL_TAG, "Error: " + result.exception.message)
                    // Both branches report SUCCESS, so a failed photo fetch does not fail sign-in,
                    // unlike a failed user data call in callGraphApi.
                    _signInResult.value = SignInStatus.SUCCESS
                }
            }
        }
    }

    companion object {
        private const val MSAL_TAG = "MSAL"
    }
}
