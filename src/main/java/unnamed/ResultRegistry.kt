/*
 * Stores items by integer id and string key; the spec defaults pass a tyh's b as the id and its a
 * as the key.
 */
package unnamed

import java.util.ArrayList

interface ResultRegistry {

    fun findItemFromSpec(name: tyh): hag? {
        return findItem(name.b, name.a)
    }

    fun getItems(): ArrayList<*>

    fun findItem(id: Int, key: String): hag?

    fun addItemFromSpec(name: tyh) {
        return store(name.b, name.a)
    }

    fun addItem(item: hag)

    fun store(id: Int, key: String)

    fun removeItem(key: String)
}
