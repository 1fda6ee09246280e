package com.example.lightningedge.model;

import java.util.ArrayList;

/**
 * A theme's colour list: colour strings in drawing order. Stored as JSON (see
 * app.db.dao.ColorListConverters) in the colorList column of themes and the colors column of
 * colors. colorList is the same list as colorArray, so a change made through one is seen through
 * the other.
 */
public final class ColorsArrayModel {
    private ArrayList<String> colorArray;

    public ColorsArrayModel() {
        this(new ArrayList<>());
    }

    public ColorsArrayModel(ArrayList<String> colorArray) {
        this.colorArray = colorArray;
    }

    public ArrayList<String> getColorArray() {
        return colorArray;
    }

    public void setColorArray(ArrayList<String> colorArray) {
        this.colorArray = colorArray;
    }

    public ArrayList<String> getColorList() {
        return colorArray;
    }
}
