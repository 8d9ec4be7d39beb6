/*
 * Compatibility helpers for TextView layout and selection menus. createLayoutParams builds
 * precomputed-text parameters: on API 28+ it takes them from the platform; otherwise it copies the
 * paint, break strategy and hyphenation and picks a direction heuristic. The padding and spacing
 * methods turn requested baseline and line heights into padding or extra spacing from font
 * metrics. wrapCallback and unwrapCallback add or remove ProcessTextCallback around a selection
 * menu callback on API 26 and 27, where it rebuilds the PROCESS_TEXT entries.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Paint;
import android.icu.text.DecimalFormatSymbols;
import android.os.Build;
import android.text.Editable;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.method.PasswordTransformationMethod;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public final class TextCompatHelper {
    /**
     * Returns parameters that match how the view would lay out its text, so precomputed text can
     * be checked against it.
     */
    public static TextMetricsCompat.Params createLayoutParams(TextViewBase textViewWrapper) {
        PrecomputedText.Params textMetricsParams;
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 28+ the view reports its own parameters, so no heuristic is derived here.
        if (sdkInt >= 28) {
            textMetricsParams = Api28Compat.getTextMetricsParams(textViewWrapper);
            return new TextMetricsCompat.Params(textMetricsParams);
        }
        // The TextPaint copy constructor copies the view's paint, so later changes to that paint
        // do not alter these parameters.
        TextPaint textPaint = new TextPaint(textViewWrapper.getPaint());
        TextDirectionHeuristic textDirHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        int breakStrategy = textViewWrapper.getBreakStrategy();
        int hyphenationFrequency = textViewWrapper.getHyphenationFrequency();
        // Password fields are laid out left to right whatever the view's direction setting.
        if (textViewWrapper.getTransformationMethod() instanceof PasswordTransformationMethod) {
            textDirHeuristic = TextDirectionHeuristics.LTR;
        } else if (sdkInt < 28 || (textViewWrapper.getInputType() & 15) != 3) {
            boolean isRtl = textViewWrapper.getLayoutDirection() == 1;
            // Values 2 to 7 are TextView's any-RTL, LTR, RTL, locale, first-strong-LTR and
            // first-strong-RTL constants. Any other value, such as inherit or first-strong, uses
            // first-strong by layout direction; layout direction 1 gives FIRSTSTRONG_RTL.
            switch (textViewWrapper.getTextDirection()) {
                case 2:
                    textDirHeuristic = TextDirectionHeuristics.ANYRTL_LTR;
                    break;
                case 3:
                    textDirHeuristic = TextDirectionHeuristics.LTR;
                    break;
                case 4:
                    textDirHeuristic = TextDirectionHeuristics.RTL;
                    break;
                case 5:
                    textDirHeuristic = TextDirectionHeuristics.LOCALE;
                    break;
                case 6:
                    textDirHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
                    break;
                case 7:
                    textDirHeuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                    break;
                default:
                    textDirHeuristic = isRtl ? TextDirectionHeuristics.FIRSTSTRONG_RTL : TextDirectionHeuristics.FIRSTSTRONG_LTR;
                    break;
            }
        } else {
            // Phone number input follows the direction of the locale's digits.
            String firstDigit = Api28Compat.getDigitStrings(DecimalFormatSymbols.getInstance(textViewWrapper.getTextLocale()))[0];
            int codePointAt = firstDigit.codePointAt(0);
            byte directionality = Character.getDirectionality(codePointAt);
            // Directionality 1 and 2 are Character's right-to-left and Arabic classes, so such
            // digits make the field RTL. Any other digit, such as an ASCII digit, gives LTR.
            if (directionality == 1 || directionality == 2) {
                textDirHeuristic = TextDirectionHeuristics.RTL;
            } else {
                textDirHeuristic = TextDirectionHeuristics.LTR;
            }
        }
        return new TextMetricsCompat.Params(textPaint, textDirHeuristic, breakStrategy, hyphenationFrequency);
    }

    /**
     * Sets the distance from the view's top to its first baseline to i pixels.
     */
    public static void applyTopPadding(TextView textView, int i) {
        // A negative height fails the check before any change is made.
        CameraProfileHelper.checkNonNegative(i);
        if (Build.VERSION.SDK_INT >= 28) {
            Api28Compat.setFirstBaselineToTopHeight(textView, i);
            return;
        }
        Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
        // The top metric is used when font padding is included, otherwise the ascent. Both are
        // negative, measured up from the baseline.
        int i2 = textView.getIncludeFontPadding() ? fontMetricsInt.top : fontMetricsInt.ascent;
        if (i > Math.abs(i2)) {
            // The top padding is what remains above the glyphs; for example, i = 40 with ascent
            // -30 gives padding 10. If i is not larger than that extent, padding stays unchanged.
            textView.setPadding(textView.getPaddingLeft(), i + i2, textView.getPaddingRight(), textView.getPaddingBottom());
        }
    }

    /**
     * Sets the distance from the last baseline to the view's bottom to i pixels, using metrics on
     * every API level.
     */
    public static void applyBottomPadding(TextView textView, int i) {
        CameraProfileHelper.checkNonNegative(i);
        Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
        // Bottom or descent is positive, measured down from the baseline, and is chosen by the
        // same font padding rule as the top.
        int i2 = textView.getIncludeFontPadding() ? fontMetricsInt.bottom : fontMetricsInt.descent;
        if (i > Math.abs(i2)) {
            // For example, i = 20 with descent 8 gives bottom padding 12. An i not exceeding the
            // descent leaves padding unchanged.
            textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), i - i2);
        }
    }

    public static void applyLineSpacing(TextView textView, int i) {
        CameraProfileHelper.checkNonNegative(i);
        // getFontMetricsInt(null) returns the font's recommended line spacing in pixels.
        int fontMetricsInt = textView.getPaint().getFontMetricsInt(null);
        if (i != fontMetricsInt) {
            // The difference is added as extra spacing with multiplier 1. For example, i = 24 with
            // spacing 19 adds 5, and a smaller i gives negative extra spacing.
            textView.setLineSpacing(i - fontMetricsInt, 1.0f);
        }
    }

    /**
     * Returns the wrapped delegate on API 26+, so callers get back the callback they supplied. Any
     * other callback is returned unchanged.
     */
    public static ActionMode.Callback unwrapCallback(ActionMode.Callback callback) {
        if ((callback instanceof ProcessTextCallback) && Build.VERSION.SDK_INT >= 26) {
            return ((ProcessTextCallback) callback).delegate;
        }
        return callback;
    }

    public static ActionMode.Callback wrapCallback(ActionMode.Callback callback, TextView textView) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Wraps only on API 26 and 27, and never wraps null or an already wrapped callback. In
        // every other case the input is returned as is.
        return (sdkInt < 26 || sdkInt > 27 || (callback instanceof ProcessTextCallback) || callback == null) ? callback : new ProcessTextCallback(callback, textView);
    }

    // Replaces the system PROCESS_TEXT menu items with ones limited to exported or permitted activities.
    public static final class ProcessTextCallback implements ActionMode.Callback {
        public final ActionMode.Callback delegate;
        public final TextView textView;
        /**
         * This flag makes the MenuBuilder reflection lookup run once per callback instance.
         */
        public boolean reflectionChecked;
        /**
         * Records whether that lookup found both the class and its removeItemAt method.
         */
        public boolean reflectionReady;
        public Method removeItemAtMethod;
        public Class<?> menuBuilderClass;

        public ProcessTextCallback(ActionMode.Callback callback, TextView view) {
            this.delegate = callback;
            this.textView = view;
            this.reflectionChecked = false;
        }

        /**
         * Only onPrepareActionMode changes behaviour, and the other three callbacks go straight to
         * the delegate.
         */
        @Override
        public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
            ActionMode.Callback callback = this.delegate;
            return callback.onActionItemClicked(actionMode, menuItem);
        }

        @Override
        public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            ActionMode.Callback callback = this.delegate;
            return callback.onCreateActionMode(actionMode, menu);
        }

        @Override
        public final void onDestroyActionMode(ActionMode actionMode) {
            ActionMode.Callback callback = this.delegate;
            callback.onDestroyActionMode(actionMode);
        }

        @Override
        public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            TextView textView = this.textView;
            Context context = textView.getContext();
            PackageManager packageManager = context.getPackageManager();
            // The lookup runs on the first prepare, and a failure is remembered, so it is not
            // retried.
            if (!this.reflectionChecked) {
                this.reflectionChecked = true;
                try {
                    Class<?> cls = Class.forName("com.android.internal.view.menu.MenuBuilder");
                    this.menuBuilderClass = cls;
                    this.removeItemAtMethod = cls.getDeclaredMethod("removeItemAt", Integer.TYPE);
                    this.reflectionReady = true;
                } catch (ClassNotFoundException | NoSuchMethodException unused) {
                    this.menuBuilderClass = null;
                    this.removeItemAtMethod = null;
                    this.reflectionReady = false;
                }
            }
            try {
                // The cached method is used only for MenuBuilder menus. For other menus,
                // removeItemAt is looked up on the menu's own class, and if it is absent a
                // NoSuchMethodException leads to the fallback below.
                Method removeMethod = (!this.reflectionReady || !this.menuBuilderClass.isInstance(menu)) ? menu.getClass().getDeclaredMethod("removeItemAt", Integer.TYPE) : this.removeItemAtMethod;
                // Items are removed from the end, so each removal leaves the indexes still to be
                // visited unchanged.
                for (int size = menu.size() - 1; size >= 0; size--) {
                    MenuItem item = menu.getItem(size);
                    if (item.getIntent() != null && "android.intent.action.PROCESS_TEXT".equals(item.getIntent().getAction())) {
                        removeMethod.invoke(menu, size);
                    }
                }
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException unused2) {
                // If items cannot be removed, the menu goes to the delegate unchanged and no new
                // entries are added.
                return this.delegate.onPrepareActionMode(actionMode, menu);
            }
            ArrayList arrayList = new ArrayList<>();
            // Replacement activities are queried only when the context is an Activity. Otherwise
            // the list stays empty, and the PROCESS_TEXT items are only removed.
            if (context instanceof Activity) {
                for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0)) {
                    // Activities in this app's package are kept without checks. Others must be
                    // exported and, if they declare a permission, that permission must be granted,
                    // where 0 is PERMISSION_GRANTED.
                    if (!context.getPackageName().equals(resolveInfo.activityInfo.packageName)) {
                        ActivityInfo activityInfo = resolveInfo.activityInfo;
                        if (!activityInfo.exported) {
                            continue;
                        }
                        String permission = activityInfo.permission;
                        if (permission != null && context.checkSelfPermission(permission) != 0) {
                            continue;
                        }
                    }
                    arrayList.add(resolveInfo);
                }
            }
            for (int i = 0; i < arrayList.size(); i++) {
                ResolveInfo resolveInfo2 = (ResolveInfo) arrayList.get(i);
                // Each entry gets order 100 plus its index to keep query order, and targets the
                // resolved activity by class name. It carries a read-only extra derived from the
                // view's editability and enabled state, and shows as an action if there is room,
                // which is the value 1.
                menu.add(0, 0, i + 100, resolveInfo2.loadLabel(packageManager)).setIntent(new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain").putExtra("android.intent.extra.PROCESS_TEXT_READONLY", !(textView instanceof Editable) || !textView.onCheckIsTextEditor() || !textView.isEnabled()).setClassName(resolveInfo2.activityInfo.packageName, resolveInfo2.activityInfo.name)).setShowAsAction(1);
            }
            return this.delegate.onPrepareActionMode(actionMode, menu);
        }
    }

    /**
     * Holds direct calls to methods added in API 28, kept separate from code that also runs on
     * older versions.
     */
    public static final class Api28Compat {
        public static String[] getDigitStrings(DecimalFormatSymbols symbols) {
            return symbols.getDigitStrings();
        }

        public static PrecomputedText.Params getTextMetricsParams(TextViewBase view) {
            return view.getTextMetricsParams();
        }

        public static void setFirstBaselineToTopHeight(TextView view, int pixels) {
            view.setFirstBaselineToTopHeight(pixels);
        }
    }

    /**
     * Forwards a line height and its unit straight to the view.
     */
    public static final class LineHeightCompat {
        public static void setLineHeight(TextView view, int unit, float lineHeight) {
            view.setLineHeight(unit, lineHeight);
        }
    }
}
