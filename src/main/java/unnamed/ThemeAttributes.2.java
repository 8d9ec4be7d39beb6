/*
 * Resolves attributes from a Context's theme into TypedValue, giving null when unresolved. The
 * boolean getter returns the default unless the value has type 18. The strict getter fails with a
 * message naming the component and the attribute's resource name.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeAttributes {

  public static TypedValue resolveAttribute2(Context context, int attributeResId) {
    TypedValue typedValue = new TypedValue();
    // Passing true makes resolveAttribute follow references to their final value.
    if (context.getTheme().resolveAttribute(attributeResId, typedValue, true)) {
      return typedValue;
    }
    return null;
  }

  public static boolean getBooleanAttribute(Context context, int attributeResId, boolean defaultValue) {
    TypedValue typedValue = resolveAttribute2(context, attributeResId);
    // For type 18, any nonzero data is true and zero is false.
    return (typedValue == null || typedValue.type != 18)
        ? defaultValue
        : typedValue.data != 0;
  }

  public static TypedValue getAttributeOrThrow(Context context, String componentName, int attributeResId) {
    TypedValue typedValue = resolveAttribute2(context, attributeResId);
    if (typedValue != null) {
      return typedValue;
    }
    FormattedErrors.fail("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", new Object[]{componentName, context.getResources().getResourceName(attributeResId)});
    // Reached only if FormattedErrors.fail returns, in which case null is returned.
    return null;
  }
}
