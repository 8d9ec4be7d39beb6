/*
 * Describes a closeable processor that hands out an input Surface for a SurfaceTexture2 and a
 * value consumer, reports its size and applies float-array transforms. The nested abstract types
 * describe an output target's crop, resolution, rotation and mirroring, and a processor paired
 * with its output format.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Size;
import android.view.Surface;

import java.io.Closeable;

public interface CameraSurfaceProcessor extends Closeable
{
    default int getFormat() {
        return 34;
    }
    
    Surface createInputSurface(final SurfaceTexture2 p0, final ValueConsumer2 p1);
    
    Size getSize();
    
    void applyTransform(final float[] p0, final float[] p1);
    
    /**
     * Empty by default, so only implementors that react to this callback need to override it;
     * applyTransform has no default.
     */
    default void onTransform(final float[] p0, final float[] p1) {
    }
    
    public abstract static class OutputConfig
    {
        public abstract OutputTarget getOutputSurface();
        
        public abstract Rect getCropRect();
        
        public abstract Size getResolution();
        
        public abstract int getRotation();
        
        public abstract boolean isMirrored();
    }
    
    public abstract static class OutputInfo
    {
        public abstract CameraSurfaceProcessor getProcessor();
        
        public abstract int getOutputFormat();
    }
}
