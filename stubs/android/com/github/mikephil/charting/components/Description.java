/* Stand-in for MPAndroidChart, which no registry here serves. Only what GraphActivity calls. */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    public void setText(String text) {
    }
}
