package st.babyli.babylist.data.catalog;

// A Protocol which defines properties for any given attribute
public interface ItemAttribute {

    /**
     * AttributeValidator compares this value ignoring case.
     */
    String getValue();

}
