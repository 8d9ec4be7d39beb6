/*
 * Zero-argument action that, when invoked, builds a navigator from the held context and starts an
 * ErrorShare made from the tag and request code, passing null as the second argument.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowNotificationAction
        implements Function0 {
    public final Context context;
    public final String tag;
    /**
     * Boxed, so it may be null; it is handed to ErrorShare unchanged.
     */
    public final Integer requestCode;

    public ShowNotificationAction(Context paramContext, String paramString, Integer paramInteger) {
        this.context = paramContext;
        this.tag = paramString;
        this.requestCode = paramInteger;
    }

    @Override
    public final Object invoke() {
        DeeplinkNavigator localDeeplinkNavigator = new DeeplinkNavigator(this.context);
        ShareIntent.ErrorShare localObject = new ShareIntent.ErrorShare(this.tag, this.requestCode);
        localDeeplinkNavigator.startActivity(localObject, null);
        return Unit.INSTANCE;
    }
}
