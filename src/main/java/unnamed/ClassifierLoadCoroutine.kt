/*
 * Creates a text classifier session from the holder's context and session config, stores it back
 * on the holder for reuse, and returns it.
 */
package unnamed

import android.view.textclassifier.TextClassifier

class ClassifierLoadCoroutine(
    private val classifierHolder: ClassifierHolder
) {
  fun invoke(): TextClassifier? {
    val classifier = TextClassifierFactory.createTextClassifierSession(
      classifierHolder.context, classifierHolder.sessionConfig
    )
    classifierHolder.classifier = classifier
    return classifier
  }
}
