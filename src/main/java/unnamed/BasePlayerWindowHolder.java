/*
 * An abstract base implementing xmc that gives each instance its own wtg.c.
 */
package unnamed;

public abstract class BasePlayerWindowHolder implements xmc {
    public final wtg.c a_5 = new wtg.c();
}
