package com.baidu.aip.asrwakeup3.core.wakeup;

import java.util.List;

/**
 * A slot of the offline grammar: its name and the words it may take (null keeps the grammar's
 * own).
 */
public class SlotData {

    private String name;
    private List<String> datas;

    public SlotData() {
    }

    public SlotData(String name, List<String> datas) {
        this.name = name;
        this.datas = datas;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getDatas() {
        return datas;
    }

    public void setDatas(List<String> datas) {
        this.datas = datas;
    }
}
