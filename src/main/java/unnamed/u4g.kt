package unnamed

typealias u4g = androidx.sqlite.db.SupportSQLiteDatabase
