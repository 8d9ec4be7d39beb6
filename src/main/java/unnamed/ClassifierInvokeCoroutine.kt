/*
 * Runs a suspending block on the given classifier, returning null and skipping the block when the
 * classifier is null.
 */
package unnamed

import android.view.textclassifier.TextClassifier

class ClassifierInvokeCoroutine(
    private val classifier: TextClassifier?,
    private val block: suspend (TextClassifier) -> Any?
) {
  suspend fun invoke(): Any? {
    val textClassifier = classifier ?: return null
    return block(textClassifier)
  }
}
