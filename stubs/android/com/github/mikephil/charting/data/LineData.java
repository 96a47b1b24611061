/* Stand-in for MPAndroidChart, which no registry here serves. Only what GraphActivity calls. */
package com.github.mikephil.charting.data;

public class LineData {
    private final LineDataSet dataSet;

    public LineData(LineDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public LineDataSet getDataSetByIndex(int index) {
        return dataSet;
    }

    public void setDrawValues(boolean enabled) {
    }

    /** The stand-in draws no highlight; GraphActivity shows the tapped value itself. */
    public void setHighlightEnabled(boolean enabled) {
    }
}
