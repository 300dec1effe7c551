/*
 * Holds the clear-button label as one composable lambda created once through
 * composableLambdaInstance, so the same instance can be reused on every composition of the filter
 * sheet.
 */
package com.renbevia.renbevia.ui.trips

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource

import com.renbevia.renbevia.R

object `ComposableSingletons$TripReportFilterSheetKt` {

    // Label of the filter sheet's text button
    internal var lambda_1: @Composable RowScope.() -> Unit = composableLambdaInstance(-151869807, false) {
        // Text comes from the string resource, so it follows the device locale.
        Text(stringResource(R.string.btn_clear))
    }
}
