/*
 * Helpers for span checks, Google Play services Status results and a flag value.
 */
package unnamed;

import android.text.Spanned;

import com.google.android.gms.common.api.Status;

import java.util.List;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class GmsStatusHelper implements FlagSource {
    public static KeyedStore store;
    public static final ComposableLambda composableContent = ComposableLambdaKt.composableLambdaInstance(-105122185, false, new ContentLambdas(1));

    public static final boolean hasSpanOfType(final Spanned spanned, final Class clazz) {
        // nextSpanTransition returns the limit when no span of the class starts or ends after the
        // start offset. Starting at -1 means a span at offset 0 still counts.
        return spanned.nextSpanTransition(-1, spanned.length(), clazz) != spanned.length();
    }

    public static void resolveResult(final Status status, final Object o, final ResultSink resultSink) {
        // On success the result is delivered. On failure, status.c decides between
        // StatusApiException (non-null) and StatusException.
        if (status.c()) {
            resultSink.setResult(o);
            return;
        }
        resultSink.setException(status.c != null ? new StatusApiException(status) : new StatusException(status));
    }

    @Override
    public Object getServiceValue() {
        List entries = FlagRegistry.entries;
        return ((FlagValues)FlagHolder.instance.supplier.value).read();
    }
}
