package unnamed;

import java.io.IOException;

/**
 * Each write returns a writer so calls can be chained; both may throw IOException.
 */
public interface JsonValueWriter2 {
   JsonValueWriter2 writeBoolean(boolean value) throws IOException;

   JsonValueWriter2 writeString(String value) throws IOException;
}
