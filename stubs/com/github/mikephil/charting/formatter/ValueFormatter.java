// Stand-in for MPAndroidChart (not served): keeps the data sets, axes and formatters that the
// code sets, under the names it calls, and draws the lines plainly.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    /**
     * Abstract here, whereas in MPAndroidChart this method has a default that returns
     * String.valueOf(value).
     */
    public abstract String getFormattedValue(float value);
}
