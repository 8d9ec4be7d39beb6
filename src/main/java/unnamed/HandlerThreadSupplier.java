/*
 * Each get() builds a new, unstarted HandlerThread named from the fixed queueing-thread prefix and
 * threadIndex.
 */
package unnamed;

import android.os.HandlerThread;

public final class HandlerThreadSupplier implements Provider3 {
	public final int threadIndex;

	public HandlerThreadSupplier(int threadIndex) {
		this.threadIndex = threadIndex;
	}

	@Override
	public final Object get() {
		return new HandlerThread(StringHelpers.concat(threadIndex, "ExoPlayer:MediaCodecQueueingThread:"));
	}
}
