package com.renbevia.repositoriesimpl.repositories.implementations

/**
 * Key name under which the device key is stored.
 */
const val DeviceKeyStorageKey = "awsDeviceKey"
