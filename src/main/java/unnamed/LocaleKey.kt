/*
 * Wraps a Locale so that equality, hashing and printing all go through its BCP 47 language tag.
 */
package unnamed

import java.util.Locale

class LocaleKey(val locale: Locale) {
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false;
        }
        if (other !is LocaleKey) {
            return false;
        }
        if (this === other) {
            return true;
        }
        // Two separately built Locale objects that both give the tag en-US compare equal, and they
        // also hash alike.
        return (locale.toLanguageTag() == other.locale.toLanguageTag())
    }

    override fun hashCode(): Int {
        return locale.toLanguageTag().hashCode();
    }

    override fun toString(): String {
        return locale.toLanguageTag()
    }
}
