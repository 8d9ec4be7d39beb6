/*
 * Restart lambda that calls BasicSecureTextField again with the twelve arguments and change mask
 * captured at construction, using the composer handed to invoke(). It adds no logic of its own,
 * and each field goes to the call in the same position as in the constructor.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda8 implements Function2 {
    public final SecureFieldState cardState;
    /**
     * Match fields by position, not by name: uiState is the Modifier, shape the KeyboardOptions,
     * border the FigListener, colors the InteractionSource, textStyle the brush, icon the
     * decorator and contentPadding the MotionController.
     */
    public final Modifier uiState;
    public final boolean enabled;
    public final TextStyle2 style;
    public final KeyboardOptions shape;
    public final FigListener border;
    public final InteractionSource colors;
    public final SolidColorBrush textStyle;
    public final FieldDecorator icon;
    public final int flags;
    public final char separator;
    public final MotionController contentPadding;
    /**
     * The caller's original change mask, kept for invoke() to pass on.
     */
    public final int changedFlags;

    public ComposeContentLambda8(SecureFieldState fieldState, Modifier modifier2, boolean enabled, TextStyle2 textStyle2, KeyboardOptions keyboardOptions, FigListener figListener, InteractionSource interactionSource, SolidColorBrush solidColorBrush, FieldDecorator fieldDecorator, int flags, char separator, MotionController motionController, int changed) {
        this.cardState = fieldState;
        this.uiState = modifier2;
        this.enabled = enabled;
        this.style = textStyle2;
        this.shape = keyboardOptions;
        this.border = figListener;
        this.colors = interactionSource;
        this.textStyle = solidColorBrush;
        this.icon = fieldDecorator;
        this.flags = flags;
        this.separator = separator;
        this.contentPadding = motionController;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // The Integer handed in at recomposition is unboxed and discarded, and the stored mask
        // with bit 0 forced on goes through updateChangedFlags instead; for example 0x30 becomes
        // 0x31 first.
        BasicSecureTextFieldKt.BasicSecureTextField(this.cardState, this.uiState, this.enabled, this.style, this.shape, this.border, this.colors, this.textStyle, this.icon, this.flags, this.separator, this.contentPadding, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
