/*
 * Interactor with no members, for screens that need no data access.
 */
package com.renbevia.renbevia.core.uibases

class EmptyInteractor : BaseInteractor
