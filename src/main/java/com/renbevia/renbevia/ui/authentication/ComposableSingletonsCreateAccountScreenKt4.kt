/*
 * A two-argument function with key -148058508. It passes the h_2.a value for id 2132017179 to
 * E0_2.b, bracketed by the n_2.S and n_2.R calls whenever n_2.J() is true.
 */
package com.renbevia.renbevia.ui.authentication

import W.h_2
import androidx.compose.material3.E0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.n_2
import kotlin.jvm.internal.Lambda

/**
 * Backing class for `CreateAccountScreenKt`.
 */
internal object ComposableSingletonsCreateAccountScreenKt4 : Lambda<Unit>(2),
        Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // i = 2 masks with 11 to 2, so the result of composer.i() picks the branch. i = 8 masks to
        // 8, so the body runs.
        if (i and 11 != 2 || !composer.i()) {
            if (n_2.J()) {
                n_2.S(-148058508, i, -1,
                        "com.renbevia.renbevia.ui.authentication.ComposableSingletons${'$'}CreateAccountScreenKt.lambda-4.<anonymous> (CreateAccountScreen.kt:443)")
            }
            E0_2.b(
                    h_2.a(2132017179, composer, 6), null, 0, 0L, null,
                    null, null, 0, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 0, 0, 131070
            )
            if (n_2.J()) {
                n_2.R()
            }
        } else {
            composer.J()
        }
    }
}
