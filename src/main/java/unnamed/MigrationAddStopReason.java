package unnamed;

public final class MigrationAddStopReason extends DatabaseMigration {
public MigrationAddStopReason(int integer, int integer1) {
        super(integer, integer1);
    }


    @Override
    public void migrate(SupportSqliteDatabase supportSqliteDatabase) {
        supportSqliteDatabase.execSQL("ALTER TABLE `WorkSpec` ADD COLUMN `stop_reason` INTEGER NOT NULL DEFAULT -256");
    }
}
