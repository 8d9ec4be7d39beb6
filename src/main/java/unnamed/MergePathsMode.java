/*
 * A single-value enum naming the one merge-paths mode, MergePathsApi19.
 */
package unnamed;

public enum MergePathsMode {
    MergePathsApi19;
}
