/*
 * Replays a DetailSection call with the values captured at construction, acting as a Compose
 * restart lambda that receives a Composer and an int. The incoming int is unboxed but not used.
 * The changed flags come from changedBits with its lowest bit set, passed through
 * updateChangedFlags, while defaultBits is passed on unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.hostedevents.createedit.CreateEditHostedEventUiKt;

public final class CreateEditContentLambda implements Function2 {
	public final boolean isEnabled;
	public final UiModifier modifier;
	public final int changedBits;
	public final int defaultBits;
	public final Function0 onAction;
	public final int titleRes;
	public final String title;
	public final String subtitle;
	public final int iconRes;
	public final String hint;
	public final TextStyleSpec options;
	public final boolean showDivider;

	public CreateEditContentLambda(UiModifier modifier, boolean isEnabled, int titleRes, String title, String subtitle, int iconRes, String hint,
			TextStyleSpec options, boolean showDivider, Function0 onAction, int changedBits, int defaultBits) {
		this.modifier = modifier;
		this.isEnabled = isEnabled;
		this.titleRes = titleRes;
		this.title = title;
		this.subtitle = subtitle;
		this.iconRes = iconRes;
		this.hint = hint;
		this.options = options;
		this.showDivider = showDivider;
		this.onAction = onAction;
		this.changedBits = changedBits;
		this.defaultBits = defaultBits;
	}

	@Override
	public final Object invoke(Object o, Object o2) {
		Composer composer = (Composer) o;
		((Integer) o2).intValue();
		int bits = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
		// Arguments go in constructor order, with the composer and the two flag words appended at
		// the end.
		CreateEditHostedEventUiKt.DetailSection(modifier, isEnabled, titleRes, title, subtitle, iconRes, hint, options, showDivider, onAction, composer, bits, defaultBits);
		return Unit.INSTANCE;
	}
}
