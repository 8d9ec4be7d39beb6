package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.lang.reflect.Method;

public final class WindowInsetsCompatHelper {

    public static final boolean isApi27OrLater;
    public static Method computeInsetsMethod;
    public static boolean reflectionChecked;

    static {
        isApi27OrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
    }

    public static final class ComputeInsetsHelper {

        // Lets the view consume the given insets and writes the remaining system window insets back into inset.
        public static void computeInsets(View view, Rect inset, Rect outer) {
            Insets systemWindowInsets = view.computeSystemWindowInsets(new WindowInsets.Builder()
                    .setSystemWindowInsets(Insets.of(inset)).build(), outer).getSystemWindowInsets();
            inset.set(systemWindowInsets.left, systemWindowInsets.top, systemWindowInsets.right, systemWindowInsets.bottom);
        }
    }

}
