package unnamed;

/**
 * Two boolean queries whose meaning is left to each implementation.
 */
public interface Checkable3 {
	boolean isReady();

	boolean isEnabled();
}
