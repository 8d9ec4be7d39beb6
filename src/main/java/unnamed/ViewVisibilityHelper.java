/*
 * Sets a view's transition visibility. On API 28 it writes the view's flag field through
 * reflection; on other versions it calls View.setTransitionVisibility until that method proves
 * missing.
 */
package unnamed;

import android.os.Build;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Field;

public class ViewVisibilityHelper extends ViewUtilsBase {
    public static boolean transitionVisibilityUsable = true;

    public void setTransitionVisibility(View view, int i) {
        if (Build.VERSION.SDK_INT == 28) {
            // On API 28 the visibility bits of mViewFlags are written through reflection.
            if (!ViewAlphaCompat.fetchFailed) {
                try {
                    Field declaredField = View.class.getDeclaredField("mViewFlags");
                    ViewAlphaCompat.transitionAlphaField = declaredField;
                    declaredField.setAccessible(true);
                } catch (NoSuchFieldException unused) {
                    Log.i("ViewUtilsApi19", "fetchViewFlagsField: ");
                }
                // fetchFailed is set after the first attempt whether or not the field was found,
                // so the lookup runs only once per process.
                ViewAlphaCompat.fetchFailed = true;
            }
            Field field = ViewAlphaCompat.transitionAlphaField;
            if (field != null) {
                try {
                    // Clears the bits of mask 12 and ORs in the new value; for example, flags 22
                    // with a value of 8 become 18 | 8 = 26.
                    field.setInt(view, (field.getInt(view) & -13) | i);
                } catch (IllegalAccessException unused2) {
                }
            }
        } else if (transitionVisibilityUsable) {
            try {
                Api21Impl.setTransitionVisibility(view, i);
            } catch (NoSuchMethodError unused3) {
                // After one NoSuchMethodError, later calls skip the attempt and leave the view
                // unchanged.
                transitionVisibilityUsable = false;
            }
        }
    }

    public static final class Api21Impl {
        public static void setTransitionVisibility(View view, int i) {
            view.setTransitionVisibility(i);
        }
    }
}
