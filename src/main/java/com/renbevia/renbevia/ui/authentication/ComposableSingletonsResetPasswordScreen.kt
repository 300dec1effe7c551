/*
 * Defines eight shared composable lambdas, each showing one string resource as Text, resolved
 * through stringResource during composition so the text follows the current locale. Those typed
 * with a RowScope receiver fit only where a RowScope content slot is expected. The others take no
 * receiver.
 */
package com.renbevia.renbevia.ui.authentication

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renbevia.renbevia.R

internal val resetPasswordScreenLambda1: @Composable () -> Unit = {
    Text(stringResource(R.string.forgot_password))
}

internal val resetPasswordScreenLambda2: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.email))
}

/**
 * Renders the same required_field text as resetPasswordScreenLambda6, and both have the same
 * RowScope type.
 */
internal val resetPasswordScreenLambda3: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.required_field))
}

/**
 * Takes no receiver, unlike the RowScope lambdas above.
 */
internal val resetPasswordScreenLambda4: @Composable () -> Unit = {
    Text(text = stringResource(R.string.reset_password))
}

internal val resetPasswordScreenLambda5: @Composable () -> Unit = {
    Text(text = stringResource(R.string.back_to_authentication))
}

internal val resetPasswordScreenLambda6: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.required_field))
}

internal val resetPasswordScreenLambda7: @Composable () -> Unit = {
    Text(text = stringResource(R.string.success))
}

internal val resetPasswordScreenLambda8: @Composable () -> Unit = {
    Text(text = stringResource(R.string.close))
}
