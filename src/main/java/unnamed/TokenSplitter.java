/*
 * One-method contract for splitting a character sequence into an ArrayList of pieces.
 */
package unnamed;

import java.util.ArrayList;

public interface TokenSplitter {

    ArrayList split(CharSequence charSequence);
}
