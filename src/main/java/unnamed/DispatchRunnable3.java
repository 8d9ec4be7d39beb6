/*
 * A Runnable holding three objects whose meaning depends on the type code. Code 0 ends a view
 * transition in a container and then passes on the animation info. Code 1 reports an exception to
 * the parent's event listener, with the pair's first and second values as index and period id. Any
 * other code hands a preview surface request and its state updater to a camera view
 * implementation's surface callback.
 */
package unnamed;

import android.util.Pair;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;

public final class DispatchRunnable3 implements Runnable {
    public final int type;
    public final Object $container;

    public final Object $view;

    public final Object $viewToAnimate;

    public DispatchRunnable3(Object obj, Object obj2, Object obj3, int i) {
        this.type = i;
        this.$container = obj;
        this.$view = obj2;
        this.$viewToAnimate = obj3;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ViewGroup currentViewGroup = (ViewGroup) this.$container;
                View viewToAnimate1 = (View) this.$view;
                androidx.fragment.app.c.a animationInfo = (androidx.fragment.app.c.a) this.$viewToAnimate;
                currentViewGroup.getClass();
                // endViewTransition runs before the animation info is passed on, so the container
                // stops holding the view first.
                currentViewGroup.endViewTransition(viewToAnimate1);
                animationInfo.c_4.a.c(animationInfo);
                return;
            case 1:
                EventDispatcherHost.ParentHolder parentHolder = (EventDispatcherHost.ParentHolder) this.$container;
                Pair pair = (Pair) this.$view;
                Exception exc = (Exception) this.$viewToAnimate;
                parentHolder.this$0.eventListener.reportError((Integer) pair.first, (SourceInfo.PeriodId) pair.second, exc);
                return;
            default:
                androidx.camera.view.d impl = (androidx.camera.view.d) this.$container;
                PreviewSurfaceRequest surfaceRequest = (PreviewSurfaceRequest) this.$view;
                PreviewStateUpdater stateUpdater = (PreviewStateUpdater) this.$viewToAnimate;
                androidx.camera.view.d.a surfaceCallback = impl.f;
                surfaceCallback.a();
                // If the callback's g flag is set, the flag is cleared. This request is then
                // cancelled and its completer is set to null instead of using the request.
                if (surfaceCallback.g) {
                    surfaceCallback.g = false;
                    surfaceRequest.cancel();
                    surfaceRequest.completer.set(null);
                    return;
                }
                // Otherwise the request, the updater and the resolution are stored and f is
                // cleared before b() is tried. When b() returns false, the holder's fixed size is
                // set to the resolution, for example 1920 by 1080.
                surfaceCallback.b = surfaceRequest;
                surfaceCallback.d = stateUpdater;
                Size size = surfaceRequest.resolution;
                surfaceCallback.a = size;
                surfaceCallback.f = false;
                if (surfaceCallback.b()) {
                    return;
                }
                CameraLog.debug("SurfaceViewImpl", "Wait for new Surface creation.");
                surfaceCallback.this$0.e.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                return;
        }
    }
}
