package com.branovia.m.sat.constant.shopping;

import java.util.List;

/**
 * The exchange records (Gson; field names are the JSON keys): the user's coins and one entry per
 * exchange.
 */
public class ExchangeRecordInfo {
    private String mycoin;
    private List<DataEntity> data;

    public String getMycoin() {
        return mycoin;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * One exchange: the item's name, the time and the coins spent.
     */
    public static class DataEntity {
        private String name;
        private String ctime;
        private String amt;

        public String getName() {
            return name;
        }

        public String getCtime() {
            return ctime;
        }

        public String getAmt() {
            return amt;
        }
    }
}
