/*
 * Subclasses implement createInputData to build a b from a list.
 */
package unnamed

import androidx.work.b

abstract class InputDataBuilder {

    abstract fun createInputData(list: ArrayList<*>): b
}
