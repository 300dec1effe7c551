/*
 * A three-argument function that takes a p0_2 receiver. It uses key 545924761 for n_2.S and passes
 * the h_2.a value for id 2132017189 to E0_2.b, or calls composer.J() on the skip path.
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
internal object ComposableSingletonsCreateAccountScreenKt2 : Lambda<Unit>(3),
        Function3<p0_2, Composer, Int, Unit> {
    override fun invoke(scope: p0_2, composer: Composer, i: Int) {
        // i = 48 (0110000) masks with 1010001 to 0010000, which is 16, so composer.i() then
        // decides whether the body is skipped.
        if (i and 0x51 != 16 || !composer.i()) {
            if (n_2.J()) {
                n_2.S(545924761, i, -1,
                        "com.renbevia.renbevia.ui.authentication.ComposableSingletons${'$'}CreateAccountScreenKt.lambda-2.<anonymous> (CreateAccountScreen.kt:435)")
            }
            E0_2.b(
                    h_2.a(2132017189, composer, 6), null, 0, 0L,
                    null, null, null, 0, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 0, 0, 131070
            )
            if (n_2.J()) {
                // The closing n_2.R() mirrors the n_2.S call above and uses the same n_2.J()
                // guard.
                n_2.R()
            }
        } else {
            composer.J()
        }
    }
}
