/*
 * Maps a list of at least two numbers to an ImageListScope built from the int values of its first
 * two elements, so [3, 4.9] gives (3, 4).
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PairListMapper implements Function1 {
   @Override
   public final Object invoke(Object value) {
      List list = (List)value;
      return new ImageListScope(((Number)list.get(0)).intValue(), ((Number)list.get(1)).intValue());
   }
}
