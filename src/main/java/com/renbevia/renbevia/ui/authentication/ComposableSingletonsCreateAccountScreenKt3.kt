/*
 * A three-argument function with key -1952036051. It gives E0_2.b the h_2.a value for id
 * 2132018118, the same id used by the `lambda-5` and `lambda-8` functions and by the last
 * CreateAccountScreen function.
 */
package com.renbevia.renbevia.ui.authentication

import W.h_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.material3.E0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.n_2
import kotlin.jvm.internal.Lambda

/**
 * Backing class for `CreateAccountScreenKt`.
 */
internal object ComposableSingletonsCreateAccountScreenKt3 : Lambda<Unit>(3),
        Function3<p0_2, Composer, Int, Unit> {
    override fun invoke(scope: p0_2, composer: Composer, i: Int) {
        // i = 1 masks with 0x51 to 1, not 16, so the body runs without consulting composer.i().
        if (i and 0x51 != 16 || !composer.i()) {
            if (n_2.J()) {
                n_2.S(-1952036051, i, -1,
                        "com.renbevia.renbevia.ui.authentication.ComposableSingletons${'$'}CreateAccountScreenKt.lambda-3.<anonymous> (CreateAccountScreen.kt:455)")
            }
            E0_2.b(
                    h_2.a(2132018118, composer, 6), null, 0, 0L, null,
                    null, null, 0, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 0, 0, 131070
            )
            if (n_2.J()) {
                n_2.R()
            }
        } else {
            // This runs only when the mask test matched 16 and composer.i() returned true.
            composer.J()
        }
    }
}
