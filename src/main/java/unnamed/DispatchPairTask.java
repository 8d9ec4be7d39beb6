/*
 * Runnable that unpacks a stored Pair and forwards it to the dispatcher reached through
 * owner.outer. The first element is taken as an Integer and the second as a factory reference;
 * both go out together with the stored request.
 */
package unnamed;

import android.util.Pair;

public final class DispatchPairTask implements Runnable {

    public final ParentHolder owner;

    public final Pair resultPair;

    public final Request3 request;

    public DispatchPairTask(ParentHolder owner, Pair pair, Request3 request) {
        this.owner = owner;
        this.resultPair = pair;
        this.request = request;
    }

    @Override
    public final void run() {
        MediaEventDispatcher dispatcher = this.owner.outer.dispatcher;

        Pair pair = this.resultPair;

        // Unboxing throws NullPointerException if pair.first is null, and the cast fails if it is
        // not an Integer.
        int intValue = ((Integer) pair.first).intValue();

        MediaSourceContract.MediaSourceFactoryRef second = (MediaSourceContract.MediaSourceFactoryRef) pair.second;
        // getClass() is called only so that a null pair.second throws here, before anything is
        // dispatched.
        second.getClass();

        dispatcher.dispatchLoadData(intValue, second, this.request);
    }
}
