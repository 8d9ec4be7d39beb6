/*
 * Holds a qqf built from the constructor's source, plus seven values read once, at construction,
 * from static fields of q3c, r3c, s3c, n3c, o3c, p3c and iu.
 */
package unnamed

public class ThemeHolder public constructor(source: _q) {
    @JvmField public final val repository: qqf = qqf(source)
    @JvmField public final val theme: q3c = q3c.a
    @JvmField public final val layout: r3c = r3c.a
    @JvmField public final val spacing: s3c = s3c.a
    @JvmField public final val motion: n3c = n3c.a
    @JvmField public final val shape: o3c = o3c.a
    @JvmField public final val typography: p3c = p3c.a
    @JvmField public final val colors: iu = iu.c
}
