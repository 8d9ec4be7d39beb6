/*
 * Prepared JsonReader2 options for matching the three field names listed.
 */
package unnamed;

public final class GestureKeys {
    public static final JsonReader2.Options KEYS = JsonReader2.Options.of("nm", "mm", "hd");
}
