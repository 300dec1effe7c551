/*
 * The function behind `lambda-6`, with key -299000767. Unlike the id-based variants, it hands the
 * literal "Creep failed" straight to E0_2.b without calling h_2.a.
 */
package com.renbevia.renbevia.ui.authentication

import androidx.compose.material3.E0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.n_2
import kotlin.jvm.internal.Lambda

/**
 * Backing class for `AuthenticationManagerActivityKt`.
 */
internal object ComposableSingletonsAuthenticationManagerActivityKt7 : Lambda<Unit>(2),
        Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        if (i and 11 != 2 || !composer.i()) {
            if (n_2.J()) {
                n_2.S(-299000767, i, -1,
                        "com.renbevia.renbevia.ui.authentication.ComposableSingletons${'$'}AuthenticationManagerActivityKt.lambda-6.<anonymous> (AuthenticationManagerActivity.kt:625)")
            }
            // The argument after composer is 6 here. The variants that get their first argument
            // from h_2.a pass 0 in that slot and give the 6 to h_2.a instead.
            E0_2.b(
                    "Creep failed", null, 0, 0L, null,
                    null, null, 0, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 6, 0, 131070
            )
            if (n_2.J()) {
                n_2.R()
            }
        } else {
            composer.J()
        }
    }
}
