/*
 * Holds a ds9 storage reference set once in the constructor; buildTempName takes its naming
 * sequence from field a of the m67 argument.
 */
package unnamed;

public final class TempPathBuilder {
    public final ds9 storage;

    public TempPathBuilder(ds9 storage) {
        this.storage = storage;
    }

    public static String buildTempName(m67 macLinkedPreferences, boolean bl) {
        String namingSequence = macLinkedPreferences.a;
        if (bl) {
            ".temp".concat(namingSequence);
        }
        throw null;
    }
}
