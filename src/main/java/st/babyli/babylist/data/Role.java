/*
 * Maps its one constant, PARTNER, to the string "partner"; equalsRole compares a string with that
 * value exactly and case-sensitively, and returns false for null.
 */
package st.babyli.babylist.data;

public enum Role
{
    PARTNER ("partner");

    private final String value;

    Role(String value)
    {
        this.value = value;
    }

    public boolean equalsRole(String otherRole)
    {
        return otherRole != null && value.equals(otherRole);
    }

    public String getValue()
    {
        return this.value;
    }
}
