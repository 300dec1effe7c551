/*
 * Holds fixed composable pieces of the trip reports screen: a title, two icons and an empty column
 * body. Each is created once through composableLambdaInstance and reused rather than rebuilt on
 * every composition. The title and both icons take the theme's onSurface color, so they follow
 * light and dark schemes.
 */
package com.renbevia.renbevia.ui.trips

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource

import com.renbevia.renbevia.R

import x.b_2

import z.d_2
import z.h_2

object `ComposableSingletons$TripReportsFragmentKt` {

    internal var lambda_1: @Composable () -> Unit = composableLambdaInstance(-1086959991, false) {
        Text(
            text = stringResource(R.string.tv_trip_reports),
            color = MaterialTheme.colorScheme.onSurface
        )
    }

    /**
     * A null content description makes accessibility services treat this icon as decorative.
     */
    internal var lambda_2: @Composable () -> Unit = composableLambdaInstance(376678026, false) {
        Icon(
            h_2.a(b_2.a.a()),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

    /**
     * Unlike the icon above, this one is announced, using the btn_customise_daily_pmt_report
     * string as its label.
     */
    internal var lambda_3: @Composable () -> Unit = composableLambdaInstance(89555075, false) {
        Icon(
            d_2.a(b_2.a.a()),
            contentDescription = stringResource(R.string.btn_customise_daily_pmt_report),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

    // Search bar content is left empty
    internal var lambda_4: @Composable ColumnScope.() -> Unit = composableLambdaInstance(-494902850, false) {
    }
}
