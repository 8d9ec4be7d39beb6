/*
 * Declares four operations; only a declares the checked kle.
 */
package unnamed;

public interface MediaSampleStream {
    void a() throws kle;

    boolean b();

    int i(wl7 holder, za5 buffer, int flags);

    int m(long position);
}
