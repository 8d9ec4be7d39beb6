/*
 * Shared bookkeeping for a media source used by several callers. The first prepareSource binds the
 * source to the calling thread's Looper and runs prepareSourceInternal, later callers get the
 * cached Timeline at once, and releaseSourceInternal runs only when the last caller releases. A
 * separate set tracks enabled callers, so onEnabled fires when it goes from empty to non-empty and
 * onDisabled when it empties again. refreshSourceInfo stores each new Timeline and pushes it to
 * every registered caller, while media and DRM listeners sit in copy-on-write lists paired with
 * the Handler they were registered with.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseMediaSource implements MediaSource {
    /**
     * The base event dispatcher is created with no factory reference; createEventDispatcher builds
     * further dispatchers over the same listener list.
     */
    public BaseMediaSource(){
        this.mediaSourceCallers = new ArrayList<>(1);
        this.enabledCallers = new HashSet<>(1);
        CopyOnWriteArrayList<MediaEventDispatcher.ListenerList.HandlerListener> listeners = new CopyOnWriteArrayList<>();
        this.eventDispatcher = new MediaEventDispatcher.ListenerList(listeners, 0, null);
        this.drmEventDispatcher = new DrmEventDispatcher.DrmListenerList();
    }

    public abstract void prepareSourceInternal(TransferEventListener transferListener);

    public abstract void releaseSourceInternal();


    @Override
    public final void addEventListener(Handler handler, MediaEventDispatcher eventListener) {
        // getClass() on the handler and on the dispatcher acts as a null check, throwing
        // NullPointerException before anything is added.
        handler.getClass();
        MediaEventDispatcher.ListenerList dispatcher = this.eventDispatcher;
        dispatcher.getClass();
        CopyOnWriteArrayList<MediaEventDispatcher.ListenerList.HandlerListener> listeners = dispatcher.listeners;
        MediaEventDispatcher.ListenerList.HandlerListener handlerListener = new MediaEventDispatcher.ListenerList.HandlerListener();
        handlerListener.handler = handler;
        handlerListener.eventListener = eventListener;
        listeners.add(handlerListener);
    }

    @Override
    public final void removeEventListener(MediaEventDispatcher eventListener) {
        // CopyOnWriteArrayList iterators walk a snapshot, so removing entries inside the loop does
        // not disturb iteration; every entry whose listener is the same object is removed, not
        // only the first.
        Iterator<MediaEventDispatcher.ListenerList.HandlerListener> iterator = this.eventDispatcher.listeners.iterator();

        while(iterator.hasNext()) {
            MediaEventDispatcher.ListenerList.HandlerListener handlerListener = iterator.next();
            if (handlerListener.eventListener == eventListener) {
                CopyOnWriteArrayList<MediaEventDispatcher.ListenerList.HandlerListener> listeners = this.eventDispatcher.listeners;
                listeners.remove(handlerListener);
            }
        }

    }

    @Override
    public final void removeDrmEventListener(DrmEventDispatcher drmEventListener) {
        Iterator<DrmEventDispatcher.DrmListenerList.DrmHandlerListener> iterator = this.drmEventDispatcher.listeners.iterator();

        while(iterator.hasNext()) {
            DrmEventDispatcher.DrmListenerList.DrmHandlerListener handlerListener = iterator.next();
            if (handlerListener.drmEventListener == drmEventListener) {
                CopyOnWriteArrayList<DrmEventDispatcher.DrmListenerList.DrmHandlerListener> listeners = this.drmEventDispatcher.listeners;
                listeners.remove(handlerListener);
            }
        }

    }

    public final MediaEventDispatcher.ListenerList createEventDispatcher(MediaSource.MediaSourceFactoryRef factoryRef) {
        // The new dispatcher shares the listener list by reference, so listeners added or removed
        // later are seen through it too.
        return new MediaEventDispatcher.ListenerList(this.eventDispatcher.listeners, 0, factoryRef);
    }

    @Override
    public final void releaseSource(MediaSource.MediaSourceCaller caller) {
        ArrayList<MediaSource.MediaSourceCaller> callers = this.mediaSourceCallers;
        callers.remove(caller);
        // Once no caller remains, the cached looper, timeline and player are cleared so a later
        // prepareSource can bind to a new thread; otherwise only this caller is disabled.
        if (callers.isEmpty()) {
            this.looper = null;
            this.timeline = null;
            this.playerId = null;
            this.enabledCallers.clear();
            this.releaseSourceInternal();
        } else {
            this.disableSource(caller);
        }

    }

    @Override
    public final void enableSource(MediaSource.MediaSourceCaller caller) {
        // Throws NullPointerException if no prepareSource has bound a looper yet.
        this.looper.getClass();
        HashSet<MediaSource.MediaSourceCaller> callers = this.enabledCallers;
        boolean wasEmpty = callers.isEmpty();
        callers.add(caller);
        if (wasEmpty) {
            this.onEnabled();
        }

    }

    public void onEnabled() {
    }

    public void onDisabled() {
    }

    @Override
    public final void addDrmEventListener(Handler handler, DrmEventDispatcher drmEventListener) {
        handler.getClass();
        DrmEventDispatcher.DrmListenerList dispatcher = this.drmEventDispatcher;
        dispatcher.getClass();
        CopyOnWriteArrayList<DrmEventDispatcher.DrmListenerList.DrmHandlerListener> listeners = dispatcher.listeners;
        DrmEventDispatcher.DrmListenerList.DrmHandlerListener handlerListener = new DrmEventDispatcher.DrmListenerList.DrmHandlerListener();
        handlerListener.handler = handler;
        handlerListener.drmEventListener = drmEventListener;
        listeners.add(handlerListener);
    }

    @Override
    public final void prepareSource(MediaSource.MediaSourceCaller caller, TransferEventListener transferListener, SessionIdHolderOwner player) {
        Looper looper = Looper.myLooper();
        Looper currentLooper = this.looper;
        // Every preparing caller must be on the same Looper as the first one; a null current
        // looper means this is the first prepare since the last full release.
        Checks.checkArgument(currentLooper == null || currentLooper == looper);
        this.playerId = player;
        Timeline timeline = this.timeline;
        this.mediaSourceCallers.add(caller);
        // The first caller counts as enabled without triggering onEnabled, and only it starts the
        // underlying preparation; a later caller is enabled and given the timeline only if one has
        // already arrived, otherwise it waits for refreshSourceInfo.
        if (this.looper == null) {
            this.looper = looper;
            this.enabledCallers.add(caller);
            this.prepareSourceInternal(transferListener);
        } else if (timeline != null) {
            this.enableSource(caller);
            caller.onSourceInfoRefreshed(this, timeline);
        }

    }

    @Override
    public final void disableSource(MediaSource.MediaSourceCaller caller) {
        HashSet<MediaSource.MediaSourceCaller> callers = this.enabledCallers;
        boolean wasEmpty = callers.isEmpty();
        callers.remove(caller);
        // onDisabled fires only on the transition from non-empty to empty; removing a caller from
        // an already empty set does nothing.
        if (!wasEmpty && callers.isEmpty()) {
            this.onDisabled();
        }

    }

    public final void refreshSourceInfo(Timeline timeline) {
        this.timeline = timeline;

        MediaSource.MediaSourceCaller caller;
        // Each caller is notified from the loop's update clause, right after the body fetches it.
        for(Iterator<MediaSource.MediaSourceCaller> iterator = this.mediaSourceCallers.iterator(); iterator.hasNext(); caller.onSourceInfoRefreshed(this, timeline)) {
            caller = iterator.next();
        }

    }

    public final ArrayList<MediaSource.MediaSourceCaller> mediaSourceCallers;
    public final HashSet<MediaSource.MediaSourceCaller> enabledCallers;
    public final MediaEventDispatcher.ListenerList eventDispatcher;
    public final DrmEventDispatcher.DrmListenerList drmEventDispatcher;
    public Looper looper;
    public Timeline timeline;
    public SessionIdHolderOwner playerId;
}
