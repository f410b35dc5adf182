package com.branovia.m.sat.entity;

import java.util.List;

/**
 * Reply of a word module's detail url: its title, the urls of its test and of its word drill, and
 * its words with their meanings and sounds.
 */
public class ModularEntity {
    private String e;
    private String title;
    private String testurl;
    private String url;
    private List<DataBean> data;

    public String getE() {
        return e;
    }

    public String getTitle() {
        return title;
    }

    public String getTesturl() {
        return testurl;
    }

    public String getUrl() {
        return url;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String word;
        private String meaning;
        private String eng_sound;

        public String getWord() {
            return word;
        }

        public String getMeaning() {
            return meaning;
        }

        public String getEng_sound() {
            return eng_sound;
        }
    }
}
