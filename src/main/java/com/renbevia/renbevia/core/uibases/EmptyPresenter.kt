/*
 * Placeholder presenter whose view lifecycle callbacks do nothing.
 */
package com.renbevia.renbevia.core.uibases

class EmptyPresenter : BasePresenter<EmptyInteractor>(EmptyInteractor()) {
	override fun onViewCreated() {}
	override fun onViewDestroyed() {}
}
