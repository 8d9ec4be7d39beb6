package unnamed;

import android.content.Context;
import android.view.GestureDetector;

@Deprecated
public final class GestureHelper {
    public final GestureDetector detector;

    public GestureHelper(final Context context, final GestureDetector.OnGestureListener listener) {
        detector = new GestureDetector(context, listener, null);
    }
}
