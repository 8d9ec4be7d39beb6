/*
 * Room insert adapter for RecentlyViewedItem. It writes all seven columns with INSERT OR REPLACE,
 * so a row with the same key is overwritten.
 */
package st.babyli.babylist.database

import st.babyli.babylist.model.RecentlyViewedItem

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter

public class RecentlyViewedItemInsertAdapter() : EntityInsertAdapter<RecentlyViewedItem>() {
  override fun createQuery(): String =
      "INSERT OR REPLACE INTO `recently_viewed_items` (`id`,`timestamp`,`url`,`brand`,`name`,`price`,`imageUrl`) VALUES (?,?,?,?,?,?,?)"

  override fun bind(statement: SQLiteStatement, entity: RecentlyViewedItem) {
    // The Int id is widened to Long, while the timestamp is bound without conversion.
    statement.bindLong(1, entity.id.toLong())
    statement.bindLong(2, entity.timestamp)
    statement.bindText(3, entity.url)
    statement.bindText(4, entity.brand)
    statement.bindText(5, entity.name)
    // price and imageUrl are nullable, so each is bound as SQL NULL when absent and with its typed
    // value otherwise.
    val _tmpPrice: Double? = entity.price
    if (_tmpPrice == null) {
      statement.bindNull(6)
    } else {
      statement.bindDouble(6, _tmpPrice)
    }
    val _tmpImageUrl: String? = entity.imageUrl
    if (_tmpImageUrl == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpImageUrl)
    }
  }
}
