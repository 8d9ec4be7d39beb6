/*
 * Holds one value and, through three overridden p2 hooks, adds a new zeg to a list and registers
 * weg.class against an xeg in one builder and against a bfg made from that value in another.
 */
package unnamed;

public final class MarkdownNodeRendererPlugin extends p2 {
    public final veg a;

    public MarkdownNodeRendererPlugin(veg value) {
        this.a = value;
    }

    @Override
    public final void h(h9c.a aVar) {
        aVar.c.add(new zeg());
    }

    @Override
    public final void k(mra.a aVar) {
        aVar.a(weg.class, new xeg());
    }

    @Override
    public final void b(ira.a aVar) {
        aVar.a(weg.class, new bfg(this.a));
    }
}
