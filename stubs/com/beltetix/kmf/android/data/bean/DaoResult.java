// Stand-in for the kmf data client's result, which can't be had: a flag and the items of one answer.
package com.beltetix.kmf.android.data.bean;

import java.util.List;
import java.util.Map;

public class DaoResult {
    private final int flag;
    private final List<Map<String, Object>> items;

    public DaoResult(int flag, List<Map<String, Object>> items) {
        this.flag = flag;
        this.items = items;
    }

    public int getFlag() {
        return flag;
    }

    public List<Map<String, Object>> getItems() {
        return items;
    }
}
