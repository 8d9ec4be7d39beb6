/*
 * Strategy for turning a reflected field into a descriptive string.
 */
package unnamed;

import java.lang.reflect.Field;

public interface FieldDescriber {
    String describeField(Field field);
}
