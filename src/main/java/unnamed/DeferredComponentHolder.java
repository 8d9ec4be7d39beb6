/*
 * Sets up its fields (a new h8h, a qu5 and an empty list) before handing a kk built on this holder
 * to the lazy argument.
 */
package unnamed;

import java.util.ArrayList;

public final class DeferredComponentHolder {
    public volatile fv1 b = new qu5();
    public final ArrayList c;
    public volatile mk a;

    public DeferredComponentHolder(uk5<fk> lazy) {
        final h8h store = new h8h();
        this.a = store;
        this.c = new ArrayList<>();
        ((owb) lazy).a(new kk(this));
    }
}
