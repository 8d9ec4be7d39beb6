/*
 * Picks the extractor for a progressive media stream and keeps that choice across calls. On the
 * first call it gets candidates from the factory, ordered by Content-Type, then by URI file type,
 * then by the remaining default types. It takes a lone candidate directly, or sniffs each
 * candidate until one accepts. If none accepts, it throws and lists every candidate's class name.
 */
package unnamed;

import android.net.Uri;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ProbingExtractor implements ProgressiveMediaExtractor {
    public Extractor selectedExtractor;
    public DefaultExtractorInput lastInput;
    public final DefaultExtractorsFactory extractorsFactory;

    public ProbingExtractor(DefaultExtractorsFactory extractorsFactory) {
        this.extractorsFactory = extractorsFactory;
    }

    @Override
    public final void selectExtractor(DataSource dataSource, Uri uri, Map responseHeaders, long position, long length, PlayerHost playerHost) throws UnrecognizedInputFormatException {
        // A new input at the given position is stored on every call, even when an extractor was
        // already selected and the method returns early.
        DefaultExtractorInput input = new DefaultExtractorInput(dataSource, position, length);
        this.lastInput = input;
        Extractor current = this.selectedExtractor;
        if (current != null) {
            return;
        }
        DefaultExtractorsFactory factory = this.extractorsFactory;
        Extractor[] extractors;
        // Extractors for the MIME type and the URI's file type come first, then the rest in default order.
        synchronized (factory) {
            int[] order = DefaultExtractorsFactory.DEFAULT_ORDER;
            ArrayList list = new ArrayList<>(16);
            List contentTypes = (List) responseHeaders.get("Content-Type");
            // Only the first Content-Type value counts; with no header or an empty list, null is
            // passed instead.
            int mimeFileType = FileTypes.inferFromMimeType(contentTypes != null && !contentTypes.isEmpty() ? (String) contentTypes.get(0) : null);
            if (mimeFileType != -1) {
                factory.addExtractors(mimeFileType, list);
            }
            int uriFileType = FileTypes.inferFromUri(uri);
            // Skipping a URI type equal to the MIME type keeps the same extractors from being
            // added twice.
            if (uriFileType != -1 && uriFileType != mimeFileType) {
                factory.addExtractors(uriFileType, list);
            }
            for (int i = 0; i < 16; i++) {
                int fileType = order[i];
                if (fileType != mimeFileType && fileType != uriFileType) {
                    factory.addExtractors(fileType, list);
                }
            }
            extractors = (Extractor[]) list.toArray(new Extractor[list.size()]);
        }
        // With a single candidate there is no sniffing, so it is selected without checking that it
        // can read the stream.
        if (extractors.length == 1) {
            this.selectedExtractor = extractors[0];
        } else {
            for (Extractor extractor : extractors) {
                boolean consistent;
                try {
                    if (extractor.sniff(input)) {
                        this.selectedExtractor = extractor;
                        // Resetting peekPosition rewinds peeked bytes, so the chosen extractor
                        // starts reading where sniffing began.
                        input.peekPosition = 0;
                        break;
                    }
                    // A rejecting sniff must not move the read position from the starting
                    // position, unless an extractor is already set; otherwise checkState throws.
                    consistent = this.selectedExtractor != null || input.position == position;
                } catch (EOFException e) {
                    consistent = this.selectedExtractor != null || input.position == position;
                } catch (Throwable th) {
                    Preconditions2.checkState(this.selectedExtractor != null || input.position == position);
                    input.peekPosition = 0;
                    throw th;
                }
                Preconditions2.checkState(consistent);
                input.peekPosition = 0;
            }
            // Reached only when every candidate rejected the stream; candidates A and B would give
            // "None of the available extractors (A, B) could read the stream.".
            if (this.selectedExtractor == null) {
                StringBuilder builder = new StringBuilder("None of the available extractors (");
                StringBuilder names = new StringBuilder();
                for (int i = 0; i < extractors.length; i++) {
                    names.append(extractors[i].getClass().getSimpleName());
                    if (i < extractors.length - 1) {
                        names.append(", ");
                    }
                }
                String message = builder.append(names.toString()).append(") could read the stream.").toString();
                throw new UnrecognizedInputFormatException(message, null, false, 1);
            }
        }
        // Runs only on the first call, on both the single-candidate path and the sniffed path.
        this.selectedExtractor.init(playerHost);
    }

}
