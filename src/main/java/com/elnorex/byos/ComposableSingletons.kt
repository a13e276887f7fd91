package com.elnorex.byos

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.elnorex.byos.ui.main.MainScreen
import com.elnorex.byos.ui.profile.ProfileErrorScreen
import com.elnorex.byos.ui.update.UpdateScreen

/**
 * Navigation destination bodies held as single object-level instances, so each route reuses one
 * lambda instead of allocating a new one. Named apart from the ComposableSingletons$MainActivityKt
 * class that the Compose compiler writes for MainActivity.kt.
 */
@Suppress("unused", "ObjectPropertyName")
internal object ComposableSingletonsMainActivity {
    internal val mainScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        MainScreen()
    }
    internal val profileErrorScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        ProfileErrorScreen()
    }
    internal val updateScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        UpdateScreen()
    }
}
