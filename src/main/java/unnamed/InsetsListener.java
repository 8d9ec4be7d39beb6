package unnamed;

import android.view.View;

public interface InsetsListener {
    kuh applyInsets(View view, kuh insets);
}
