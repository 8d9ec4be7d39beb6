/*
 * Supplies the fixed choices United States and Canada as Labeled items, built once in the
 * constructor in that order.
 */
package st.babyli.babylist.data;

import java.util.ArrayList;

import st.babyli.babylist.helpers.Labeled;

public class CountryList
{
    private String[] mCountryStrings = new String[] {"United States", "Canada"};
    private ArrayList<Labeled> mCountries = new ArrayList<>();

    public CountryList()
    {
        for (String country : mCountryStrings)
        {
            mCountries.add(new ListableString(country));
        }
    }

    /**
     * Returns the same list on every call, so a caller that edits it changes what later callers
     * see.
     */
    public ArrayList<Labeled> getCountries()
    {
        return mCountries;
    }

    /**
     * Wraps a plain string so it can be used wherever a Labeled is needed; its label is the string
     * itself.
     */
    private class ListableString implements Labeled
    {
        String mString;

        public ListableString(String string)
        {
            mString = string;
        }

        @Override
        public String getLabel()
        {
            return mString;
        }
    }
}
