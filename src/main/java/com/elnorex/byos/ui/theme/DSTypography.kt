/*
 * Defines the design system's text styles as a tree of TextStyle values, split into a primary
 * scale and secondary styles grouped by weight. Each style is a constructor default built from a
 * size in sp, mostly through top-level helpers. A caller can replace any one style by passing its
 * own value. No state is shared and no call order is needed.
 */
package com.elnorex.byos.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * DSTypography and Secondary are plain classes, so two instances compare equal only if they are
 * the same object.
 */
class DSTypography(
    val primary: Primary = Primary(),
    val secondary: Secondary = Secondary()
) {
    /**
     * Sizes fall from 80 sp to 14 sp. Being a data class, it allows copy(headingM = custom) to
     * swap one style and keep the other ten.
     */
    data class Primary(
        val displayMx2: TextStyle = getPrimaryTextStyle(80.sp),
        val displayL: TextStyle = getPrimaryTextStyle(48.sp),
        val displayM: TextStyle = getPrimaryTextStyle(40.sp),
        val displayS: TextStyle = getPrimaryTextStyle(32.sp),
        val headingXXL: TextStyle = getPrimaryTextStyle(28.sp),
        val headingXL: TextStyle = getPrimaryTextStyle(26.sp),
        val headingL: TextStyle = getPrimaryTextStyle(24.sp),
        val headingM: TextStyle = getPrimaryTextStyle(20.sp),
        val headingS: TextStyle = getPrimaryTextStyle(18.sp),
        val headingXS: TextStyle = getPrimaryTextStyle(16.sp),
        val headingXXS: TextStyle = getPrimaryTextStyle(14.sp)
    )

    class Secondary(
        val bold: Bold = Bold(),
        val semiBold: SemiBold = SemiBold(),
        val regular: Regular = Regular()
    ) {
        /**
         * Unlike its sibling groups, Bold builds its style inline from secondaryBoldFontFamily and
         * a size, so it sets no other attributes.
         */
        data class Bold(
            val bodyL: TextStyle = TextStyle(
                fontFamily = secondaryBoldFontFamily,
                fontSize = 16.sp
            )
        )

        /**
         * Covers 18, 16, 14 and 12 sp, the same four body sizes Regular has before it adds 11 sp
         * bodyXS.
         */
        data class SemiBold(
            val bodyXL: TextStyle = getSecondarySemiBoldTextStyle(18.sp),
            val bodyL: TextStyle = getSecondarySemiBoldTextStyle(16.sp),
            val bodyM: TextStyle = getSecondarySemiBoldTextStyle(14.sp),
            val bodyS: TextStyle = getSecondarySemiBoldTextStyle(12.sp)
        )

        /**
         * The textLink styles reuse the bodyL, bodyM and bodyS sizes (16, 14 and 12 sp) and
         * differ only by passing true to the helper.
         */
        data class Regular(
            val bodyXL: TextStyle = getSecondaryRegularTextStyle(18.sp),
            val bodyL: TextStyle = getSecondaryRegularTextStyle(16.sp),
            val bodyM: TextStyle = getSecondaryRegularTextStyle(14.sp),
            val bodyS: TextStyle = getSecondaryRegularTextStyle(12.sp),
            val bodyXS: TextStyle = getSecondaryRegularTextStyle(11.sp),
            val textLinkL: TextStyle = getSecondaryRegularTextStyle(16.sp, true),
            val textLinkM: TextStyle = getSecondaryRegularTextStyle(14.sp, true),
            val textLinkS: TextStyle = getSecondaryRegularTextStyle(12.sp, true)
        )
    }
}
