/*
 * Function whose mode decides the result: any nonzero mode treats the argument as a Context and
 * wraps its ContentResolver in a new ResolverSource, while mode 0 returns the argument itself cast
 * to Outcome.OutcomeBranch.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class ContentResolverProvider implements Function1 {
    public final int mode;

    public ContentResolverProvider(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        if (this.mode != 0) {
            ContentResolver contentResolver = ((Context) obj).getContentResolver();
            return new ResolverSource(contentResolver);
        }
        return (Outcome.OutcomeBranch) obj;
    }
}
