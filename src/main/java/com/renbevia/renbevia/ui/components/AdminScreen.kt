/*
 * Shows a dialog where the user types a server host or picks a preset, then saves it as an
 * override, signs out and restarts the app. AdminDialog reads the current base URL and hands it to
 * AdminDialogContent, which keeps the edited host in local state. The preset buttons only
 * overwrite that state. Apply writes it through setHostOverride and restarts the process once
 * logout completes, while Cancel just calls onDismiss and saves nothing.
 */
package com.renbevia.renbevia.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.jakewharton.processphoenix.ProcessPhoenix
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.renbevia.core.extensions.subscribeOnMainThread
import com.renbevia.travefycommon.Stages
import com.renbevia.travefycommon.globalContext
import com.renbevia.travefycommon.hostOverride
import com.renbevia.travefycommon.setHostOverride

@Composable
fun AdminDialog(onDismiss: () -> Unit) {
    // The global base URL is read here so that the content composable can also be given a fixed
    // URL, as the preview does.
    AdminDialogContent(com.renbevia.travefycommon.baseUrl, onDismiss)
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun AdminDialogContent(
    baseUrl: String,
    onDismiss: () -> Unit,
) {
    // The initial value is used only on first composition, so a later change to baseUrl does not
    // reset text the user has already typed.
    var host by remember { mutableStateOf(baseUrl) }
    Dialog(onDismissRequest = onDismiss) {
        Surface {
            Column(modifier = Modifier.padding(20.dp)) {
                Text("Change host", style = MaterialTheme.typography.titleMedium)
                OutlinedTextField(
                    value = host,
                    onValueChange = {
                        host = it
                    },
                    modifier = Modifier.fillMaxWidth(),
                )
                // Wraps the preset buttons onto extra lines when they do not fit the dialog width.
                FlowRow {
                    TextButton(
                        onClick = {
                            host = "https://production-host.example/"
                        },
                        content = {
                            Text("Production")
                        },
                    )
                    // Adds one button per Stages entry, in declaration order; each shows hostName
                    // and puts its url into the field.
                    Stages.entries.forEach { stage ->
                        TextButton(
                            onClick = {
                                host = stage.url
                            },
                        ) {
                            Text(stage.hostName)
                        }
                    }
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                ) {
                    TextButton(
                        onClick = onDismiss,
                        content = {
                            Text("Cancel")
                        },
                    )
                    // The override is saved before logout starts, and the restart runs only in
                    // onComplete, so if logout never completes the app keeps running with the
                    // dialog still open.
                    Button(
                        onClick = {
                            setHostOverride(host)
                            // Sign out, then restart the process so the new host takes effect
                            ServiceLocator.userService.logout().subscribeOnMainThread(onComplete = {
                                ProcessPhoenix.triggerRebirth(globalContext)
                            })
                        },
                        content = {
                            Text("Apply")
                        },
                    )
                }
            }
        }
    }
}

/**
 * Uses the Stage entry's URL so the preview does not depend on the global base URL.
 */
@Preview
@Composable
fun AdminDialogPreview() {
    AdminDialogContent(Stages.Stage.url) {}
}
