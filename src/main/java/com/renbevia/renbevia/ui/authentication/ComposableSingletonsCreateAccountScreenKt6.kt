/*
 * A three-argument function with key -835216170. Its body matches the one keyed -1952036051,
 * passing the h_2.a value for id 2132018118 to E0_2.b.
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
internal object ComposableSingletonsCreateAccountScreenKt6 : Lambda<Unit>(3),
        Function3<p0_2, Composer, Int, Unit> {
    override fun invoke(scope: p0_2, composer: Composer, i: Int) {
        // i = 81 masks with 0x51 to 81 and runs the body, while i = 16 masks to 16 and lets
        // composer.i() decide.
        if (i and 0x51 != 16 || !composer.i()) {
            if (n_2.J()) {
                n_2.S(-835216170, i, -1,
                        "com.renbevia.renbevia.ui.authentication.ComposableSingletons${'$'}CreateAccountScreenKt.lambda-6.<anonymous> (CreateAccountScreen.kt:475)")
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
            composer.J()
        }
    }
}
