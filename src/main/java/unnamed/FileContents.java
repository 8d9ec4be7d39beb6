/*
 * Holds a file name with its raw bytes as an xe4.d.a value returned by b() and a(), with equality
 * and hashing based on both.
 */
package unnamed;

import java.util.Arrays;

public final class FileContents extends xe4.d.a {
    public final byte[] contents;
    public final String filename;

    public FileContents(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }

    @Override
    public byte[] a() {
        return contents;
    }

    @Override
    public String b() {
        return filename;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof xe4.d.a) {
            xe4.d.a that = (xe4.d.a) o;
            if (this.filename.equals(that.b())) {
                // Another FileContents is compared through its field, other implementations
                // through a(), so equal name and bytes match across implementations.
                byte[] cont1 = that instanceof FileContents ? 
                        ((FileContents) that).contents : that.a();
                if (Arrays.equals(this.contents, cont1)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the two hashes with multiplier 1000003 over the same fields equals checks, so
        // equal objects hash alike.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.filename.hashCode();
        h$ *= 1000003;
        h$ ^= Arrays.hashCode(this.contents);
        return h$;
    }

    @Override
    public String toString() {
        return "File{"
                + "filename=" + filename + ", "
                + "contents=" + Arrays.toString(contents)
                + "}";
    }
}
