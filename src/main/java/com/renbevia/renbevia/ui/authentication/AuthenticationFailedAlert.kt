/*
 * Shows an alert after an authentication failure, with a "try again" button. Both that button and
 * a dismiss request, such as a back press or outside tap, send DismissAuthenticationFailedAlert to
 * the view model. They do so through two separate handler classes.
 */
package com.renbevia.renbevia.ui.authentication

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
internal fun AuthenticationFailedAlert(
    viewModel: AuthenticationManagerViewModel,
) {
    AlertDialog(
        onDismissRequest = DismissAuthenticationFailedAlertHandler(
            viewModel = viewModel,
        ),
        confirmButton = {
            TextButton(
                onClick = DismissAuthenticationFailedAlertButtonHandler(
                    viewModel = viewModel,
                )
            ) {
                Text(
                    text = "try again",
                )
            }
        },
        text = {
            Text(
                text = "there might be an issue with the backend.",
            )
        }
    )
}
