/*
 * Resolver that hands a Surface to the surface request held by a preview view and completes the
 * adapter's completer with the outcome.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceProvider implements FutureAdapter.Resolver {
    public final Surface surface;
    public final androidx.camera.view.e previewView;

    public SurfaceProvider(androidx.camera.view.e previewView, Surface surface) {
        this.previewView = previewView;
        this.surface = surface;
    }

    @Override // unnamed.FutureAdapter.Resolver
    public final Object attachCompleter(FutureAdapter.Completer completer) {
        CameraLogger.debug("TextureViewImpl", "Surface set on Preview.");
        androidx.camera.view.e view = this.previewView;
        EventTracker4 surfaceRequest = view.h;
        DirectExecutor executor = SingletonProvider2.getDirectExecutor();
        // The SurfaceResult that provideSurface delivers goes straight to completer.set, on the
        // executor from getDirectExecutor.
        ValueConsumer<EventTracker4.SurfaceResult> consumer = result -> completer.set(result);
        Surface surface = this.surface;
        surfaceRequest.provideSurface(surface, executor, consumer);
        // The returned description reads view.h again, naming whichever request the field holds at
        // that moment.
        return "provideSurface[request=" + view.h + " surface=" + surface + "]";
    }
}
