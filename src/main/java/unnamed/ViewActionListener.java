/*
 * A single-method callback that receives a View together with a String.
 */
package unnamed;

import android.view.View;

public interface ViewActionListener {
    void onViewAction(View view, String str);
}
