/*
 * Sets up Realm for the app: it initialises the library and installs a default configuration whose
 * schema version and migration must move together.
 */
package com.renbevia.repositoriesimpl

import android.content.Context
import io.realm.Realm
import io.realm.RealmConfiguration

/**
 * Sets up the local database: the default Realm at the newest schema version, brought up from
 * older versions by [Migration].
 */
object DatabaseManager {
    /**
     * The version that the last step of [Migration] reaches.
     */
    private const val schemaVersion = 45L

    /**
     * Must run before any Realm instance is opened, since the instances opened later use the
     * default configuration set here.
     */
    fun setup(context: Context) {
        Realm.init(context)
        // Raising schemaVersion requires a matching step in Migration; otherwise existing
        // databases cannot be opened at the new version.
        Realm.setDefaultConfiguration(RealmConfiguration.Builder()
                .schemaVersion(schemaVersion)
                .migration(Migration())
                .build())
    }
}
