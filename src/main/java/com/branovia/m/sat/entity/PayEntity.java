package com.branovia.m.sat.entity;

import java.util.List;

/**
 * The payment page of one order or top-up (Gson; field names are the JSON keys).
 */
public class PayEntity {
    private String e;
    private PaymentBean payment;

    public String getE() {
        return e;
    }

    public PaymentBean getPayment() {
        return payment;
    }

    /**
     * Balance, amounts, order number, the balance-pay address (confirm_url) and the payment
     * methods (sdk, absent when the balance covers the order).
     */
    public static class PaymentBean {
        private String balance;
        private String order_amt;
        private String order_id;
        private String amount;
        private String confirm_url;
        private List<SdkBean> sdk;

        public String getBalance() {
            return balance;
        }

        public String getOrder_amt() {
            return order_amt;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getAmount() {
            return amount;
        }

        public String getConfirm_url() {
            return confirm_url;
        }

        public List<SdkBean> getSdk() {
            return sdk;
        }

        /**
         * A payment method: icon, name, method (weixinpay, alipay or web) and the address that
         * starts it.
         */
        public static class SdkBean {
            private String icon;
            private String name;
            private String method;
            private String url;

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }

            public String getMethod() {
                return method;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
