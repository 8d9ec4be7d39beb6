/*
 * A visitor that passes input through unchanged: tokenize wraps the input's value, appended text
 * is dropped, it always reports complete and it accepts any state.
 */
package unnamed;

public final class NoOpTokenizer extends DefaultVisitor {
  public final TokenState state = new TokenState();

  @Override
  public TokenResult tokenize(TokenInput input) {
    return TokenResult.of(input.value);
  }

  @Override
  public ListItemBase getState() {
    return state;
  }

  @Override
  public void append(CharSequence afterText) {
    // no-op
  }

  @Override
  public boolean isComplete() {
    return true;
  }

  @Override
  public boolean accept(ListItemBase state) {
    return true;
  }
}
