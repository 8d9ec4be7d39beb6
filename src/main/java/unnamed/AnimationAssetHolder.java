/*
 * Holds font lookup state and the asset manager used to load assets, which is taken from the view
 * that owns the drawable callback.
 */
package unnamed;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;

public final class AnimationAssetHolder {

    public final MutableKeyPair<String> fontNames = new MutableKeyPair<>();
    public final HashMap fontCache = new HashMap<>();
    public final HashMap tempCache = new HashMap<>();
    public final String defaultFontFileExtension = ".ttf";

    public final AssetManager assetManager;

    public AnimationAssetHolder(Drawable.Callback callback) {
        // If the callback is not a View, a warning is logged and assetManager stays null.
        if (!(callback instanceof View)) {
            LottieLogger.warnOnce("LottieDrawable must be inside of a view for images to work.");
            assetManager = null;
            return;
        }

        assetManager = ((View) callback).getContext().getAssets();
    }
}
