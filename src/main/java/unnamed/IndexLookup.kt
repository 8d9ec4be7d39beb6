/*
 * Casts the argument to a number, reads that list index, then returns null.
 */
package unnamed

        class IndexLookup(
            val items: List<*>,
        ) : Function1<Any?,Any?>
        {


            override fun invoke(p1: Any?): Any? {
                val index = (p1 as Number).toInt()

                items[index]

                return null
            }
        }
