/*
 * Provides two small helpers: one joins three strings into a StringBuilder, and one casts an
 * object to TextClassifier.
 */
package unnamed;

import android.view.textclassifier.TextClassifier;

public final class TextClassifierUtils {
    public static StringBuilder concat(String codec, String prefix, String description) {
        // A null prefix or description is appended as the text "null", but a null codec throws
        // NullPointerException.
        return new StringBuilder(codec).append(prefix).append(description);
    }

    public static TextClassifier asTextClassifier(Object obj) {
        return (TextClassifier) obj;
    }
}
