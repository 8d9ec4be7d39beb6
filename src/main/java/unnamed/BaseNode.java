/*
 * Abstract subclass of vy8 that only passes its int argument on to vy8's constructor.
 */
package unnamed;

public abstract class BaseNode extends vy8 {
    public BaseNode(int i) {
        super(i);
    }
}
