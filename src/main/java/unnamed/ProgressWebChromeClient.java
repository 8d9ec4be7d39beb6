/*
 * Web chrome client that forwards every progress change to its progress handler, ignoring the view
 * and the progress value, so the handler must be set first.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class ProgressWebChromeClient extends WebChromeClient {
   public WebProgressHandler progressHandler;

   @Override
   public final void onProgressChanged(WebView view, int progress) {
      this.progressHandler.updateProgress();
   }
}
