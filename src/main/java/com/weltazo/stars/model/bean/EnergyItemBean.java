package com.weltazo.stars.model.bean;

import java.util.List;

/**
 * Data of the energy bubbles list. Gson fills it: the field names are the JSON keys.
 */
public class EnergyItemBean {
    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    public static class ListsBean {
        private int id;

        public int getId() {
            return id;
        }
    }
}
