package unnamed

typealias SqlStatement = androidx.sqlite.SQLiteStatement
