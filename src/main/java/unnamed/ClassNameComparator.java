/*
 * Orders pyi objects by the canonical name of their runtime class, so two objects of the same
 * class compare as equal.
 */
package unnamed;

import java.util.Comparator;

public final class ClassNameComparator implements Comparator<pyi> {
    @Override
    public final int compare(pyi o1, pyi o2) {
        String firstName = o1.getClass().getCanonicalName();
        String secondName = o2.getClass().getCanonicalName();

        return firstName.compareTo(secondName);
    }
}
