/*
 * Holds three nested lambdas: lambda_3 passes lambda_2 to l_2.a, and lambda_2 passes a click
 * handler that calls openWebPage, plus lambda_1, to d_2.a. Each lambda tests bits of its changed
 * flags and composer.r(), and calls composer.y() instead of its body when both hold.
 */
package com.renbevia.renbevia.trips

import androidx.compose.foundation.layout.m0_2
import androidx.compose.material3.d_2
import androidx.compose.material3.l_2
import androidx.compose.material3.r_2
import androidx.compose.runtime.internal.c_2
import androidx.compose.runtime.j_2
import androidx.compose.ui.graphics.e0_2
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.openWebPage
import o0.b_2
import u.g_2
import w0.h_2

@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$PersonalTripsFragmentKt` {

    // Button label; skips when the composer reports nothing changed.
    internal var lambda_1: Function3<m0_2, j_2, Int, Unit> = c_2.c(91428517, false, { buttonScope: m0_2, composer: j_2, changed: Int ->
        if ((changed and 0x51) == 16 && composer.r()) {
            // With changed 16, 16 and 0x51 gives 16, so this branch runs if composer.r() is true;
            // with changed 17 the result is 17 and the else branch runs.
            composer.y()
        } else {
            r_2.b("Learn About Trip Plans", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                    composer, 6, 0, 65534)
        }
    }) as Function3<m0_2, j_2, Int, Unit>

    // Button opening the trip plans web page.
    internal var lambda_2: Function2<j_2, Int, Unit> = c_2.c(-1459094379, false, { composer: j_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.r()) {
            // Same test with mask 0xb: changed 2 passes, while changed 3 gives 3 and runs the else
            // branch.
            composer.y()
        } else {
            // lambda_1 is read each time this body runs, so reassigning that var changes what is
            // passed here.
            d_2.a({ openWebPage("https://itinerary.example") }, null, false, g_2.c(h_2.i(4)),
                    androidx.compose.material3.b_2.a.a(b_2.a(R.color.renbevia_blue, composer, 0),
                    e0_2.b.g(), 0L, 0L, composer, 32816, 12), null, null, null, null,
                    lambda_1,
                    composer, 805306374, 486)
        }
    }) as Function2<j_2, Int, Unit>

    internal var lambda_3: Function2<j_2, Int, Unit> = c_2.c(987637697, false, { composer: j_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.r()) {
            composer.y()
        } else {
            // lambda_2 is likewise read only when this body runs.
            l_2.a(null, null, null,
                    lambda_2,
                    composer, 3072, 7)
        }
    }) as Function2<j_2, Int, Unit>
}
