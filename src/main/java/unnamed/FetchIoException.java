/*
 * IOException subtype with no added members; callers can tell it apart only by its type.
 */
package unnamed;

import java.io.IOException;

public final class FetchIoException extends IOException {}
