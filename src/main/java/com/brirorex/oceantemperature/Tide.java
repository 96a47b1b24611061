package com.brirorex.oceantemperature;

/**
 * One high or low tide: its time in epoch milliseconds, "H" or "L", and its height.
 */
public class Tide {
    public long time;
    public String highLow;
    public float magnitude;

    public Tide(long time) {
        this.time = time;
    }
}
