package unnamed;

/**
 * Tag class marking completers created by {@link FutureChain}.
 */
public final class ChainSettableTag implements FutureAdapter.CompleterTag {
}
