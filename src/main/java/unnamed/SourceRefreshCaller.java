/*
 * On each a callback it calls j(22) on owner.e.h, whatever source and info are passed.
 */
package unnamed;

public final class SourceRefreshCaller implements uwa.c {
    public final mxa owner;

    public SourceRefreshCaller(mxa owner) {
        this.owner = owner;
    }

    @Override
    public final void a(pg1 source, wtg info) {
        this.owner.e.h.j(22);
    }
}
