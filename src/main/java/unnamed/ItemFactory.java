/*
 * Builds an ItemSlots from a TokenInput source and a TokenInput.Builder; each implementation
 * decides how to use the two.
 */
package unnamed;

public interface ItemFactory {
  ItemSlots create(
      TokenInput source,
      TokenInput.Builder builder);
}
