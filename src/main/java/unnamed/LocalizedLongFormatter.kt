package unnamed

import java.util.Locale

/**
 * Interface for formatting [Long] to [String] with locale.
 */
public interface LocalizedLongFormatter {

  /**
   * It formats passing [value] to String with passing locale.
   *
   * @param value [Long] value.
   * @param locale [Locale] to format value.
   *
   * @return Formatted value as [String].
   */
  public fun format(value: Long?, locale: Locale): String

  /**
   * It formats passing [value] to String with passing locale and the [sign] option.
   *
   * @param value [Long] value.
   * @param locale [Locale] to format value.
   * @param sign Formatting option.
   *
   * @return Formatted value as [String].
   */
  public fun formatWithOption(value: Long?, locale: Locale, sign: Boolean): String
}
