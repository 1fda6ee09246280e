package com.example.lightningedge.model;

/**
 * A row of the colors table: a saved colour list under its id (0 lets the table pick one).
 */
public final class ColorLibModel {
    private final long id;
    private final ColorsArrayModel colors;

    public ColorLibModel(long id, ColorsArrayModel colors) {
        this.id = id;
        this.colors = colors;
    }

    public long getId() {
        return id;
    }

    public ColorsArrayModel getColors() {
        return colors;
    }
}
