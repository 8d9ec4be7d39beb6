/*
 * Callback that, when a() runs, logs the screen-flash pre-capture step through qea.a and passes
 * null to completer.b.
 */
package unnamed;

public final class ScreenFlashCallback implements zw8.j {
    public final k42.a completer;

    public ScreenFlashCallback(k42.a completer) {
        this.completer = completer;
    }

    @Override
    public final void a() {
        qea.a("Camera2CapturePipeline", "ScreenFlashTask#preCapture: UI change applied");
        this.completer.b(null);
    }
}
