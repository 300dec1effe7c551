/*
 * Lifecycle callbacks that a view forwards to its presenter, including configuration changes.
 */
package com.renbevia.renbevia.core.uibases

import android.content.res.Configuration

interface IBasePresenter {
	fun onViewCreatedPrivate()
	fun onViewDestroyedPrivate()
	fun onFragmentDestroyedPrivate()
	fun onViewCreated()
	fun onViewDestroyed()

	fun onConfigurationChanged(newConfig: Configuration)
}
