// Stand-in for MPAndroidChart (not served): keeps the data sets, axes and formatters that the
// code sets, under the names it calls, and draws the lines plainly.
package r3;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * An axis: a enabled, n label count, o label count forced, C position, p grid lines drawn, f the
 * value formatter, w and x custom minimum and maximum set, z the minimum, y the maximum, A the range.
 */
public class a_2 {
    public boolean a = true;
    public int n = 6;
    public boolean o = false;
    public int C = 0;
    public boolean p = true;
    public ValueFormatter f;
    public boolean w = false;
    public boolean x = false;
    public float y = 0f;
    public float z = 0f;
    public float A = 0f;

    /** The label of a value on this axis. */
    public String label(float value) {
        // Without a formatter, 5 shows as "5.0"; MPAndroidChart uses its default decimal
        // formatter.
        return f != null ? f.getFormattedValue(value) : String.valueOf(value);
    }
}
