/*
 * The function behind `lambda-8`, with key 629705753. Its body matches the `lambda-5` function,
 * including id 2132018118. It differs only in its key and in the label string given to n_2.S.
 */
package com.renbevia.renbevia.ui.authentication

import W.h_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.material3.E0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.n_2
import kotlin.jvm.internal.Lambda

/**
 * Backing class for `AuthenticationManagerActivityKt`.
 */
internal object ComposableSingletonsAuthenticationManagerActivityKt9 : Lambda<Unit>(3),
        Function3<p0_2, Composer, Int, Unit> {
    override fun invoke(scope: p0_2, composer: Composer, i: Int) {
        // i = 80 (1010000) masks with 0x51 to 80, not 16, so the body runs whatever composer.i()
        // returns. i = 16 is the case that can skip.
        if (i and 0x51 != 16 || !composer.i()) {
            if (n_2.J()) {
                n_2.S(629705753, i, -1,
                        "com.renbevia.renbevia.ui.authentication.ComposableSingletons${'$'}AuthenticationManagerActivityKt.lambda-8.<anonymous> (AuthenticationManagerActivity.kt:653)")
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
