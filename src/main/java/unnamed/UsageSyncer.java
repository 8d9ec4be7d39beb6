/*
 * Records usage dates and starts background work. getKey and notifyListeners both check
 * connectivity first, and only when online queue a RefreshTask or TimestampRecorder on the
 * executor. When offline, getKey returns an already completed task. recordUsage asks the stored
 * UsageDateStorage whether the current time should be recorded. If so, it saves the formatted date
 * under "last-used-date" and passes it to recordDate.
 */
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

public final class UsageSyncer implements KeyProvider, UsageRecorder {
	public final Context context;
	public final Executor executor;
	public final Set<UsageListener> listeners;
	public final ProviderDelegate<UsageSettings> provider;
	public final UsageStore store;

	public UsageSyncer(Context context, String storeName, Set<UsageListener> listeners, ProviderDelegate<UsageSettings> provider, Executor executor) {
		this.store = new UsageStore(context, storeName);
		this.listeners = listeners;
		this.executor = executor;
		this.provider = provider;
		this.context = context;
	}

	@Override
	public final Task3 getKey() {
		Context context = this.context;
		if (!NetworkUtils.isOnline(context)) {
			Task3 res = TaskFactory.forResult("");
			return res;
		}
		return TaskFactory.callAsync(executor, new RefreshTask(this));
	}

	// Returns 1 when nothing was recorded, 3 after the current date was stored.
	@Override
	public final int recordUsage() {
		// The lock on this keeps the check and the write together, while the storage lock is taken
		// separately for each of them.
		synchronized (this) {
			long currentTime = System.currentTimeMillis();
			UsageDateStorage storage = (UsageDateStorage) this.store.get();
			boolean shouldRecord;
			synchronized (storage) {
				shouldRecord = storage.shouldRecord(currentTime);
			}
			if (!shouldRecord) {
				return 1;
			}
			synchronized (storage) {
				String dateStr = storage.formatDate(System.currentTimeMillis());
				// commit writes the preference synchronously before recordDate runs.
				storage.preferences.edit().putString("last-used-date", dateStr).commit();
				storage.recordDate(dateStr);
			}
		}
		return 3;
	}

	public final void notifyListeners() {
		Set<UsageListener> listeners = this.listeners;
		// With no listeners, or with no network below, a completed task is created and no work is
		// queued.
		if(listeners.size() <= 0) {
			TaskFactory.forResult(null);
			return;
		}
		Context context = this.context;
		if(!NetworkUtils.isOnline(context)) {
			TaskFactory.forResult(null);
			return;
		}
		TaskFactory.callAsync(this.executor, new TimestampRecorder(this));
	}

	// Not usable; always throws.
	public UsageSyncer() {
		throw null;
	}
}
