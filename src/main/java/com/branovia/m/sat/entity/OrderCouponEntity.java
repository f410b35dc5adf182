package com.branovia.m.sat.entity;

import java.util.List;

/**
 * The order confirmation (Gson; field names are the JSON keys): price, the address that creates
 * the order, the chosen coupon id, the purchase options and the coupons the user may apply.
 */
public class OrderCouponEntity {
    private String e;
    private String price;
    private String buyurl;
    private String promotion_id;
    private List<SubBean> sub;
    private List<PromotionListBean> promotion_list;

    public String getE() {
        return e;
    }

    public String getPrice() {
        return price;
    }

    public String getBuyurl() {
        return buyurl;
    }

    public String getPromotion_id() {
        return promotion_id;
    }

    public List<SubBean> getSub() {
        return sub;
    }

    public List<PromotionListBean> getPromotion_list() {
        return promotion_list;
    }

    /**
     * A purchase option; active is "1" for the chosen one, and url reloads the order with it.
     */
    public static class SubBean {
        private String title;
        private String price;
        private String desc;
        private String active;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getDesc() {
            return desc;
        }

        public String getActive() {
            return active;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * A coupon the user holds.
     */
    public static class PromotionListBean {
        private String id;
        private String name;
        private String enname;
        private String discount;
        private String unit;
        private String product;
        private String condition;
        private String expire;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getEnname() {
            return enname;
        }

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

        public String getExpire() {
            return expire;
        }
    }
}
