/*
 * A WebView subclass whose constructor only passes its Context through.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

public final class ContextWebView extends WebView {
  public ContextWebView(Context context) {
    super(context);
  }
}
