/*
 * Adds the NOT NULL integer columns avoLogging and okHttpLogging to debug_local_data, for the
 * version pair 1 and 2 given to the parent class.
 */
package st.babyli.babylist.database;

import androidx.annotation.NonNull;

import k4.b_2;

final class DebugLocalDataDb_AutoMigration_1_2_Impl extends b_2 {
  public DebugLocalDataDb_AutoMigration_1_2_Impl() {
    super(1, 2);
  }

  @Override
  public void migrate(@NonNull final o4.b_2 db) {
    // SQLite only accepts NOT NULL in ADD COLUMN with a non-null default. The 1 fills rows already
    // present, and get reads it back as true.
    db.v("ALTER TABLE `debug_local_data` ADD COLUMN `avoLogging` INTEGER NOT NULL DEFAULT 1");
    db.v("ALTER TABLE `debug_local_data` ADD COLUMN `okHttpLogging` INTEGER NOT NULL DEFAULT 1");
  }
}
