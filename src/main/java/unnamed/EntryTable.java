/*
 * Index-based access to vl7 entries with their flags and offsets, plus reverse lookup.
 */
package unnamed;

public interface EntryTable {
    vl7 getEntry(int i);

    int getFlags(int i);

    int getOffset(int i);

    int indexOf(vl7 objectVal);

    int length();

    sxg getTable();
}
