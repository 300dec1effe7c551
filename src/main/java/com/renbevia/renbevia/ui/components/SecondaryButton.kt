/*
 * Provides a Material 3 Button with a 1 dp border whose color follows the enabled state, plus a
 * preview of it. SecondaryButton passes its arguments straight to Button and adds the border from
 * secondaryButtonBorderColor. That function picks the success color first, then the theme primary
 * when enabled, then the default disabled container color. SecondaryButton never passes success,
 * so its border is only ever primary or the disabled color.
 */
package com.renbevia.renbevia.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.renbevia.renbevia.ui.theme.RenbeviaTheme
import com.renbevia.renbevia.ui.theme.customColorsScheme

@Composable
fun SecondaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) = Button(
    onClick = onClick,
    modifier = modifier,
    enabled = enabled,
    border = secondaryButtonBorderColor(enabled = enabled),
    content = content
)

/**
 * Renders enabled and disabled buttons inside RenbeviaTheme, so both border colors can be checked
 * side by side.
 */
@Preview
@Composable
fun SecondaryButtonPreview() {
    RenbeviaTheme {
        Column(modifier = PaddingModifier) {
            SecondaryButton(
                onClick = {},
            ) {
                Text("Testing Button")
            }

            Spacer(modifier = Modifier.height(8.dp)) // Space between buttons

            SecondaryButton(onClick = {}, enabled = false) {
                Text("Default Disabled Button")
            }

            Spacer(modifier = Modifier.height(8.dp)) // Space between buttons

            SecondaryButton(
                onClick = {},
            ) {
                Text("Custom Colored Button")
            }
        }
    }
}

/**
 * success is checked before enabled, so a disabled button with success set to true still gets the
 * success color.
 */
@Composable
fun secondaryButtonBorderColor(enabled: Boolean, success: Boolean = false): BorderStroke {
    val color =
        if (success) MaterialTheme.customColorsScheme.actionSuccess
        else if (enabled) MaterialTheme.colorScheme.primary
        else ButtonDefaults.buttonColors().disabledContainerColor

    return BorderStroke(1.dp, color)
}
