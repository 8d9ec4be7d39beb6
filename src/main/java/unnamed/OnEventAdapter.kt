/*
 * Forwards each onEvent database call from DatabaseHooks.Callback to the wrapped DatabaseAction.
 */
package unnamed

class OnEventAdapter(
    val callback: DatabaseAction,
) : DatabaseHooks.Callback() {

    override fun onEvent(db: SupportSqliteDatabase) {
        callback.invoke(db)
    }
}
