package com.renbevia.servicesimpl.services.implementations

/**
 * Base of the service implementations. A service is a thin layer over the repositories that
 * RepositoryLocator hands out and keeps no state here.
 */
abstract class BaseServiceImpl
