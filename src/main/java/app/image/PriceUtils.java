/*
 * Formats double prices as text with DecimalFormat patterns in the default locale. The variants
 * differ in whether zero decimals are dropped and whether the ￥ sign is prefixed.
 */
package app.image;

import android.util.Log;

import java.text.DecimalFormat;

public class PriceUtils {
    public static final String TAG = "PriceUtils";

    public static String formatPrice(double priceString) {
        // Up to two decimals with trailing zeros dropped: 12.5 gives "12.5" and 12.0 gives "12".
        DecimalFormat df1 = new DecimalFormat("0.##");
        return df1.format(priceString);
    }

    // 输出2位小数
    public static String formatPriceTwoDecimals(double priceString) {
        DecimalFormat df1 = new DecimalFormat("0.00");
        return df1.format(priceString);
    }

    // 输出￥符号
    public static String formatPriceWithSymbol(double priceString) {
        DecimalFormat df1 = new DecimalFormat("0.00");
        return "￥" + df1.format(priceString);
    }

    public static String formatPriceTrimmed(double priceString) {
        Log.d(TAG, "priceFormat: " + priceString);
        DecimalFormat df1 = new DecimalFormat("0.00");
        String price = df1.format(priceString);
        try {
            // Keeps two decimals unless both are zero: "12.00" becomes "12" while "12.50" stays.
            // If the text has no "." (for example with a comma decimal separator), index is -1 and
            // parseInt fails on the whole string. The catch then returns the text unchanged.
            int index = price.indexOf(".");
            String decimal = price.substring(index + 1);
            int decimalNumber = Integer.parseInt(decimal);
            if (decimalNumber == 0){
                price = price.substring(0, index);
            }
        } catch (Exception e){
        }
        return price;
    }
}
