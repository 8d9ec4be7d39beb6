package unnamed

typealias qke = androidx.sqlite.SQLiteStatement
