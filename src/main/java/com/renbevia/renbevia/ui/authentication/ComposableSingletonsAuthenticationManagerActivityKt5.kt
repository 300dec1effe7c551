/*
 * The singleton behind `lambda-4`, which shares key -406237254 with its own n_2.S call. The body
 * passes the value h_2.a returns for a fixed id into E0_2.b, with the composer and the trailing 0,
 * 0, 131070 arguments.
 */
package com.renbevia.renbevia.ui.authentication

import W.h_2
import androidx.compose.material3.E0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.n_2
import kotlin.jvm.internal.Lambda

/**
 * Backing class for `AuthenticationManagerActivityKt`.
 */
internal object ComposableSingletonsAuthenticationManagerActivityKt5 : Lambda<Unit>(2),
        Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // The body is skipped only when i masked with 11 equals 2 and composer.i() is true. For
        // example, i = 6 (0110) masks to 2, while i = 1 masks to 1 and runs the body.
        if (i and 11 != 2 || !composer.i()) {
            if (n_2.J()) {
                n_2.S(-406237254, i, -1,
                        "com.renbevia.renbevia.ui.authentication.ComposableSingletons${'$'}AuthenticationManagerActivityKt.lambda-4.<anonymous> (AuthenticationManagerActivity.kt:602)")
            }
            E0_2.b(
                    h_2.a(2132017896, composer, 6), null, 0, 0L, null,
                    null, null, 0, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 0, 0, 131070
            )
            // n_2.R() sits under the same n_2.J() check as the earlier n_2.S call, so it closes
            // what that call opened, after the body.
            if (n_2.J()) {
                n_2.R()
            }
        } else {
            composer.J()
        }
    }
}
