/*
 * Forwards a chosen timeframe index to HomeViewModel.setTimeframeOption as a plain function.
 */
package com.renbevia.renbevia.ui.home

internal class SetTimeframeOptionAction(
    private val homeViewModel: HomeViewModel,
) : Function1<Int, Unit> {
    override fun invoke(option: Int) = homeViewModel.setTimeframeOption(option)
}
