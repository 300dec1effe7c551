/*
 * Wraps ProNavigationViewModel.userClicksOnButton as a no-argument function for use as a click
 * handler.
 */
package com.renbevia.renbevia.ui.home

import com.renbevia.renbevia.core.ProNavigationViewModel

internal class UserClicksOnButtonAction(
    private val proNavigationViewModel: ProNavigationViewModel,
) : Function0<Unit> {
    override fun invoke(): Unit = proNavigationViewModel.userClicksOnButton()
}
