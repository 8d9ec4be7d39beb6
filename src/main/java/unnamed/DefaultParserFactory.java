/*
 * Creates manifest parsers, returning a new ManifestParser on each call; the default parser starts
 * from MainManifest.DEFAULT with no previous media manifest.
 */
package unnamed;

public final class DefaultParserFactory implements ParserFactory {
    @Override
    public final Loadable.Parser<Manifest> createParser(MainManifest mainManifest, MediaManifest previousManifest) {
        return new ManifestParser(mainManifest, previousManifest);
    }

    @Override
    public final Loadable.Parser<Manifest> createDefaultParser() {
        return new ManifestParser(MainManifest.DEFAULT, null);
    }
}
