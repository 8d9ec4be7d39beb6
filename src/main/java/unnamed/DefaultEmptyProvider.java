/*
 * Holds a static mapValue that returns each of the values 1 to 4 unchanged.
 */
package unnamed;

public final class DefaultEmptyProvider implements EmptyBase.EmptyProvider {

    public static int mapValue(int desiredValue) {
        return (desiredValue != 1 ? desiredValue != 2 ? desiredValue != 3 ? desiredValue != 4 ? null : 4 : 3 : 2 : 1);

    }
}
