/*
 * Subclasses upgrade a Database from startVersion to endVersion inside migrate.
 */
package app.db.migration

import database.Database

abstract class Migration(@JvmField val startVersion : Int, @JvmField val endVersion : Int) {
    abstract fun migrate(db : Database)
}
