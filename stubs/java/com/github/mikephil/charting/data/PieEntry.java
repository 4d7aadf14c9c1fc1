// Stand-in for MPAndroidChart's PieEntry (com.github.mikephil.charting.data), which no registry serves.
// One slice: its value and label.
package com.github.mikephil.charting.data;

/**
 * Extends nothing in this stub, unlike MPAndroidChart's PieEntry, which extends Entry.
 */
public class PieEntry {
    private float value;
    private String label;
    private Object data;

    public PieEntry(float value) {
        this.value = value;
    }

    public PieEntry(float value, String label) {
        this.value = value;
        this.label = label;
    }

    public PieEntry(float value, String label, Object data) {
        this.value = value;
        this.label = label;
        this.data = data;
    }

    public float getValue() {
        return value;
    }

    public float getY() {
        return value;
    }

    public void setY(float value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Object getData() {
        return data;
    }

    @Override
    public String toString() {
        return "PieEntry, label: " + label + ", value: " + value;
    }
}
