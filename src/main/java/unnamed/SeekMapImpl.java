/*
 * A seek map that reports a duration of 0 and claims to be seekable. getPosition returns the
 * public position field, which callers set directly.
 */
package unnamed;

public final class SeekMapImpl implements SeekMap2 {
	@Override
	public final long getDurationUs() {
		return 0L;
	}

	@Override
	public final boolean isSeekable() {
		return true;
	}

	@Override
	public final long getPosition() {
		return position;
	}

	public final boolean isSeekableAt(long j) {
		throw null;
	}

	@Override
	public final long seekToUs(long j) {
		BinarySearch.search(null, j);
		throw null;
	}

	@Override
	public final SeekMap.SeekPoints getSeekPoints(long j) {
		BinarySearch.search(null, j);
		throw null;
	}
	public long position;

}
