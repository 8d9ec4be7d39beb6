/*
 * Creates a text classifier session for a text field through the system TextClassificationManager.
 * The session is tagged with the app's package name and with a widget type that matches the field
 * kind.
 */
package unnamed

import android.content.Context
import android.view.textclassifier.TextClassificationContext
import android.view.textclassifier.TextClassificationManager
import android.view.textclassifier.TextClassifier

object TextClassifierFactory {

    fun createTextClassifierSession(
        context: Context,
        kind: TextFieldKind
    ): TextClassifier {
        val manager = context.getSystemService(TextClassificationManager::class.java)
        // Editable fields count as EditText widgets and non-editable ones as TextView widgets.
        val widgetType = when (kind) {
            TextFieldKind.EDITABLE -> TextClassifier.WIDGET_TYPE_EDITTEXT
            TextFieldKind.NON_EDITABLE -> TextClassifier.WIDGET_TYPE_TEXTVIEW
        }

        val packageName = context.packageName
        return manager.createTextClassificationSession(
            TextClassificationContext.Builder(packageName, widgetType).build()
        )
    }
}
