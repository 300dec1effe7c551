/*
 * Forwards a chosen view index to HomeViewModel.setViewOption.
 */
package com.renbevia.renbevia.ui.home

internal class SetViewOptionAction(
    private val homeViewModel: HomeViewModel,
) : Function1<Int, Unit> {
    override fun invoke(option: Int) = homeViewModel.setViewOption(option)
}
