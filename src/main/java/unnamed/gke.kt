package unnamed

typealias gke = androidx.sqlite.SQLiteConnection
