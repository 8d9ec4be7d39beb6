/*
 * Joins the given byte arrays, in argument order, into one new array: a first pass sums the
 * lengths and a second copies each at a running offset.
 */
package unnamed;

public final class ByteArrays {
    public static byte[] concat(byte[]... arrs) {
        int lenSum = 0;
        for (byte[] a : arrs) {
            lenSum += a.length;
        }
        byte[] all = new byte[lenSum];
        int pos = 0;
        for (byte[] a2 : arrs) {
            System.arraycopy(a2, 0, all, pos, a2.length);
            pos += a2.length;
        }
        return all;
    }
}
