/*
 * Abstract serializable result exposing a value and a flag saying whether it is valid.
 */
package unnamed;

import java.io.Serializable;

public abstract class AbstractOutcome implements Serializable {
    public abstract Object getValue();

    public abstract boolean isValid();
}
