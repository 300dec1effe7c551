/*
 * Defines two composable lambdas kept as static fields: lambda1 draws bold 16sp text in the
 * theme's primary color that opens a web page when clicked, and lambda2 renders lambda1 inside
 * RenbeviaTheme so that color is resolved from that theme.
 */
package com.renbevia.renbevia.login

import androidx.compose.foundation.clickable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.renbevia.renbevia.core.openWebPage
import com.renbevia.renbevia.ui.theme.RenbeviaTheme

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsCreateAccountFragmentKt {
    @JvmField
    val lambda1: @Composable () -> Unit = {
        Text(
            text = "Learn About Trip Plans",
            modifier =
                Modifier.clickable {
                    // Runs only when the text is tapped, not while it is being composed.
                    openWebPage("https://www.product-site.example")
                },
            color = MaterialTheme.colorScheme.primary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
    }

    @JvmField
    val lambda2: @Composable () -> Unit = {
        RenbeviaTheme {
            lambda1()
        }
    }
}
