/*
 * Holds two static attribute-id arrays that are filled once when the class loads: a two-entry
 * layout set and a seven-entry theme set.
 */
package unnamed;

public final class ResourceStyleables {
    public static final int[] LAYOUT_ATTRS;
    public static final int[] THEME_ATTRS;

    static {
        int[] iArr = {2130969290, 2130969835};
        LAYOUT_ATTRS = iArr;
        iArr[0] = 2130969290;
        iArr[1] = 2130969835;
        int[] iArr2 = new int[7];
        THEME_ATTRS = iArr2;
        iArr2[0] = 16842931;
        iArr2[1] = 2130969307;
        iArr2[2] = 2130969308;
        iArr2[3] = 2130969309;
        iArr2[4] = 2130969358;
        iArr2[5] = 2130969371;
        iArr2[6] = 2130969372;
    }
}
