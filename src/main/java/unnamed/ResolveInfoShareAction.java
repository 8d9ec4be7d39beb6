/*
 * Share-target callback that launches sharing through ShareLauncher.launcher with the captured
 * context, ResolveInfo, default flag, label and a BitUtils built from the timestamp. It then
 * closes the Closeable2 it receives and returns Unit.a.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResolveInfoShareAction implements Function1 {
    public final Context context;
    public final ResolveInfo resolveInfo;
    public final boolean isDefault;
    public final CharSequence label;
    public final long timestamp;

    public ResolveInfoShareAction(Context context, ResolveInfo resolveInfo, boolean z, CharSequence charSequence, long j) {
        this.context = context;
        this.resolveInfo = resolveInfo;
        this.isDefault = z;
        this.label = charSequence;
        this.timestamp = j;
    }

    @Override
    public final Object invoke(Object obj) {
        Closeable2 closeable = (Closeable2) obj;
        Boolean isDefaultValue = this.isDefault;
        BitUtils bitUtils = new BitUtils(this.timestamp);
        ShareLauncher.launcher.launch(this.context, this.resolveInfo, isDefaultValue, this.label, bitUtils);
        // Close runs only after launch returns, so an exception from launch skips it.
        closeable.close();
        return Unit.a;
    }
}
