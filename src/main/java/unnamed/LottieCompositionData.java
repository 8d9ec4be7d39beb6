/*
 * Holds a parsed animation's frame range, bounds, layers, image assets, fonts and markers, and
 * collects warnings raised while loading. getScaledImages resizes image assets whenever the
 * display density differs from the density stored in scale, then records the new density.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class LottieCompositionData {

    public final LookupTable perfTracker = new LookupTable();
    public final HashSet<String> warnings = new HashSet<>();
    public float startFrame, endFrame, frameRate, scale;
    public Rect bounds;
    public int dependencyCount = 0;
    public KeyedArray<LayerModel> characters;
    public ArrayList layerModels;
    public HashMap layers;
    public boolean loaded;
    public ArrayList layers2;
    public HashMap imageAssets;
    public HashMap fonts;
    public IndexedMap<HashKey> markers;

    public final void addWarning(String warning) {
        // Each warning is passed to the logger and also kept in a set, so a repeated warning is
        // stored once.
        LottieLogger.warnOnce(warning);
        warnings.add(warning);
    }

    public final float getDuration() {
        // Gives the duration in milliseconds: frames 0 to 60 at 30 fps gives 60 / 30 * 1000 =
        // 2000.
        return (long) ((endFrame - startFrame) / frameRate * 1000);
    }

    public final Map<String, ImageAsset> getScaledImages() {
        final float density = GraphicsUtils.displayDensity();
        // Because scale is set to the density below, a second call at the same density leaves the
        // images unchanged.
        if (density != scale) {
            for (Map.Entry entry : (Set<Map.Entry>) this.imageAssets.entrySet()) {
                HashMap imageAssets = this.imageAssets;
                String id = (String) entry.getKey();
                ImageAsset image = (ImageAsset) entry.getValue();
                // With scale 2 and density 3 the ratio is 2/3, so a 300x300 image is replaced by a
                // 200x200 one, truncating fractions.
                float ratio = scale / density;

                int width = (int) (image.width * ratio);
                int height = (int) (image.height * ratio);

                ImageAsset scaledImage = new ImageAsset(width, height, image.id, image.fileName, image.dirName);
                Bitmap bitmap = image.bitmap;
                if (bitmap != null) {
                    // Only loaded bitmaps are resized, with filtering. Assets without a bitmap
                    // just get the new dimensions.
                    scaledImage.bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                }

                imageAssets.put(id, scaledImage);
            }
        }


        // Remember the density the images were last scaled for
        scale = density;

        return imageAssets;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LottieComposition:\n");
        for (LayerModel layer : (ArrayList<LayerModel>) layerModels) {
            // Each layer is described with a tab indent, one after another.
            sb.append(layer.describe("\t"));
        }
        return sb.toString();
    }
}
