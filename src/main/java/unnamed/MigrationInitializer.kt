package unnamed

import androidx.datastore.core.DataMigration

/**
 * A store's init task: one update through the store's [SafeDataUpdater] runs each of [migrations]
 * that asks to on the data in turn; afterwards those migrations clean up. The first clean-up
 * failure is thrown once all have run, with the later ones suppressed in it.
 */
class MigrationInitializer(@JvmField val migrations: List<*>, completion: Any?) : suspend (SafeDataUpdater) -> Unit {

    override suspend fun invoke(updater: SafeDataUpdater) {
        val ran = ArrayList<DataMigration<Any?>>()
        updater.updateData { startingData ->
            var data = startingData
            for (migration in migrations) {
                @Suppress("UNCHECKED_CAST")
                migration as DataMigration<Any?>
                if (migration.shouldMigrate(data)) {
                    ran.add(migration)
                    data = migration.migrate(data)
                }
            }
            data
        }
        var failure: Throwable? = null
        for (migration in ran) {
            try {
                migration.cleanUp()
            } catch (e: Throwable) {
                if (failure == null) failure = e else failure.addSuppressed(e)
            }
        }
        if (failure != null) throw failure
    }
}
