/*
 * A two-argument function for the CreateAccountScreen group, using key -156517335 in its n_2.S
 * call. It passes E0_2.b the value h_2.a returns for id 2132017192, then closes with n_2.R() under
 * the same n_2.J() check.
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
internal object ComposableSingletonsCreateAccountScreenKt1 : Lambda<Unit>(2),
        Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // i = 14 (1110) masks with 1011 to 1010, which is 10, not 2, so the body runs. Only values
        // that mask to 2 consult composer.i().
        if (i and 11 != 2 || !composer.i()) {
            if (n_2.J()) {
                n_2.S(-156517335, i, -1,
                        "com.renbevia.renbevia.ui.authentication.ComposableSingletons${'$'}CreateAccountScreenKt.lambda-1.<anonymous> (CreateAccountScreen.kt:427)")
            }
            E0_2.b(
                    h_2.a(2132017192, composer, 6), null, 0, 0L, null,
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
