/* Stand-in for MPAndroidChart, which no registry here serves. Only what GraphActivity calls. */
package com.github.mikephil.charting.listener;

public abstract class ChartTouchListener {
    /** The stand-in reports only single taps, so it names no gestures. */
    public enum ChartGesture { }
}
