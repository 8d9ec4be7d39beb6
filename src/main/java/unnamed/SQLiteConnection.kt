package unnamed

typealias SQLiteConnection = androidx.sqlite.SQLiteConnection
