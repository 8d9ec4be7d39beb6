/*
 * Generic pipe contract: offer buffers in, peek at or take values, flush, and release.
 */
package unnamed;

public interface ResourcePipe<I, O, E extends PipeError> {
    O take();

    void offer(PipeBuffer buffer);

    I peek();

    void flush();

    void release();
}
