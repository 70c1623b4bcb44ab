// Stand-in for MPAndroidChart (not served): keeps the data sets, axes and formatters that the
// code sets, under the names it calls, and draws the lines plainly.
package com.github.mikephil.charting.data;

public class Entry {
    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
