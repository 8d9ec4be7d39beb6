/*
 * Builds the work database and the WorkManagerImpl around it. It picks an in-memory or a
 * file-backed Room database from a boolean resource, then wires the built database into a registry
 * module, a holder and an initializer. attachRectNode appends a draw job to a layout node's
 * pending chain in its owner's grid index and schedules a flush. value reads through FlagHolder's
 * supplier on each call.
 */
package unnamed

import android.content.Context
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.impl.WorkDatabase
import androidx.compose.ui.Modifier

public class WorkDatabaseFactory : FlagSource {
    public companion object {
        @JvmStatic
        public fun createWorkDatabase(
            context: Context,
            configuration: Configuration,
        ): WorkManagerImpl {
            val executor = configuration.taskExecutor
            val dispatcherProvider = DispatcherProvider(executor)
            val applicationContext = context.applicationContext
            val dispatcher = dispatcherProvider.dispatcher
            val clock = configuration.clock
            // When this resource is true, the database lives only in memory and is lost with the
            // process.
            val useTestDb = context.resources.getBoolean(R.bool.workmanager_test_configuration)
            val database =
                if (useTestDb) {
                    // Test configurations use an in-memory database
                    val builder = Room.inMemoryDatabaseBuilder(applicationContext, WorkDatabase::class.java)
                    builder.apply {
                        // Lets queries on the in-memory database run on the main thread without
                        // Room rejecting them.
                        allowMainThreadQueries()
                    }
                } else {
                    val name = "androidx.work.workdb"
                    val builder = Room.databaseBuilder(applicationContext, WorkDatabase::class.java, name)
                    builder.apply {
                        // Replaces Room's default SQLite open helper for the on-disk file.
                        openHelperFactory(
                            SupportOpenHelperFactory(applicationContext),
                        )
                    }
                }

            database.apply {
                // Room runs its queries on the dispatcher derived from the configuration's task
                // executor.
                setQueryExecutor(dispatcher)
                addCallback(ClockCallback(clock))
                // Room chains the registered migrations from the stored schema version up to the
                // current one, so each step must start where the previous one ended.
                addMigrations(WorkSpecMigration1To2.MIGRATION_1_2)
                addMigrations(RescheduleMigration(2, 3, applicationContext))
                addMigrations(WorkSpecMigration3To4.MIGRATION_3_4)
                addMigrations(WorkSpecMigration4To5.MIGRATION_4_5)
                addMigrations(RescheduleMigration(5, 6, applicationContext))
                addMigrations(WorkSpecMigration6To7.MIGRATION_6_7)
                addMigrations(WorkSpecPeriodIndexMigration.MIGRATION_7_8)
                addMigrations(Migration8To9.MIGRATION_8_9)
                addMigrations(WorkSpecMigration9To10(applicationContext))
                addMigrations(RescheduleMigration(10, 11, applicationContext))
                addMigrations(WorkSpecOutOfQuotaPolicyMigration.MIGRATION_11_12)
                addMigrations(WorkSpecMigration12To13.MIGRATION_12_13)
                addMigrations(WorkSpecMigration13To14.MIGRATION_13_14)
                addMigrations(WorkSpecMigration14To15.MIGRATION_14_15)
                addMigrations(RescheduleMigration(21, 22, applicationContext))
                // If no registered chain reaches the current version, Room drops and recreates the
                // tables, discarding any stored work.
                fallbackToDestructiveMigration()
            }

            // The database is built only after every option is set, and the same instance goes to
            // the holder, the initializer and WorkManagerImpl.
            val build = database.build()
            val registryModule = RegistryModule(context.applicationContext, dispatcherProvider)
            val workManagerHolder = WorkManagerHolder(
                context.applicationContext,
                configuration,
                dispatcherProvider,
                build
            )
            val initialize = DatabaseInitializer.instance.initialize(
                context,
                configuration,
                dispatcherProvider,
                build,
                registryModule,
                workManagerHolder
            )
            return WorkManagerImpl(
                context.applicationContext,
                configuration,
                dispatcherProvider,
                build,
                initialize,
                workManagerHolder,
                registryModule
            )
        }

        @JvmStatic
        public fun attachRectNode(modifierNode: Modifier.ModifierNode, function: (Any?) -> Unit): GridIndex.TileDrawJob {
            val layoutNode = LayoutInvalidator.requireLayoutNode(modifierNode)
            val id = layoutNode.id
            val rectManager = LayoutNodeOwners.requireOwner(layoutNode).rectManager
            val gridIndex = rectManager.gridIndex
            val pending = gridIndex.pending
            val job = unnamed.TileDrawJob(id, modifierNode, function)
            // The first job for an id becomes the head of the chain. Later jobs are appended, so
            // jobs stay in registration order.
            val head = pending.get(id) ?: run {
                pending.putValue(id, job)
                job
            }
            // Append the new job to the end of the chain already registered for this id
            if(head!==job){
                var last: GridIndex.TileDrawJob = head
                while(true) {
                    // Stops at the tail. For a chain A to B, last moves to B, B.next is null, and
                    // the new job C is linked after B.
                    last = last.next ?: break
                }
                last.next = job
            }
            // Only an attached node marks its rect dirty, but layout is always requested and a
            // flush is always scheduled.
            if(LayoutInvalidator.requireLayoutNode(modifierNode.coordinator).isAttached) {
                rectManager.rectStore.markDirty(id, true)
            }
            rectManager.needsLayout = true
            rectManager.scheduleFlush()
            return job
        }
    }

    override fun value(): Any? {
        return FlagHolder.supplier.get().readValue()
    }
}
