package com.privatra.config.bean.config;

/**
 * How a list is laid out: type 1 a linear list (orientation, reversed or not), type 2 a grid of
 * size columns.
 */
public class Ui {

    public int type;
    public int orientation;
    public int size;
    private boolean reverselayout;

    public static Ui newUi(int type, int orientation, int size, boolean reverselayout) {
        Ui ui = new Ui();
        ui.type = type;
        ui.orientation = orientation;
        ui.size = size;
        ui.reverselayout = reverselayout;
        return ui;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public boolean getReverselayout() {
        return reverselayout;
    }

    public void setReverselayout(boolean reverselayout) {
        this.reverselayout = reverselayout;
    }
}
