/*
 * Singleton encoder that writes an event's a and b values under the fields "logSource" and
 * "logEventDropped". Their descriptors are built once, in the static block, with h7d annotations
 * from jh0(1) and jh0(2).
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class LogSourceMetricsEncoder implements eqb {
    public static final LogSourceMetricsEncoder a = new LogSourceMetricsEncoder();
    public static final u57 b;
    public static final u57 c;

    static {
        HashMap sourceAnnotations = qa.a(h7d.class, new jh0(1));
        b = new u57("logSource", hl0.a(sourceAnnotations));
        HashMap droppedAnnotations = qa.a(h7d.class, new jh0(2));
        c = new u57("logEventDropped", hl0.a(droppedAnnotations));
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        dea event = (dea) obj;
        fqb context = (fqb) obj2;
        context.a(b, event.a);
        context.a(c, event.b);
    }
}
