/*
 * A two-argument function with key 2141417909 that follows the same pattern. It passes the h_2.a
 * value for id 2132017180 to E0_2.b, or calls composer.J() when skipping.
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
internal object ComposableSingletonsCreateAccountScreenKt5 : Lambda<Unit>(2),
        Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // i = 6 (0110) masks with 1011 to 0010, which is 2, so this i can reach the skip branch if
        // composer.i() is true.
        if (i and 11 != 2 || !composer.i()) {
            if (n_2.J()) {
                n_2.S(2141417909, i, -1,
                        "com.renbevia.renbevia.ui.authentication.ComposableSingletons${'$'}CreateAccountScreenKt.lambda-5.<anonymous> (CreateAccountScreen.kt:446)")
            }
            E0_2.b(
                    h_2.a(2132017180, composer, 6),
                    null, 0, 0L, null, null, null, 0, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 0, 0,
                    131070
            )
            if (n_2.J()) {
                n_2.R()
            }
        } else {
            // Skipping calls only composer.J(), so neither the h_2.a lookup nor E0_2.b runs on
            // this path.
            composer.J()
        }
    }
}
