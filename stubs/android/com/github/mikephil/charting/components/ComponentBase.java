/* Stand-in for MPAndroidChart, which no registry here serves. Only what GraphActivity calls. */
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

/** Styling of a chart part. The plain stand-in chart draws no axes, legend or description. */
public abstract class ComponentBase {
    public void setTextColor(int color) {
    }

    public void setTypeface(Typeface typeface) {
    }

    public void setEnabled(boolean enabled) {
    }
}
