/*
 * Draws a circular percentage gauge: a radial-gradient disc, an inner disc that turns yellow500
 * when selected, and a rounded arc whose length and color follow an animated copy of the value.
 * The incoming value is copied into a remembered float state, and animateFloatAsState tweens
 * toward it. The arc, its color and the centered percent text all read that one animated State, so
 * they move together. An optional date adds the day of month and an uppercase three-letter day
 * label above the percentage. A transparent circular Surface over the canvas takes clicks only
 * when a callback is passed.
 */
package com.elnorex.byos.ui.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elnorex.byos.ui.common.formatToDay
import com.elnorex.byos.ui.theme.ByosTheme
import com.elnorex.byos.ui.theme.black
import com.elnorex.byos.ui.theme.gray900
import com.elnorex.byos.ui.theme.green500
import com.elnorex.byos.ui.theme.orange500
import com.elnorex.byos.ui.theme.red500
import com.elnorex.byos.ui.theme.yellow500
import java.time.LocalDate
import kotlin.math.roundToInt

/**
 * Reusable component for displaying a circular percent counter.
 *
 * @param size The diameter of the counter.
 * @param indicatorThickness The stroke width of the progress arc.
 * @param value The percentage to display.
 * @param date Optional date shown above the percentage.
 * @param selected Whether the center circle is highlighted.
 * @param animationDuration The animation duration in milliseconds.
 * @param enabled Whether the counter is enabled and clickable.
 * @param onClick Optional click callback.
 */
@Composable
fun PercentCounter(
    size: Dp = 68.dp,
    indicatorThickness: Dp = 5.dp,
    value: Float = 10F,
    date: LocalDate? = null,
    selected: Boolean = false,
    animationDuration: Int = 1_000,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    // Seeding the state with the first value makes the first frame show it directly; later values
    // reach it only through the LaunchedEffect below.
    val state = remember { mutableFloatStateOf(value) }

    val animatedValue = animateFloatAsState(
        targetValue = state.floatValue,
        animationSpec = tween(animationDuration),
        label = ""
    )

    // Keyed on value, so each new value restarts the effect and sets a new target, and the tween
    // runs from wherever the animation currently is.
    LaunchedEffect(value) {
        state.floatValue = value
    }

    // Thresholds are checked against the animated value, so the color switches partway through a
    // transition: 33 stays green, 50 is orange and 66.1 is red.
    val indicatorColor = when  {
        (animatedValue.value) > 66f -> red500
        (animatedValue.value) > 33f -> orange500
        else -> green500
    }

    Box(
        modifier = Modifier
            .size(size)
            .alpha(if (enabled) 1f else .2f),
        contentAlignment = Alignment.Center
    ) {
        Canvas(
            modifier = Modifier
                .size(size)
        ) {
            // The gradient and disc radius come from the canvas height, and the canvas is given
            // the same size on both axes.
            drawCircle( // Grey circle
                brush = Brush.radialGradient(
                    colors = listOf(gray900, Color.White),
                    center = Offset(this.size.width /2,this.size.height / 2),
                    radius = this.size.height / 2
                ),
                radius = this.size.height / 2,
                center = Offset( this.size.width / 2,this.size.height / 2)
            )
            // The inner radius is size/2 minus the thickness. With the defaults, 68dp and 5dp give
            // 29dp, which leaves a 5dp ring of gradient for the arc to cover.
            drawCircle( // Center circle
                color = if (selected) yellow500 else Color.White,
                radius = (size / 2 -indicatorThickness).toPx(),
                center = Offset( this.size.width / 2,this.size.height / 2)
            )
            // A negative sweep draws counterclockwise. For example, 25 gives -90 degrees and the
            // default of 10 gives -36.
            val sweepValue = (- animatedValue.value * 360 / 100)

            // A start angle of -90 is twelve o'clock. The stroke is centered on the path, so the
            // box is inset by half the thickness and shrunk by the full thickness (63dp with the
            // defaults), which keeps the stroke inside the canvas.
            drawArc(
                color = indicatorColor,
                startAngle = -90f,
                sweepAngle = sweepValue,
                useCenter = false,
                topLeft = Offset((indicatorThickness/2).toPx(), (indicatorThickness/2).toPx()),
                size = Size((size - indicatorThickness).toPx(), (size - indicatorThickness).toPx()),
                style = Stroke(
                    width = indicatorThickness.toPx(),
                    cap = StrokeCap.Round
                )

            )
        }
        if (onClick != null) {
            Surface(
                modifier = Modifier
                    .size(size)
                    .clip(CircleShape)
                    .clickable {
                        // The Surface still receives clicks while disabled, but onClick runs only
                        // when enabled is true.
                        if (enabled) {
                            onClick()
                        }
                    },
                color = Color.Transparent
            ) {}
        }
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            date?.let {
                Text(
                    text = date.dayOfMonth.toString(),
                    color = black,
                    style = ByosTheme.typography.primary.headingXS
                )
                // substring(0,3) throws if formatToDay returns fewer than three characters.
                Text(
                    text = date.formatToDay().substring(0,3).uppercase(),
                    color = black,
                    style = ByosTheme.typography.primary.headingXXS
                )
            }
            // The percent text uses 14sp on its own and shrinks to 12sp when the two date lines
            // sit above it.
            AnimatedValueText(animatedValue, ByosTheme.typography.secondary.semiBold.bodyM.copy(color = black, fontSize = if (date == null) 14.sp else 12.sp))
        }
    }
}

/**
 * Takes the State itself and reads value inside, rounding to the nearest integer, so 33.6 displays
 * as 34%.
 */
@Composable
private fun AnimatedValueText(state: State<Float>, style: TextStyle) {
    Text(
        text = "${state.value.roundToInt()}%",
        style = style
    )
}

/**
 * Previews the defaults in light and dark themes: 10%, a green arc, no date and no click surface.
 */
@Composable
@PreviewLightDark
fun PercentCounterPreview() {
    ByosTheme {
        PercentCounter()
    }
}
