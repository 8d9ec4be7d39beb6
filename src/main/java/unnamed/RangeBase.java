/*
 * A base range whose equality, hash and text are all those of its delegate view, so two ranges are
 * equal exactly when their delegates are equal.
 */
package unnamed;

public abstract class RangeBase<C extends Comparable> {
	public RangeBase() {
	}

	@Override
	public final boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (!(object instanceof RangeBase)) {
			return false;
		}
		final RangeBase other = (RangeBase) object;
		// This instance must be a RangeImpl or the cast throws ClassCastException, while the other
		// side is reached through getDelegate directly.
		return ((RangeImpl) this).getDelegate().equals(other.getDelegate());
	}

	@Override
	public final int hashCode() {
		return ((RangeImpl) this).getDelegate().hashCode();
	}

	@Override
	public final String toString() {
		return ((RangeImpl) this).getDelegate().toString();
	}

	public abstract RangeView getDelegate();

	public RangeBase(int i) {
	}
}
