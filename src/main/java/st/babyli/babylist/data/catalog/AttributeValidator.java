package st.babyli.babylist.data.catalog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Checks chosen attribute values against an item's variations, using the variation ID lists in
 * getProductAttributeMap.
 */
public class AttributeValidator {

    private CatalogGenericItem mItem;

    /**
     * Constructor
     */
    public AttributeValidator(CatalogGenericItem item) {
        this.mItem = item;
    }

    /**
     * Determines whether the possible attributes match every selection made
     * @param chosenAttributes Map of all attribute values that have been selected
     * @param possibleAttributes Map of possible attribute values
     * @return true if contained false if not
     */
    private Boolean containsKeyAndValues(HashMap<String, ItemAttribute> chosenAttributes, HashMap<String, ItemAttribute> possibleAttributes) {
        // Check if Possible Items Contain all of selected attributes.
        for (String key: chosenAttributes.keySet()) {
            ItemAttribute chosenValue = chosenAttributes.get(key);
            ItemAttribute possibleValue = possibleAttributes.get(key);

            // Values are compared ignoring case. A chosen key with a null value, or one missing
            // from the possible map, fails the match.
            if(chosenValue == null || possibleValue == null || !chosenValue.getValue().equalsIgnoreCase(possibleValue.getValue())) {
                return false;
            }

        }
        return true;
    }

    /**
     * Gets variation IDS for associated values
     */
    private List<Integer> getIdsForAttributeName(String key, ItemAttribute value){
        // Variation IDs listed under this attribute name and value. A null value or an unknown
        // name gives an empty list.
        if (value != null && mItem.getProductAttributeMap().get(key) != null) {
            return mItem.getProductAttributeMap().get(key).get(value.getValue());
        } else {
            return new ArrayList();
        }
    }

    /**
     * Gets valid IDS based off attributes
     *
     * @param chosenAttributes Map of the attribute values that have been selected
     */
    private HashSet<Integer> getValidIDs (HashMap<String, ItemAttribute> chosenAttributes) {
        // The result is the intersection of the ID lists of all chosen attributes. For example,
        // Size=M → {1,2,3} and Pack=2 → {2,3,5} gives {2,3}.
        HashSet<Integer> validIDs = null;

        if (chosenAttributes.isEmpty()){
            // Starting with nothing selected, so all items remain possible
            validIDs = new HashSet<Integer>();
            for (CatalogItemVariation item : mItem.getVariations()) {
                validIDs.add(item.getId());
            }
        }
        else {
            for (String key : chosenAttributes.keySet()) {
                ItemAttribute value = chosenAttributes.get(key);
                List<Integer> ids = getIdsForAttributeName(key, value);

                if (validIDs == null) {
                    validIDs = new HashSet<>(ids);
                } else {
                    validIDs.retainAll(ids);
                }
            }
        }

        return validIDs;
    }


    /**
     * Determines which attribute rows need the user to select a value
     * @param chosenAttributes The attribute values a user has selected through UI
     * @return Keys of unspecified
     */
    public ArrayList<String> getKeysOfUnspecifiedAttributes (HashMap<String, ItemAttribute> chosenAttributes){
        // Attribute names not yet chosen. The HashSet leaves their order undefined.
        HashSet<String> allKeys = new HashSet<String>(mItem.getAttributes().keySet());
        HashSet<String> specifiedKeys = new HashSet<String>(chosenAttributes.keySet());
        allKeys.removeAll(specifiedKeys);

        return new ArrayList<String>(allKeys);
    }


    /**
     * Gets the values of an attribute row that fit the other chosen attributes
     * @param key Name of the attribute row
     * @param chosenAttributes The attributes that the user has already chosen with UI
     *
     * @return Array of valid attribute values
     */
    public HashSet<String> getValidAttributeValues (String key, HashMap<String, ItemAttribute> chosenAttributes){
        // This row's own choice is removed while valid IDs are computed, so it doesn't exclude its
        // sibling values. It is put back before returning.
        List<ItemAttribute> columns = mItem.getAttributes().get(key);
        ItemAttribute chosenValue = chosenAttributes.get(key);
        boolean hadKey = chosenAttributes.containsKey(key);
        chosenAttributes.remove(key);

        HashSet<Integer> validIDs = getValidIDs(chosenAttributes);

        HashSet<String> validValues = new HashSet<String>();
        // A value is kept when at least one of its variations is still among validIDs.
        for (ItemAttribute column : columns) {
            List<Integer> ids = getIdsForAttributeName(key, column);
            HashSet<Integer> commonIDs = new HashSet<Integer>(ids);
            commonIDs.retainAll(validIDs);
            if (!commonIDs.isEmpty()) {
                validValues.add(column.getValue());
            }
        }

        if (hadKey) {
            chosenAttributes.put(key, chosenValue);
        }
        return validValues;
    }

    /**
     * True when at least one variation has every chosen value.
     */
    public Boolean isValidCombinationOfValues (HashMap<String, ItemAttribute> chosenAttributes) {
        HashSet<Integer> validIDs = getValidIDs(chosenAttributes);
        return !validIDs.isEmpty();
    }

    public List<CatalogItemVariation> variationsMatchingAttributes (HashMap<String, ItemAttribute> chosenAttributes) {

        List<CatalogItemVariation> matchingVariations = new ArrayList<CatalogItemVariation>();

        // With no attribute map there is nothing to filter on, so every variation matches. The
        // item's own list is returned, not a copy.
        if (mItem.getProductAttributeMap().isEmpty()) {
            matchingVariations = mItem.getVariations();
            return matchingVariations;
        }

        // With nothing chosen, containsKeyAndValues returns true, so every variation matches.
        for (CatalogItemVariation variation : mItem.getVariations()) {
            if (containsKeyAndValues(chosenAttributes, variation.getAttributeValues())) {
                matchingVariations.add(variation);
            }
        }

        return matchingVariations;
    }

}
