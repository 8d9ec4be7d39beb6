package st.babyli.babylist.data;

import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class CurrencyFormatter
{
    /**
     * A fresh formatter on each call means no NumberFormat is shared, since NumberFormat is not
     * thread-safe. Always US dollars, e.g. 1234.5 gives "$1,234.50".
     */
    public static NumberFormat currencyFormatter()
    {
        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);
        formatter.setMinimumFractionDigits(2);

        return formatter;
    }

    // Remove currency and commas, turn into double that can be summed.
    public static Double doubleFromString(String price)
    {
        if (!TextUtils.isEmpty(price))
        {
            try
            {
                // Only "," and "$" are stripped, so "$1,234.50" gives 1234.5. Null, empty or any
                // other text gives 0.0.
                return Double.valueOf(price.replace(",", "").replace("$", ""));
            }
            catch (NumberFormatException e)
            {
                e.printStackTrace();
            }
        }

        return 0.0;
    }

    public static String format(float number)
    {
        return currencyFormatter().format(number);
    }

    public static String format(int number) { return currencyFormatter().format(number); }

    public static String format(double number)
    {
        return currencyFormatter().format(number);
    }

    public static String format(double number, boolean removeDecimalsIfZero)
    {
        if (removeDecimalsIfZero)
        {
            // Strips every ".00", so 12.0 gives "$12" while 12.5 stays "$12.50".
            return currencyFormatter().format(number).replace(".00", "");
        }
        else
        {
            return format(number);
        }
    }

    /**
     * Formats a float as a US dollar price.
     * @param number to be formatted
     * @param removeDecimalsIfZero remove ".00" from the result
     * @return string formatted as 2 point decimal number preceded by $, without ".00" if removeDecimalsIfZero is set
     */
    public static String format(float number, boolean removeDecimalsIfZero)
    {
        if (removeDecimalsIfZero)
        {
            return currencyFormatter().format(number).replace(".00", "");
        }
        else
        {
            return format(number);
        }
    }

    /**
     * Attempts to format a String into a price with decimal precision.
     * @param price String representing the price.
     * @return The same String formatted as a price, or prefixed with $ if it is not a number.
     */
    public static String format(String price)
    {
        if (!TextUtils.isEmpty(price))
        {
            try
            {
                // Commas are dropped before parsing, so "1,299.9" gives "$1,299.90". On a parse
                // failure the comma-free text is returned: "$1,000" becomes "$1000" and "abc"
                // becomes "$abc". Null or empty input comes back unchanged.
                price = price.replace(",", "");
                return format(Double.valueOf(price));
            }
            catch (NumberFormatException e)
            {
                if (!price.contains("$"))
                {
                    price = "$" + price;
                }
            }
        }

        return price;
    }

    /**
     * This method will round the a double number with 2 points after the decinal point.
     * Example 350.9234 will return 350.92 if the rounding works, won't if the data is bad
     * @param price double to be rouded in 2 points
     * @return price rounded as 2 points, if return 0.0 it could be because an error on rounding
     */
    public static Double roundDouble (Double price)
    {

        // US symbols keep "." as the decimal separator, so Double.valueOf can parse the output.
        // "#.##" keeps at most two decimals and adds no grouping, e.g. 2.5 stays 2.5.
        // DecimalFormat rounds half-even by default. If parsing fails, the error is reported and
        // 0.0 is returned.
        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        try
        {
            price = Double.valueOf(df.format(price));
        } catch (NumberFormatException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            price = 0.0;
        }
        return price;
    }
}
