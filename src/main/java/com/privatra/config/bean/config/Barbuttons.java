package com.privatra.config.bean.config;

import java.util.List;

/**
 * The bar buttons of the config and their layout.
 */
public class Barbuttons {

    private List<DataItem> data;
    private Ui ui;

    public List<DataItem> getData() {
        return data;
    }

    public void setData(List<DataItem> data) {
        this.data = data;
    }

    public Ui getUi() {
        return ui;
    }

    public void setUi(Ui ui) {
        this.ui = ui;
    }
}
