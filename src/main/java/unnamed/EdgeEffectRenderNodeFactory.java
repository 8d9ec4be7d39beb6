/*
 * Builds a new RenderNode with a fixed debug name on every call.
 */
package unnamed;

import android.graphics.RenderNode;

public final class EdgeEffectRenderNodeFactory {
    public static RenderNode createRenderNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }
}
