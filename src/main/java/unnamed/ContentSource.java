/*
 * Interface for content that reports an index, exposes a message builder spec and can be bound to
 * an output sink.
 */
package unnamed;

public interface ContentSource extends ContentBase {
   int getIndex();

   MessageBase.Builder getSpec();

   void bindState(OutputSink sink);
}
