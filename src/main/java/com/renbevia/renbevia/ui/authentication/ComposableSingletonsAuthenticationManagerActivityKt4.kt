/*
 * A singleton function that `lambda-3` wraps through c_2.c under key 1399266041, the same key it
 * passes to n_2.S. Each call either gives E0_2.b the value h_2.a returns for one fixed id, or
 * calls composer.J() instead.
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
internal object ComposableSingletonsAuthenticationManagerActivityKt4 : Lambda<Unit>(2),
        Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // 11 is binary 1011. With i = 2 the masked value is 2, so composer.i() decides whether to
        // skip. With i = 3 the masked value is 3, so the body always runs.
        if (i and 11 != 2 || !composer.i()) {
            if (n_2.J()) {
                n_2.S(1399266041, i, -1,
                        "com.renbevia.renbevia.ui.authentication.ComposableSingletons${'$'}AuthenticationManagerActivityKt.lambda-3.<anonymous> (AuthenticationManagerActivity.kt:599)")
            }
            E0_2.b(
                    h_2.a(2132017895, composer, 6), null, 0, 0L, null,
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
