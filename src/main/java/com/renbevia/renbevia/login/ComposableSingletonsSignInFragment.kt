/*
 * Defines the same pair of static composable lambdas as the create-account variant, except that
 * the text color comes from customColorsScheme.actionInfo instead of the primary color; lambda2
 * wraps lambda1 in RenbeviaTheme, so lambda1 composes inside that theme.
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
import com.renbevia.renbevia.ui.theme.customColorsScheme

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsSignInFragmentKt {
    /**
     * JvmField exposes each lambda as a plain static field of the object instead of through a
     * getter.
     */
    @JvmField
    val lambda1: @Composable () -> Unit = {
        Text(
            text = "Learn About Trip Plans",
            modifier =
                Modifier.clickable {
                    openWebPage("https://www.product-site.example")
                },
            color = MaterialTheme.customColorsScheme.actionInfo,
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
