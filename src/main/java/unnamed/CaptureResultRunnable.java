/*
 * Runnable that hands an image proxy on to the j6e object held by an hxc callback. If that
 * object's g flag is set, it closes the proxy instead.
 */
package unnamed;

public final class CaptureResultRunnable implements Runnable {
    public final hxc callback;
    public final androidx.camera.core.c imageProxy;

    public CaptureResultRunnable(hxc callback, androidx.camera.core.c imageProxy) {
        this.callback = callback;
        this.imageProxy = imageProxy;
    }

    @Override
    public final void run() {
        try {
            hxc owner = this.callback;
            j6e request = owner.g;
            grg.a();
            boolean isClosed = request.g;
            AutoCloseable closeable = this.imageProxy;
            // When g is set, nothing takes the image, so it is closed here to release it.
            if (isClosed) {
                closeable.close();
            } else {
                // The check gets the isDone() state of request.c.b, paired with the message about
                // call order.
                a62.h("onImageCaptured() must be called before onFinalResult()", request.c.b.isDone());
                request.a();
                kdg asyncHandler = request.a;
                // The proxy goes to a v27 task, which runs on the executor that asyncHandler.a()
                // returns.
                asyncHandler.a().execute(new v27(1, asyncHandler, closeable));
            }
        } catch (Throwable throwable) {
            // Any throwable, including a checked one, propagates unchanged instead of being
            // wrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. from close()) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast erases to Throwable, so the original object is thrown as-is.
        throw (T) thrown;
    }
}
