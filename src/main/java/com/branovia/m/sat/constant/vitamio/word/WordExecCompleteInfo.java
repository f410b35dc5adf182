/*
 * Holds the result of an exercise session: a start and end timestamp, and one entry per word with
 * its id, category id and mistake count. Every value is a String, and nothing here parses or
 * checks it.
 */
package com.branovia.m.sat.constant.vitamio.word;

import java.util.List;

public class WordExecCompleteInfo {
    private String timestamp;
    private List<DataEntity> data;
    private String timestampEnd;

    public String getTimestampEnd() {
        return timestampEnd;
    }

    public void setTimestampEnd(String timestampEnd) {
        this.timestampEnd = timestampEnd;
    }

    public void setTimestamp(String stime) {
        this.timestamp = stime;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * One per-word result; mistakes is kept as the raw String the caller sets.
     */
    public static class DataEntity {
        private String id;
        private String cateid;
        private String mistakes;


        public void setId(String id) {
            this.id = id;
        }

        public void setCateid(String cateid) {
            this.cateid = cateid;
        }

        public void setMistakes(String mistakes) {
            this.mistakes = mistakes;
        }

        public String getId() {
            return id;
        }

        public String getCateid() {
            return cateid;
        }

        public String getMistakes() {
            return mistakes;
        }


    }
}
