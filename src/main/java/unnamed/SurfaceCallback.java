/*
 * Callback contract covering attach, bounds, drawable, alpha, listener, clear, and asynchronous
 * tile, item and page requests. NO_OP fulfils it with nothing: attach, setAlpha, setListener and
 * clear are ignored, and each request returns an already completed future.
 */
package unnamed;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Collections;

public interface SurfaceCallback extends SurfaceCallbackBase {
    public static final SurfaceCallback NO_OP = new SurfaceCallback() {
        @Override // unnamed.SurfaceCallback
        public final void attach(ConfigKeys parsedPaintStyle) {
        }

        @Override // unnamed.SurfaceCallback
        public final Rect getBounds() {
            // A new empty Rect is returned on each call, so a caller that changes it affects no
            // one else.
            return new Rect();
        }

        @Override // unnamed.SurfaceCallback
        public final ConfigKeys getDrawable() {
            // No drawable: callers of NO_OP get null here.
            return null;
        }

        @Override // unnamed.SurfaceCallback
        public final void setAlpha(int i) {
        }

        @Override // unnamed.SurfaceCallback
        public final void setListener(UseCaseRequest.Builder builder) {
        }

        @Override // unnamed.SurfaceCallback
        public final ListenableFutureHolder requestTiles(ArrayList arrayList, int i, int i2) {
            // Completes at once with an empty list, whatever tiles or focus point are requested.
            return FutureUtils.immediate(Collections.EMPTY_LIST);
        }

        @Override // unnamed.SurfaceCallbackBase
        public final ListenableFutureHolder<ItemsResult> requestItems(ItemLists listLayoutItemsRequest) {
            return FutureUtils.immediate(new ItemsResult());
        }

        @Override // unnamed.SurfaceCallback
        public final void clear() {
        }
    };

    void attach(ConfigKeys parsedPaintStyle);

    Rect getBounds();

    ConfigKeys getDrawable();

    void setAlpha(int i);

    void setListener(UseCaseRequest.Builder builder);

    public final class PreviewException extends Exception {
        public PreviewException() {
        }
    }

    void clear();

    /**
     * Events are ignored unless an implementation overrides this method.
     */
    default void onEvent(StillCapture.FlashController event) {
    }

    ListenableFutureHolder requestTiles(ArrayList tileInfoRequests, int focusedX, int focusedY);

    default ListenableFutureHolder<AsyncActions> requestPage(int startX, int startY) {
        // Completes at once with a fresh NoOpResultProvider, whose start and stop also complete at
        // once.
        return FutureUtils.immediate(new NoOpResultProvider());
    }
}
