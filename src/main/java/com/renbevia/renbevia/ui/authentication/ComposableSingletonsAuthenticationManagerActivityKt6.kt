/*
 * The three-argument form behind `lambda-5`, with key -2061257670. It takes a p0_2 receiver along
 * with the composer and i, then gives E0_2.b the h_2.a value for id 2132018118. The same id
 * appears in the `lambda-8` function and in two CreateAccountScreen functions.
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
internal object ComposableSingletonsAuthenticationManagerActivityKt6 : Lambda<Unit>(3),
        Function3<p0_2, Composer, Int, Unit> {
    override fun invoke(scope: p0_2, composer: Composer, i: Int) {
        // With the extra parameter, the test uses mask 0x51 (binary 1010001) and expects 16. i =
        // 16 masks to 16 and may skip, while i = 17 masks to 17 and runs the body.
        if (i and 0x51 != 16 || !composer.i()) {
            if (n_2.J()) {
                n_2.S(-2061257670, i, -1,
                        "com.renbevia.renbevia.ui.authentication.ComposableSingletons${'$'}AuthenticationManagerActivityKt.lambda-5.<anonymous> (AuthenticationManagerActivity.kt:635)")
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
