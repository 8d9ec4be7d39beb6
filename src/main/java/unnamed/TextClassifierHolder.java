/*
 * Holds a TextView and its TextClassifier. The nested resolver gets the classifier from the view's
 * context and falls back to TextClassifier.NO_OP when no TextClassificationManager service is
 * available.
 */
package unnamed;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

public final class TextClassifierHolder {

    public TextView textView;
    public TextClassifier textClassifier;

    public static final class TextClassifierResolver {

        /**
         * Needs a non-null textView; the service lookup runs on every call and nothing is cached.
         */
        public static TextClassifier resolve(TextView textView) {
            TextClassificationManager textClassificationManager =
                    textView.getContext()
                    .getSystemService(TextClassificationManager.class);
            TextClassifier textClassifier;
            if (textClassificationManager != null) {
                textClassifier = textClassificationManager.getTextClassifier();
            } else {
                textClassifier = TextClassifier.NO_OP;
            }
            return textClassifier;
        }
    }
}
