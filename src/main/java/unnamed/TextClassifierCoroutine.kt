package unnamed

import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

class TextClassifierCoroutine(
    private val classifierHolder: ClassifierHolder,
    private val block: suspend (TextClassifier) -> Any?
) {
  suspend fun invoke(): Any? {
    // The classifier is created under the lock so that only one instance is ever set up.
    val textClassifier: TextClassifier? = classifierHolder.scope.withLock {
      val classifier = classifierHolder.classifier
      if (classifier == null || classifier.isDestroyed) {
        // The load is limited to 300 ms; a timeout or failed load leaves this null.
        withTimeoutOrNull(300L) { ClassifierLoadCoroutine(classifierHolder).invoke() }
      } else {
        classifier
      }
    }

    // A null classifier makes the whole call return null, and the block itself is cut off after
    // 200 ms.
    return withTimeoutOrNull(200L) { ClassifierInvokeCoroutine(textClassifier, block).invoke() }
  }
}
