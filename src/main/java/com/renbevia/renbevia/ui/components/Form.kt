/*
 * Stacks caller-supplied field composables vertically, start-aligned, with 4 dp between them.
 */
package com.renbevia.renbevia.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun Form(
    fields: @Composable () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Each top-level composable emitted here becomes its own Column child, so the 4 dp gap
        // falls between every pair.
        fields()
    }
}

@Preview(showBackground = true)
@Composable
fun FormPreview() {
    Surface { }
}
