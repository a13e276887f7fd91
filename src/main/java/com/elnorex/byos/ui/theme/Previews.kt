/*
 * Multi-preview annotations: one placed on a composable renders it once per listed Preview, as
 * phone and tablet, as phone alone, or in light and dark mode, each with a background.
 */
package com.elnorex.byos.ui.theme

import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

@Preview(name = "Phone", device = Devices.PHONE, showBackground = true)
@Preview(name = "Tablet", device = Devices.TABLET, showBackground = true)
annotation class PhoneAndTabletPreview

@Preview(name = "Phone", device = Devices.PHONE, showBackground = true)
annotation class DevicesPreviewPhone

@Preview(name = "Light", showBackground = true)
@Preview(name = "Dark", uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES, showBackground = true)
annotation class PreviewThemes
