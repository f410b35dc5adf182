package com.branovia.m.sat.entity;

import java.util.List;

/**
 * The user's coupons (Gson; field names are the JSON keys).
 */
public class ReNewOrdCoupBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One coupon: its value and unit, the product it applies to, its condition and expiry.
     */
    public static class DataBean {
        private String discount;
        private String unit;
        private String product;
        private String condition;
        private String expiretime;

        public String getDiscount() {
            return discount;
        }

        public String getUnit() {
            return unit;
        }

        public String getProduct() {
            return product;
        }

        public String getCondition() {
            return condition;
        }

        public String getExpiretime() {
            return expiretime;
        }

        @Override
        public String toString() {
            return "DataBean{discount='" + discount + "', unit='" + unit + "', product='" + product
                    + "', condition='" + condition + "', expiretime='" + expiretime + "'}";
        }
    }
}
