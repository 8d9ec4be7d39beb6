/*
 * Formats a Locale as its language, plus '-' and the lower-cased country when the country has
 * text, so en_US becomes "en-us"; a null locale gives null.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class LocaleUtils
{
    public static final List<String> specialLanguageCodes;
    
    static {
        specialLanguageCodes = Arrays.asList("he", "yi", "id");
    }
    
    public static String formatLocale(final Locale locale) {
        if (locale != null) {
            final StringBuilder sb = new StringBuilder();
            sb.append(locale.getLanguage());
            if (TextChecks.hasText(locale.getCountry())) {
                sb.append("-");
                // Locale.US keeps the lower-casing independent of the device's default locale
                // rules.
                sb.append(locale.getCountry().toLowerCase(Locale.US));
            }
            return sb.toString();
        }
        return null;
    }
}
