package unnamed;

/**
 * Contract for a store that has a mode and a snapshot, and values looked up by class and int.
 */
public interface ValueStore {
	void setMode(int i);

	void clear();

	Object getValue(Class cls, int i);

	Object getSnapshot();

	<T> void put(T obj);
}
