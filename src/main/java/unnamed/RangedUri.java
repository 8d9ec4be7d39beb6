/*
 * Value type for a byte range of a URI, made of a reference URI, a start offset and a length. A
 * length of -1 is treated as open-ended: such a range cannot be extended at its end, and a merge
 * with it keeps -1. equals, hashCode and toString use all three values.
 */
package unnamed;

public final class RangedUri {
	public int hashCache;
	public final String referenceUri;
	public final long start;
	public final long length;

	public RangedUri(long j,String str,long j2) {
		String emptyString;
		// A null reference URI is stored as an empty string, so equals and hashCode never see
		// null.
		if(str == null) {
			emptyString = "";
		}
		else {
			emptyString = str;
		}
		this.referenceUri = emptyString;
		this.start = j;
		this.length = j2;
	}

	public final RangedUri mergeWith(RangedUri rangedUri,String str) {
		String resolveUri = UriUtils.resolveUri(str,this.referenceUri);
		long j = -1;
		if(rangedUri != null) {
			long j2 = rangedUri.length;
			if(resolveUri.equals(UriUtils.resolveUri(str,rangedUri.referenceUri))) {
				long j3 = this.length;
				// Example: this range has start 0 and length 100 and the other has start 100 and
				// length 50, which gives start 0 and length 150; if the other length is -1, the
				// result keeps -1.
				if(j3 != j && this.start + j3 == rangedUri.start) {
					if(j2 != j) {
						j2 += j3;
					}
					return new RangedUri(this.start,resolveUri,j2);
				}
				// Reverse order: the other range has start 0 and length 100 and this one starts at
				// 100, which gives a range starting at 0.
				if(j2 != j && rangedUri.start + j2 == this.start) {
					if(j3 != j) {
						j3 += j2;
					}
					return new RangedUri(rangedUri.start,resolveUri,j3);
				}
			}
		}
		// null means that the other range is null or on a different resolved URI, or that the two
		// ranges overlap or leave a gap.
		return null;
	}

	@Override
	public final boolean equals(Object obj) {
		boolean z = true;
		if(this == obj) {
			return true;
		}
		if(obj != null && RangedUri.class == obj.getClass()) {
			RangedUri rangedUri = (RangedUri)obj;
			if(this.start != rangedUri.start || this.length != rangedUri.length || !this.referenceUri.equals(rangedUri.referenceUri)) {
				z = false;
			}
			return z;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// A computed hash of 0 is recomputed on every call, because 0 also marks an empty cache.
		if(this.hashCache == 0) {
			this.hashCache = this.referenceUri.hashCode() + ((((527 + ((int)this.start)) * 31) + ((int)this.length)) * 31);
		}
		return this.hashCache;
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("RangedUri(referenceUri=");
		sb.append(this.referenceUri);
		sb.append(", start=");
		sb.append(this.start);
		sb.append(", length=");
		return StringAppender.appendKeyed(this.length,")",sb);
	}
}
