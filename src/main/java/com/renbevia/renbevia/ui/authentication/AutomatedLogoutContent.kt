/*
 * Acts as a (Composer, Int) function object for the automated-logout alert. When the call is not
 * skipped, it passes i_2.d a new AutomatedLogoutButtonAction bound to the view model, along with
 * `lambda-8`. Guarded n_2 calls run before and after it.
 */
package com.renbevia.renbevia.ui.authentication

import androidx.compose.material3.i_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.n_2

internal class AutomatedLogoutContent(
    private val viewModel: AuthenticationManagerViewModel
) : (Composer, Int) -> Unit {
    /**
     * changed is masked with 0xb. For 6 the result is 2, so the body is skipped if composer.i()
     * also holds. For 0 the result is 0, so the body always runs.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Skip recomposition when nothing changed and the composer allows it
        if ((changed and 0xb) == 2 && composer.i()) {
            composer.J()
        } else {
            // S here and R below are each guarded by the same n_2.J() test, so together they
            // enclose the i_2.d call.
            if (n_2.J()) {
                n_2.S(
                    2079478300, changed, -1,
                    "com.renbevia.renbevia.ui.authentication.AuthenticationManager.<anonymous>.<anonymous> (AuthenticationManagerActivity.kt:650)"
                )
            }
            // A new action object is created on every pass through this branch. Invoking it
            // dismisses the automated-logout alert through the view model.
            i_2.d(
                AutomatedLogoutButtonAction(viewModel), null, false, null, null,
                null, null, null, null,
                `ComposableSingletons$AuthenticationManagerActivityKt`.`lambda-8`,
                composer, 805306368, 510
            )
            if (n_2.J()) {
                n_2.R()
            }
        }
    }
}
