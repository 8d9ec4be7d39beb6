/*
 * Holds a field-name set, built at class load, for four font JSON keys.
 */
package unnamed;

public final class FontJsonKeys
{

    static 
    {
        FONT_FIELD_OPTIONS = JsonTokenReader.FieldNames.of("fFamily", "fName", "fStyle", "ascent");
    }

    public FontJsonKeys()
    {
    }

    public static final JsonTokenReader.FieldNames FONT_FIELD_OPTIONS;
}
