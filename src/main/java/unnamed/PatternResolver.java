/*
 * Base for resolvers that keep a pattern string and a loader and map an input string to a
 * tokenizer.
 */
package unnamed;

public abstract class PatternResolver {
    public final PatternLoader loader;
    public final String pattern;

    public PatternResolver(String str, PatternLoader patternLoader) {
        this.pattern = str;
        this.loader = patternLoader;
    }

    public abstract TextGridSolver.Tokenizer resolve(String str);
}
