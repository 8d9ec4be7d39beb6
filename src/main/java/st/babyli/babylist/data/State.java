/*
 * Maps PENDING and ACTIVE to the strings "pending" and "active"; equalsState compares a string
 * with that value exactly and case-sensitively, and returns false for null.
 */
package st.babyli.babylist.data;

public enum State
{
    PENDING ("pending"),
    ACTIVE ("active");

    private final String value;

    State(String value)
    {
        this.value = value;
    }

    public boolean equalsState(String otherState)
    {
        return otherState != null && value.equals(otherState);
    }

    public String getValue()
    {
        return this.value;
    }
}
