/*
 * The function behind `lambda-7`, with key -220879678. It has the same shape as the `lambda-6`
 * function but passes the literal "Check your creep link and try again." to E0_2.b.
 */
package com.renbevia.renbevia.ui.authentication

import androidx.compose.material3.E0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.n_2
import kotlin.jvm.internal.Lambda

/**
 * Backing class for `AuthenticationManagerActivityKt`.
 */
internal object ComposableSingletonsAuthenticationManagerActivityKt8 : Lambda<Unit>(2),
        Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // i = 2 and i = 6 both mask with 11 to 2, which lets composer.i() choose the skip path. i
        // = 0 masks to 0, so the body always runs.
        if (i and 11 != 2 || !composer.i()) {
            if (n_2.J()) {
                n_2.S(-220879678, i, -1,
                        "com.renbevia.renbevia.ui.authentication.ComposableSingletons${'$'}AuthenticationManagerActivityKt.lambda-7.<anonymous> (AuthenticationManagerActivity.kt:628)")
            }
            E0_2.b(
                    "Check your creep link and try again.", null, 0,
                    0L, null, null, null, 0, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 6, 0, 131070
            )
            if (n_2.J()) {
                n_2.R()
            }
        } else {
            // On the skip path only composer.J() is called, and neither n_2.S nor E0_2.b runs.
            composer.J()
        }
    }
}
