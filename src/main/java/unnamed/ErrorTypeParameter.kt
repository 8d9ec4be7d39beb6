/*
 * Classifier that only carries an index, which toString shows as, for example, [Error type
 * parameter 2].
 */
package unnamed

import kotlin.reflect.KClassifier

class ErrorTypeParameter(val index: Int) : KClassifier {
    override fun toString(): String {
        return "[Error type parameter ${index}]"
    }
}
