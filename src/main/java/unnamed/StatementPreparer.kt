/*
 * Wraps a SupportSqliteDatabase and picks a statement kind from the first three letters of the SQL
 * after leading whitespace and comments. Text starting with PRA, SEL or WIT gets a Query with
 * empty binding arrays; anything else, or text where no start is found, gets a Plain statement,
 * which is built from the original sql.
 */
package unnamed

import retrofit2.http.Query

internal class StatementPreparer(val db: SupportSqliteDatabase) : FeedItemRow {

    override fun close(): Unit = db.close()

    override fun prepareStatement(sql: String): PreparedStatement {
        val uSql = sql.trim().uppercase()
        // Skip leading whitespace and SQL comments to find where the statement itself begins
        val end = uSql.length - 2
        // Stays -1 when no start is found, e.g. for text of two or fewer characters, where end is
        // at most 0 and the loop never runs.
        var pos = -1
        if (end >= 0) {
            var index = 0
            scan@ while (index < end) {
                val c = uSql[index]
                if (c > ' ') {
                    if (c != '-') {
                        if (c == '/') {
                            var star = index + 1
                            // Block comment: each later '*' is checked for a following '/'; an
                            // unclosed comment ends the scan with pos still -1.
                            if (uSql[star] == '*') {
                                var next: Int
                                do {
                                    star = uSql.indexOf('*', star + 1)
                                    if (star < 0) {
                                        break@scan
                                    }
                                    next = star + 1
                                } while (next < end && uSql[next] != '/')
                                // Jumps past the closing star and slash; continue avoids the extra
                                // index++ below.
                                index = star + 2
                                continue
                            }
                        }
                        pos = index
                        break
                    }
                    // A lone '-' starts the statement; a pair starts a line comment, e.g. "--
                    // X\nSELECT 1" jumps to the newline at 4, then index++ lands on 'S' at 5.
                    if (uSql[index + 1] != '-') {
                        pos = index
                        break
                    }
                    index = uSql.indexOf('\n', index + 2)
                    if (index < 0) {
                        break
                    }
                }
                index++
            }
        }
        // Takes up to three characters; a shorter remainder yields a keyword that matches no case.
        val keyword = if (pos >= 0 && pos <= uSql.length) {
            uSql.substring(
                pos,
                minOf(pos + 3, uSql.length),
            )
        } else {
            null
        }
        if (keyword == null) {
            return PreparedStatement.Plain(db, sql)
        }
        when (keyword) {
            "PRA", "SEL", "WIT" -> {
                val statement = PreparedStatement.Query(db, sql)
                statement.bindingTypes = IntArray(0)
                statement.longBindings = LongArray(0)
                statement.doubleBindings = DoubleArray(0)
                statement.stringBindings = arrayOf<String>()
                statement.blobBindings = arrayOf<ByteArray>()
                return statement
            }
        }

        return PreparedStatement.Plain(db, sql)
    }
}
