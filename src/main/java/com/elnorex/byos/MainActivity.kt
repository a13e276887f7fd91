/*
 * Hosts the whole UI as one Compose navigation graph that opens on the splash destination and maps
 * six route strings to screens. Splash, login and profile receive the shared NavController so they
 * can move to other routes, while main, profile error and update are bound to prebuilt lambdas
 * from ComposableSingletonsMainActivity.
 */
package com.elnorex.byos

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.elnorex.byos.ui.login.LoginScreen
import com.elnorex.byos.ui.profile.ProfileScreen
import com.elnorex.byos.ui.splash.SplashScreen
import com.elnorex.byos.ui.theme.ByosTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * Each constant is the route a destination below is registered under, so calls to navigate must
 * pass exactly these strings.
 */
const val SCREEN_SPLASH = "splash"
const val SCREEN_LOGIN = "login"
const val SCREEN_MAIN = "main"
const val SCREEN_PROFILE_ERROR = "profile_error"
const val SCREEN_PROFILE = "profile"
const val SCREEN_UPDATE = "update"

/**
 * The app's single activity: the root navigation, from the splash to login, main and the rest.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ByosTheme {
                // Remembered so recomposition keeps the same controller and back stack.
                val navController = rememberNavController()
                NavHost(navController = navController, startDestination = SCREEN_SPLASH) {
                    composable(SCREEN_SPLASH) { SplashScreen(controller = navController) }
                    composable(SCREEN_LOGIN) { LoginScreen(navController = navController) }
                    // These screens take no controller, so they cannot navigate through this one.
                    composable(SCREEN_MAIN, content = ComposableSingletonsMainActivity.mainScreen)
                    composable(SCREEN_PROFILE_ERROR, content = ComposableSingletonsMainActivity.profileErrorScreen)
                    composable(SCREEN_PROFILE) { ProfileScreen(controller = navController) }
                    composable(SCREEN_UPDATE, content = ComposableSingletonsMainActivity.updateScreen)
                }
            }
        }
    }
}
