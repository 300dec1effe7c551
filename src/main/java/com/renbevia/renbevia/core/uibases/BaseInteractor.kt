package com.renbevia.renbevia.core.uibases

/**
 * Establishes the base interactor contract for all Interactor layers
 */
interface BaseInteractor
