/*
 * Builds a sample form. lambda_1 and lambda_2 supply small text pieces, lambda_3 lays out text
 * fields, password fields and a button, and lambda_4 passes lambda_3 to Form.
 */
package com.renbevia.renbevia.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object `ComposableSingletons$FormKt` {
    internal var lambda_1: @Composable () -> Unit = {
        Text("jane.doe@mail.example")
    }
        private set

    /**
     * The RowScope receiver matches the content slot of Button.
     */
    internal var lambda_2: @Composable RowScope.() -> Unit = {
        Text("Send")
    }
        private set

    // Sample form contents
    internal var lambda_3: @Composable () -> Unit = {
        ValidatedFormTextField("No", {}, 2132017194, 2132017230)
        ValidatedFormTextField("", {}, 2132017194, null)
        ValidatedFormTextField("", {}, 2132017194, null, placeholder = lambda_1)
        FormPasswordField("", { _, _ -> }, 2132017223, false)
        FormPasswordField("", { _, _ -> }, 2132017223, true)
        Button(onClick = {}, modifier = Modifier.fillMaxWidth(), content = lambda_2)
    }
        private set

    /**
     * The three text fields differ in their fourth argument, which is non-null only for the first,
     * and only the third has a placeholder. The two password fields differ only in their last
     * flag, so each case shows once.
     */
    internal var lambda_4: @Composable () -> Unit = {
        Form(lambda_3)
    }
        private set
}
