/* Stand-in for MPAndroidChart, which no registry here serves. Only what GraphActivity calls. */
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
