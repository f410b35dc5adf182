package com.branovia.m.sat.entity;

import java.util.List;

/**
 * Reply of sat/saveanswer: the level reached, a suggestion and the result figures (index 0 the
 * word count, 1 the correct rate, 2 the time; number is the value, text its label).
 */
public class SaveAnswerResult {
    private String e;
    private DataBean data;

    public String getE() {
        return e;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String level;
        private String suggest;
        private List<ListBean> list;

        public String getLevel() {
            return level;
        }

        public String getSuggest() {
            return suggest;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String number;
            private String text;

            public String getNumber() {
                return number;
            }

            public String getText() {
                return text;
            }
        }
    }
}
