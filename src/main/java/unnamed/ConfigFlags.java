/*
 * Three boolean switches that implementers report. The code shown assigns them no further meaning.
 */
package unnamed;

public interface ConfigFlags {
    boolean isPrimaryEnabled();

    boolean isSecondaryEnabled();

    boolean isTertiaryEnabled();
}
