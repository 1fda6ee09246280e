/*
 * Holds one theme's settings as mutable fields. They are filled either by the 29-argument
 * constructor with every value or by the no-argument constructor with fixed starting values, and
 * are then changed one at a time through setters. ThemeAdapter keys its rows on id and compares
 * only the title and the colour list. writeToParcel and the private Parcel constructor carry every
 * field, edgeEnabled included, and the two must keep one shared order. colorList refers to a
 * mutable ColorsArrayModel, so everyone holding the same theme sees colour edits made through it.
 */
package com.example.lightningedge.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One edge-lighting theme: a row of the themes table (29 columns, in the order of the constructor
 * and of the DAO's SQL) plus edgeEnabled, which is not stored in the table and is true unless set.
 * notchTop, notchBottom and holeX may be null, meaning "not set yet" (the screens then use a
 * default from the display size). Travels to EdgeService as the "selectedTheme" extra, so it is
 * Parcelable.
 */
public final class ThemeModel implements Parcelable {
    /**
     * ThemeAdapter uses this as the row identity and as the number in the fallback title; the
     * no-argument constructor leaves it 0.
     */
    private int id;
    private String title;
    private int speed;
    private int size;
    private int cornerTop;
    private int cornerBottom;
    /**
     * This is null after the no-argument constructor, and VM.loadThemes sets it right after
     * building each starting theme. ThemeAdapter and both parcel methods handle null.
     */
    private ColorsArrayModel colorList;
    private String shape;
    private int checkBackground;
    private String colorBg;
    private String linkBg;
    /**
     * This is an Integer rather than an int so that null can stand for unset. The parcel code uses
     * writeValue and readValue for this field, notchBottom and holeX, so null survives the trip.
     */
    private Integer notchTop;
    private Integer notchBottom;
    private int notchHeight;
    private int notchRadiusBottom;
    private int notchRadiusBottomProgress;
    private int notchRadiusTop;
    /**
     * Both getNotchCheck and isNotchCheck read this field.
     */
    private boolean notchCheck;
    private Integer holeX;
    private int holeY;
    private int holeRadiusX;
    private int holeRadiusY;
    private int holeCorner;
    private String holeShape;
    private int infilityWidth;
    private int infilityHeight;
    private int infilityRadiusTop;
    private int infilityRadiusBottom;
    private String infilityShape;
    /**
     * This is not a constructor parameter: the 29-argument constructor forces it to true, and only
     * setEdgeEnabled or a parcel changes it.
     */
    private boolean edgeEnabled;

    /** The theme used when none is given: a 10 px line with no notch, hole or colours yet. */
    public ThemeModel() {
        // Traced values: id 0; title "", so ThemeAdapter shows the numbered title; speed 10 and
        // size 10; both corners 0; colorList null; shape "line"; colorBg and linkBg null;
        // notchTop, notchBottom and holeX null; notchCheck false; holeShape and infilityShape
        // "No"; every other number 0. edgeEnabled ends up true through the main constructor.
        this(0, "", 10, 10, 0, 0, null, "line", 0, null, null, null, null, 0, 0, 0, 0, false,
                null, 0, 0, 0, 0, "No", 0, 0, 0, 0, "No");
    }

    /**
     * Adding a field means adding a parameter here, a matching value in the no-argument call
     * above, and a write and a read at the same position in both parcel methods.
     */
    public ThemeModel(int id,
                      String title,
                      int speed,
                      int size,
                      int cornerTop,
                      int cornerBottom,
                      ColorsArrayModel colorList,
                      String shape,
                      int checkBackground,
                      String colorBg,
                      String linkBg,
                      Integer notchTop,
                      Integer notchBottom,
                      int notchHeight,
                      int notchRadiusBottom,
                      int notchRadiusBottomProgress,
                      int notchRadiusTop,
                      boolean notchCheck,
                      Integer holeX,
                      int holeY,
                      int holeRadiusX,
                      int holeRadiusY,
                      int holeCorner,
                      String holeShape,
                      int infilityWidth,
                      int infilityHeight,
                      int infilityRadiusTop,
                      int infilityRadiusBottom,
                      String infilityShape) {
        this.id = id;
        this.title = title;
        this.speed = speed;
        this.size = size;
        this.cornerTop = cornerTop;
        this.cornerBottom = cornerBottom;
        this.colorList = colorList;
        this.shape = shape;
        this.checkBackground = checkBackground;
        this.colorBg = colorBg;
        this.linkBg = linkBg;
        this.notchTop = notchTop;
        this.notchBottom = notchBottom;
        this.notchHeight = notchHeight;
        this.notchRadiusBottom = notchRadiusBottom;
        this.notchRadiusBottomProgress = notchRadiusBottomProgress;
        this.notchRadiusTop = notchRadiusTop;
        this.notchCheck = notchCheck;
        this.holeX = holeX;
        this.holeY = holeY;
        this.holeRadiusX = holeRadiusX;
        this.holeRadiusY = holeRadiusY;
        this.holeCorner = holeCorner;
        this.holeShape = holeShape;
        this.infilityWidth = infilityWidth;
        this.infilityHeight = infilityHeight;
        this.infilityRadiusTop = infilityRadiusTop;
        this.infilityRadiusBottom = infilityRadiusBottom;
        this.infilityShape = infilityShape;
        // The flag is set here rather than passed in, so every theme built through either public
        // constructor starts enabled. The Parcel constructor does not pass through here and takes
        // the flag from the parcel instead.
        this.edgeEnabled = true;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getCornerTop() {
        return cornerTop;
    }

    public void setCornerTop(int cornerTop) {
        this.cornerTop = cornerTop;
    }

    public int getCornerBottom() {
        return cornerBottom;
    }

    public void setCornerBottom(int cornerBottom) {
        this.cornerBottom = cornerBottom;
    }

    /**
     * Returns the held object, not a copy, so adding to its colorArray changes this theme in
     * place.
     */
    public ColorsArrayModel getColorList() {
        return colorList;
    }

    /**
     * This replaces the reference; a null here is written to a parcel as the no-list flag.
     */
    public void setColorList(ColorsArrayModel colorList) {
        this.colorList = colorList;
    }

    public String getShape() {
        return shape;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public int getCheckBackground() {
        return checkBackground;
    }

    public void setCheckBackground(int checkBackground) {
        this.checkBackground = checkBackground;
    }

    public String getColorBg() {
        return colorBg;
    }

    public void setColorBg(String colorBg) {
        this.colorBg = colorBg;
    }

    public String getLinkBg() {
        return linkBg;
    }

    public void setLinkBg(String linkBg) {
        this.linkBg = linkBg;
    }

    /**
     * This stays null until set, and the parcel round trip keeps null as null.
     */
    public Integer getNotchTop() {
        return notchTop;
    }

    public void setNotchTop(Integer notchTop) {
        this.notchTop = notchTop;
    }

    public Integer getNotchBottom() {
        return notchBottom;
    }

    public void setNotchBottom(Integer notchBottom) {
        this.notchBottom = notchBottom;
    }

    public int getNotchHeight() {
        return notchHeight;
    }

    public void setNotchHeight(int notchHeight) {
        this.notchHeight = notchHeight;
    }

    public int getNotchRadiusBottom() {
        return notchRadiusBottom;
    }

    public void setNotchRadiusBottom(int notchRadiusBottom) {
        this.notchRadiusBottom = notchRadiusBottom;
    }

    public int getNotchRadiusBottomProgress() {
        return notchRadiusBottomProgress;
    }

    public void setNotchRadiusBottomProgress(int notchRadiusBottomProgress) {
        this.notchRadiusBottomProgress = notchRadiusBottomProgress;
    }

    public int getNotchRadiusTop() {
        return notchRadiusTop;
    }

    public void setNotchRadiusTop(int notchRadiusTop) {
        this.notchRadiusTop = notchRadiusTop;
    }

    /**
     * Returns the same value as isNotchCheck.
     */
    public boolean getNotchCheck() {
        return notchCheck;
    }

    public boolean isNotchCheck() {
        return notchCheck;
    }

    public void setNotchCheck(boolean notchCheck) {
        this.notchCheck = notchCheck;
    }

    public Integer getHoleX() {
        return holeX;
    }

    public void setHoleX(Integer holeX) {
        this.holeX = holeX;
    }

    public int getHoleY() {
        return holeY;
    }

    public void setHoleY(int holeY) {
        this.holeY = holeY;
    }

    public int getHoleRadiusX() {
        return holeRadiusX;
    }

    public void setHoleRadiusX(int holeRadiusX) {
        this.holeRadiusX = holeRadiusX;
    }

    public int getHoleRadiusY() {
        return holeRadiusY;
    }

    public void setHoleRadiusY(int holeRadiusY) {
        this.holeRadiusY = holeRadiusY;
    }

    public int getHoleCorner() {
        return holeCorner;
    }

    public void setHoleCorner(int holeCorner) {
        this.holeCorner = holeCorner;
    }

    public String getHoleShape() {
        return holeShape;
    }

    public void setHoleShape(String holeShape) {
        this.holeShape = holeShape;
    }

    public int getInfilityWidth() {
        return infilityWidth;
    }

    public void setInfilityWidth(int infilityWidth) {
        this.infilityWidth = infilityWidth;
    }

    public int getInfilityHeight() {
        return infilityHeight;
    }

    public void setInfilityHeight(int infilityHeight) {
        this.infilityHeight = infilityHeight;
    }

    public int getInfilityRadiusTop() {
        return infilityRadiusTop;
    }

    public void setInfilityRadiusTop(int infilityRadiusTop) {
        this.infilityRadiusTop = infilityRadiusTop;
    }

    public int getInfilityRadiusBottom() {
        return infilityRadiusBottom;
    }

    public void setInfilityRadiusBottom(int infilityRadiusBottom) {
        this.infilityRadiusBottom = infilityRadiusBottom;
    }

    public String getInfilityShape() {
        return infilityShape;
    }

    public void setInfilityShape(String infilityShape) {
        this.infilityShape = infilityShape;
    }

    /**
     * This is true for every theme built through a public constructor until it is set otherwise.
     */
    public boolean getEdgeEnabled() {
        return edgeEnabled;
    }

    public void setEdgeEnabled(boolean edgeEnabled) {
        this.edgeEnabled = edgeEnabled;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A step moved in one method
     * and not in the other shifts every later value onto the wrong field.
     */
    private ThemeModel(Parcel in) {
        id = in.readInt();
        title = in.readString();
        speed = in.readInt();
        size = in.readInt();
        cornerTop = in.readInt();
        cornerBottom = in.readInt();
        // The int flag comes first, and 0 means no list. For example, a theme whose colorList
        // holds a null colorArray writes 0, so it arrives with colorList itself null.
        ArrayList<String> colors = in.readInt() != 0 ? in.createStringArrayList() : null;
        // The receiver gets a new ColorsArrayModel around the list it read, so colour changes on
        // one side of the parcel do not reach the other side.
        colorList = colors == null ? null : new ColorsArrayModel(colors);
        shape = in.readString();
        checkBackground = in.readInt();
        colorBg = in.readString();
        linkBg = in.readString();
        // readValue returns null when writeValue stored null, which keeps an unset notchTop unset;
        // the class loader used is the one for Integer.
        notchTop = (Integer) in.readValue(Integer.class.getClassLoader());
        notchBottom = (Integer) in.readValue(Integer.class.getClassLoader());
        notchHeight = in.readInt();
        notchRadiusBottom = in.readInt();
        notchRadiusBottomProgress = in.readInt();
        notchRadiusTop = in.readInt();
        // Booleans travel as ints, 1 for true and 0 for false, and any non-zero value reads as
        // true.
        notchCheck = in.readInt() != 0;
        holeX = (Integer) in.readValue(Integer.class.getClassLoader());
        holeY = in.readInt();
        holeRadiusX = in.readInt();
        holeRadiusY = in.readInt();
        holeCorner = in.readInt();
        holeShape = in.readString();
        infilityWidth = in.readInt();
        infilityHeight = in.readInt();
        infilityRadiusTop = in.readInt();
        infilityRadiusBottom = in.readInt();
        infilityShape = in.readString();
        // This is read last because writeToParcel writes it last.
        edgeEnabled = in.readInt() != 0;
    }

    /**
     * Writes the fields in declaration order. The colour list is split into a presence flag
     * followed by the list; the nullable Integers go through writeValue, and the booleans are
     * written as 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeInt(speed);
        dest.writeInt(size);
        dest.writeInt(cornerTop);
        dest.writeInt(cornerBottom);
        // This is null when either colorList or its colorArray is null, and the flag on the next
        // line records that case as 0.
        ArrayList<String> colors = colorList == null ? null : colorList.getColorArray();
        dest.writeInt(colors != null ? 1 : 0);
        // The list is written only when present, so the reader must check the flag before reading
        // it.
        if (colors != null) dest.writeStringList(colors);
        dest.writeString(shape);
        dest.writeInt(checkBackground);
        dest.writeString(colorBg);
        dest.writeString(linkBg);
        // writeValue tags the value with its type, so both null and numbers come back as written.
        dest.writeValue(notchTop);
        dest.writeValue(notchBottom);
        dest.writeInt(notchHeight);
        dest.writeInt(notchRadiusBottom);
        dest.writeInt(notchRadiusBottomProgress);
        dest.writeInt(notchRadiusTop);
        dest.writeInt(notchCheck ? 1 : 0);
        dest.writeValue(holeX);
        dest.writeInt(holeY);
        dest.writeInt(holeRadiusX);
        dest.writeInt(holeRadiusY);
        dest.writeInt(holeCorner);
        dest.writeString(holeShape);
        dest.writeInt(infilityWidth);
        dest.writeInt(infilityHeight);
        dest.writeInt(infilityRadiusTop);
        dest.writeInt(infilityRadiusBottom);
        dest.writeString(infilityShape);
        // This is the last field written, so anything new must be written and read at the same
        // position in both methods.
        dest.writeInt(edgeEnabled ? 1 : 0);
    }

    /**
     * Returning 0 says the parcel holds no file descriptors, and none of the fields is one.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by its name when it rebuilds a ThemeModel from a Parcel.
     */
    public static final Creator<ThemeModel> CREATOR = new Creator<ThemeModel>() {
        @Override
        public ThemeModel createFromParcel(Parcel in) {
            // This goes through the private Parcel constructor rather than a public one, so
            // edgeEnabled keeps the value that was sent.
            return new ThemeModel(in);
        }

        @Override
        public ThemeModel[] newArray(int size) {
            // Returns an array of nulls of the requested size, which Parcel then fills.
            return new ThemeModel[size];
        }
    };
}
