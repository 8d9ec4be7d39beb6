package unnamed;

import java.io.IOException;

public final class ErrorNotifyRunnable implements Runnable {
    public final MediaEventDispatcher.ListenerList listenerList;
    public final MediaEventDispatcher dispatcher;
    public final LoadEventInfo loadEventInfo;
    public final LoadData loadData;
    public final IOException error;
    public final boolean wasCanceled;

    public ErrorNotifyRunnable(MediaEventDispatcher.ListenerList listenerList, MediaEventDispatcher mediaEventDispatcher, LoadEventInfo loadEventInfo, LoadData loadData, IOException iOException, boolean z) {
        this.listenerList = listenerList;
        this.dispatcher = mediaEventDispatcher;
        this.loadEventInfo = loadEventInfo;
        this.loadData = loadData;
        this.error = iOException;
        this.wasCanceled = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MediaEventDispatcher.ListenerList listenerList = this.listenerList;
        int index = listenerList.index;
        MediaSource.MediaSourceFactoryRef mediaPeriodId = listenerList.mediaPeriodId;
        this.dispatcher.notifyLoadError(index, mediaPeriodId, this.loadEventInfo, this.loadData, this.error, this.wasCanceled);
    }
}
