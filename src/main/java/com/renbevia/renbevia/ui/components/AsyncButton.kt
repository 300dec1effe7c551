/*
 * Material 3 buttons in filled, outlined and text styles that replace their content with an
 * animated three-dot loader while loading and with a check icon plus "Success!" while in the
 * success state, and turn themselves disabled in either state. Each button places
 * ButtonSuccessTimer next to itself, which waits three seconds after first composition or after
 * any change of isSuccess and then calls onResetState, so the caller can clear the flag.
 * LoadingIndicator drives one coroutine animation per dot, each offset in time, to bob the dots up
 * and down. The preview functions render every button in its four states: enabled, success,
 * loading and disabled.
 */
package com.renbevia.renbevia.ui.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.CircleShape
import com.renbevia.renbevia.R
import com.renbevia.renbevia.ui.theme.RenbeviaTheme
import com.renbevia.renbevia.ui.theme.customColorsScheme
import kotlinx.coroutines.delay

/**
 * A button that displays a loading indicator when in a loading state
 *
 * @param onClick Function to call when button is clicked
 * @param isLoading Whether the button is in a loading state
 * @param enabled Whether the button is enabled
 * @param modifier Modifier for layout customization
 * @param content Button content (usually a Text composable)
 */
@Composable
fun AsyncButton(
    onClick: () -> Unit,
    isLoading: Boolean,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    isSuccess: Boolean = false,
    onResetState: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // Kept as a local so the disabled slots below can reuse the normal colors: the button is
    // disabled while loading or in success, so only the disabled colors decide how those states
    // look.
    val defaultColors = ButtonDefaults.buttonColors()
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled && !isLoading && !isSuccess,
        colors = ButtonColors(
            containerColor = if (isSuccess) {
                MaterialTheme.customColorsScheme.actionSuccess
            } else {
                defaultColors.containerColor
            },
            contentColor = defaultColors.contentColor,
            disabledContainerColor = if (isLoading) {
                // Loading disables the button, so the normal container color goes in the disabled
                // slot to stop the button from turning grey while the loader runs.
                defaultColors.containerColor
            } else if (isSuccess) {
                // Success also disables the button, so the success color must sit in the disabled
                // slot to be seen at all.
                MaterialTheme.customColorsScheme.actionSuccess
            } else {
                defaultColors.disabledContainerColor
            },
            disabledContentColor = if (isLoading) {
                // Keeps the normal content color during loading, matching LoadingIndicator's
                // default dot color of buttonColors().contentColor.
                defaultColors.contentColor
            } else {
                defaultColors.disabledContentColor
            }
        )
    ) {
        Box(
            contentAlignment = Alignment.Center
        ) {
            // Loading is checked first, so with both isLoading and isSuccess true the loader is
            // shown and the success content is not.
            when {
                isLoading -> {
                    // No color is passed, so the dots take the default filled-button content
                    // color, which suits the filled container kept above.
                    LoadingIndicator()
                }
                isSuccess -> {
                    ButtonSuccessContent()
                }
                else -> {
                    content()
                }
            }
        }
    }
    // Emits no UI and sits after the Button, not inside it. Because its effect is keyed on
    // isSuccess, onResetState also fires three seconds after first composition and three seconds
    // after success turns back to false, not only after success.
    ButtonSuccessTimer(isSuccess, onResetState)
}

/**
 * Shows the filled button in the order enabled, success, loading and disabled, on the theme
 * background color.
 */
@Preview(showBackground = true, name = "AsyncButton States")
@Composable
fun AsyncButtonPreview() {
    RenbeviaTheme {
        val colorScheme = MaterialTheme.colorScheme
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .background(colorScheme.background)
                .padding(16.dp)
        ) {
            // Plain enabled state: none of the flags block clicks, so the Text content is shown.
            AsyncButton(
                onClick = { },
                isLoading = false,
                isSuccess = false,
                enabled = true,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Enabled Button")
            }

            AsyncButton(
                onClick = { },
                isLoading = false,
                isSuccess = true,
                enabled = true,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Button Success")
            }

            // enabled is true here, yet the button renders disabled because isLoading overrides
            // it; the container keeps its normal color.
            AsyncButton(
                onClick = { },
                isLoading = true,
                isSuccess = false,
                enabled = true,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Loading...")
            }

            AsyncButton(
                onClick = { },
                isLoading = false,
                isSuccess = false,
                enabled = false,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Disabled Button")
            }
        }
    }
}

/**
 * A secondary button that displays a loading indicator when in a loading state
 *
 * @param onClick Function to call when button is clicked
 * @param isLoading Whether the button is in a loading state
 * @param enabled Whether the button is enabled
 * @param modifier Modifier for layout customization
 * @param isSuccess Whether to show success state
 * @param onResetState Called three seconds after the button enters composition or [isSuccess] changes
 * @param content Button content (usually a Text composable)
 */
@Composable
fun AsyncSecondaryButton(
    onClick: () -> Unit,
    isLoading: Boolean,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    isSuccess: Boolean = false,
    onResetState: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // The first argument to secondaryButtonBorderColor is enabled || isLoading, so for the border
    // a loading button counts as enabled even though the button itself is disabled.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled && !isLoading && !isSuccess,
        border = secondaryButtonBorderColor(
            enabled || isLoading,
            isSuccess
        )
    ) {
        Box(
            contentAlignment = Alignment.Center
        ) {
            // Same precedence as the filled button: loading beats success. The dots are tinted
            // primary instead of the filled-button content color.
            if (isLoading) {
                LoadingIndicator(
                    color = MaterialTheme.colorScheme.primary
                )
            } else if (isSuccess) {
                // No container color is set for this style, so success is signalled only through
                // the tint of the icon and text.
                ButtonSuccessContent(color = MaterialTheme.customColorsScheme.actionSuccess)
            } else {
                content()
            }
        }
    }
    ButtonSuccessTimer(isSuccess, onResetState)
}

/**
 * Same four states as the filled preview, drawn on the surface color.
 */
@Preview(showBackground = true, name = "AsyncSecondaryButton States")
@Composable
fun AsyncSecondaryButtonPreview() {
    RenbeviaTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface)
                .padding(16.dp)
        ) {
            AsyncSecondaryButton(
                onClick = { },
                isLoading = false,
                isSuccess = false,
                enabled = true,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Enabled Button")
            }
            AsyncSecondaryButton(
                onClick = { },
                isLoading = false,
                isSuccess = true,
                enabled = true,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Button Success")
            }
            AsyncSecondaryButton(
                onClick = { },
                isLoading = true,
                isSuccess = false,
                enabled = true,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Loading...")
            }
            AsyncSecondaryButton(
                onClick = { },
                isLoading = false,
                isSuccess = false,
                enabled = false,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Disabled Button")
            }
        }
    }
}

/**
 * A tertiary button that displays a loading indicator when in a loading state
 *
 * @param onClick Function to call when button is clicked
 * @param isLoading Whether the button is in a loading state
 * @param enabled Whether the button is enabled
 * @param modifier Modifier for layout customization
 * @param isSuccess Whether to show success state
 * @param onResetState Called three seconds after the button enters composition or [isSuccess] changes
 * @param content Button content (usually a Text composable)
 */
@Composable
fun AsyncTertiaryButton(
    onClick: () -> Unit,
    isLoading: Boolean,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    isSuccess: Boolean = false,
    onResetState: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // No colors are passed, so while loading or in success the TextButton uses its own default
    // disabled colors; only the children set their tint explicitly.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled && !isLoading && !isSuccess
    ) {
        Box(
            contentAlignment = Alignment.Center
        ) {
            // Loading beats success here as well, with the same primary-tinted dots as the
            // outlined button.
            if (isLoading) {
                LoadingIndicator(
                    color = MaterialTheme.colorScheme.primary
                )
            } else if (isSuccess) {
                ButtonSuccessContent(color = MaterialTheme.customColorsScheme.actionSuccess)
            } else {
                content()
            }
        }
    }
    ButtonSuccessTimer(isSuccess, onResetState)
}

/**
 * Same four states, with 32 dp padding and no background modifier.
 */
@Preview(showBackground = true, name = "AsyncTertiaryButton States")
@Composable
fun AsyncTertiaryButtonPreview() {
    RenbeviaTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .padding(32.dp)
        ) {
            AsyncTertiaryButton(
                onClick = { },
                isLoading = false,
                isSuccess = false,
                enabled = true,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Enabled Button")
            }

            AsyncTertiaryButton(
                onClick = { },
                isLoading = false,
                isSuccess = true,
                enabled = true,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Button Success")
            }

            AsyncTertiaryButton(
                onClick = { },
                isLoading = true,
                isSuccess = false,
                enabled = true,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Loading...")
            }

            AsyncTertiaryButton(
                onClick = { },
                isLoading = false,
                isSuccess = false,
                enabled = false,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Disabled Button")
            }
        }
    }
}

/**
 * Row height is IntrinsicSize.Min, so the icon's fillMaxHeight plus aspectRatio(1f) makes a square
 * icon as tall as the text line. The default tint, onPrimary, is meant for the filled container;
 * the other styles pass actionSuccess.
 */
@Composable
private fun ButtonSuccessContent(color: Color = MaterialTheme.colorScheme.onPrimary) {
    Row(
        modifier = Modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_check_circled),
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(1f),
            tint = color
        )

        Text(
            text = "Success!",
            color = color
        )
    }
}

/**
 * LaunchedEffect is keyed on isSuccess: a change cancels the pending delay and starts a new
 * three-second wait, and leaving composition cancels it, so no callback arrives.
 */
@Composable
private fun ButtonSuccessTimer(isSuccess: Boolean, onResetState: (() -> Unit)?) {
    LaunchedEffect(isSuccess) {
        // A delay of 3000 ms; changing it changes when every button's reset fires.
        delay(3000)
        // A null callback makes the effect simply end after the wait.
        onResetState?.invoke()
    }
}

/**
 * The circle comes from clipping the background to CircleShape. The Box has no content, so its
 * size comes only from the modifier passed in.
 */
@Composable
fun LoadingDot(
    color: Color,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(color)
    )
}

/**
 * indicatorSize is in dp and sets both each dot's diameter and its bounce height.
 */
@Composable
fun LoadingIndicator(
    modifier: Modifier = Modifier,
    indicatorSize: Int = 10,
    color: Color = ButtonDefaults.buttonColors().contentColor
) {
    // The List builder makes the same three remember and LaunchedEffect calls in the same order on
    // each composition, so each dot keeps its own state; the count must stay fixed for that to
    // hold.
    val dotOffsets = List(3) { index ->
        var offsetY by remember { mutableFloatStateOf(0f) }

        // Keyed on Unit, so the animation starts once and a later indicatorSize is not applied to
        // the bounce height until the indicator leaves and re-enters composition.
        LaunchedEffect(Unit) {
            // Example: indicatorSize 10 gives maxOffset 3.33, so a dot swings from +3.33 dp to
            // -3.33 dp in 300 ms and back, because the repeat mode is Reverse. Start offsets of 0,
            // 100 and 200 ms stagger the three dots.
            val maxOffset = indicatorSize / 3f
            animate(
                initialValue = maxOffset,
                targetValue = -maxOffset,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 300),
                    repeatMode = RepeatMode.Reverse,
                    initialStartOffset = StartOffset(index * 100)
                )
            ) { value, _ ->
                offsetY = value
            }
        }

        // Returns the current value read during composition, so each animation frame recomposes
        // LoadingIndicator with new offsets.
        offsetY
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each dot gets 4 dp of horizontal padding before it is sized, so with the default size
        // the row is 3 × (10 + 8) = 54 dp wide. The vertical offset moves the drawing only, not
        // the layout, so the row height does not change as dots bounce.
        dotOffsets.forEach { offset ->
            LoadingDot(
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .size(indicatorSize.dp)
                    .aspectRatio(1f)
                    .offset(y = offset.dp),
                color = color
            )
        }
    }
}
