/*
 * Contract for a component that reports a bitrate estimate and a timeline and notifies listeners
 * of transferred bytes, each listener paired with the Handler it was registered with.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.CopyOnWriteArrayList;

public interface BandwidthMeter {
	interface EventListener {
		void onBytesTransferred(int i,long j,long j2);

		final class ListenerHolder {
			/**
			 * CopyOnWriteArrayList lets the entries be iterated while other threads add or remove
			 * entries.
			 */
			public final CopyOnWriteArrayList<ListenerEntry> listeners = new CopyOnWriteArrayList<>();

			public static final class ListenerEntry {
				public final EventListener listener;
				public final Handler handler;
				public boolean released;

				public ListenerEntry(Handler handler,EventListener listener) {
					this.handler = handler;
					this.listener = listener;
				}
			}
		}
	}

	Timeline getTimeline();

	long getBitrateEstimate();

	void addListener(Handler handler,EventListener eventListener);

	void removeListener(AudioVideoEventListener audioVideoEventListener);
}
