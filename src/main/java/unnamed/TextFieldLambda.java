package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldLambda implements Function2 {
    public final List actions;
    public final BannerStyle backgroundColor;
    public final TextStyle2 colors;
    public final Modifier content;
    public final TextStyle2 enabled;
    public final long focusedTrackColor;
    public final Modifier interactionSource;
    public final String label;
    public final CharSequence leadingIcon;
    public final int locale;
    public final Modifier modifier;
    public final boolean notificationLayer;
    public final int notificationValue;
    public final int onActionClick;
    public final FloatSource onClick;
    public final Function3 snackbarDecorator;
    public final Function0 textStyle;

    public TextFieldLambda(Modifier modifier2, CharSequence charSequence, TextStyle2 textStyle2, String str, TextStyle2 textStyle22, Function3 function3, FloatSource floatSource, long j, Modifier modifier22, boolean z, List list, Modifier modifier23, BannerStyle bannerStyle, Function0 function0, int onActionClick, int notificationValue, int locale) {
        this.modifier = modifier2;
        this.leadingIcon = charSequence;
        this.colors = textStyle2;
        this.label = str;
        this.enabled = textStyle22;
        this.snackbarDecorator = function3;
        this.onClick = floatSource;
        this.focusedTrackColor = j;
        this.interactionSource = modifier22;
        this.notificationLayer = z;
        this.actions = list;
        this.content = modifier23;
        this.backgroundColor = bannerStyle;
        this.textStyle = function0;
        this.onActionClick = onActionClick;
        this.notificationValue = notificationValue;
        this.locale = locale;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        BannerKt.renderBanner(this.modifier, this.leadingIcon, this.colors, this.label, this.enabled, this.snackbarDecorator, this.onClick, this.focusedTrackColor, this.interactionSource, this.notificationLayer, this.actions, this.content, this.backgroundColor, this.textStyle, composer, RecomposeScopeImplKt.updateChangedFlags(this.onActionClick | 1), RecomposeScopeImplKt.updateChangedFlags(this.notificationValue), this.locale);
        return Unit.INSTANCE;
    }
}
