/* Stand-in for MPAndroidChart, which no registry here serves. Only what GraphActivity calls. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class XAxis extends ComponentBase {
    public enum XAxisPosition { BOTTOM }

    public void setPosition(XAxisPosition position) {
    }

    public void setValueFormatter(ValueFormatter formatter) {
    }

    public void setLabelCount(int count) {
    }
}
