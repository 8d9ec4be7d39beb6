/*
 * Runnable that hands a px6 wrapping the stored event, together with code 25, to k.e on the outer
 * object of holder.b.
 */
package unnamed;

public final class EventDispatchTask2 implements Runnable {
    public final wmh holder;
    public final xmh event;

    public EventDispatchTask2(wmh holder, xmh event) {
        this.holder = holder;
        this.event = event;
    }

    @Override
    public final void run() {
        jx6.b callback = holder.b;
        int ignored = shh.a;
        callback.this$0.k.e(25, new px6(event));
    }
}
