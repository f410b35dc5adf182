/*
 * Holds a word exercise list as a plain bean. It has a title, slices, a submit URL, the fields m
 * and e, and a list of words. Each word carries phonetics, sound references, a tag, translations
 * and its tests. WordKey uses review and the tests' mod values to order a word's stages.
 * Voice2CnFragment reads the tag, English sound, tip and option list. No setter validates or
 * copies its input.
 */
package com.branovia.m.sat.constant.vitamio.word;

import java.util.List;

public class WordExecListInfo {
    private String m;
    private String e;
    private String title;
    private String slices;
    private String submiturl;
    /**
     * One entry per word, each of which WordKey wraps.
     */
    private List<DataEntity> data;

    public String getSubmiturl() {
        return submiturl;
    }

    public void setSubmiturl(String submiturl) {
        this.submiturl = submiturl;
    }

    public String getSlices() {
        return slices;
    }

    public void setSlices(String slices) {
        this.slices = slices;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setE(String e) {
        this.e = e;
    }

    public void setM(String m) {
        this.m = m;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public String getE() {
        return e;
    }

    public String getM() {
        return m;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * One word and everything needed to test it.
     */
    public static class DataEntity {
        private String illustration;
        /**
         * WordKey starts the word at stage 1 instead of 0 only when this equals "1".
         */
        private String review;
        private String id;
        private String categoryid;
        private String word;
        private String additional;
        private String eng_phonetic;
        private String usa_phonetic;
        /**
         * Voice2CnFragment plays this on open unless it is exactly "", and hides the voice button
         * when it is.
         */
        private String eng_sound;
        private String usa_sound;
        /**
         * When non-empty, it is appended to the category label in Voice2CnFragment.
         */
        private String tag;
        private List<String> trans;
        /**
         * WordKey places each test into a stage slot by its mod. A mod it does not know is
         * ignored, and a later test with the same mod replaces an earlier one.
         */
        private List<TestingEntity> testing;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getIllustration() {
            return illustration;
        }

        public void setIllustration(String illustration) {
            this.illustration = illustration;
        }

        public String getReview() {
            return review;
        }

        public void setReview(String review) {
            this.review = review;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCategoryid(String categoryid) {
            this.categoryid = categoryid;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public void setAdditional(String additional) {
            this.additional = additional;
        }

        public void setEng_phonetic(String eng_phonetic) {
            this.eng_phonetic = eng_phonetic;
        }

        public void setUsa_phonetic(String usa_phonetic) {
            this.usa_phonetic = usa_phonetic;
        }

        public void setEng_sound(String eng_sound) {
            this.eng_sound = eng_sound;
        }

        public void setUsa_sound(String usa_sound) {
            this.usa_sound = usa_sound;
        }

        public void setTrans(List<String> trans) {
            this.trans = trans;
        }

        public void setTesting(List<TestingEntity> testing) {
            this.testing = testing;
        }

        public String getId() {
            return id;
        }

        public String getCategoryid() {
            return categoryid;
        }

        public String getWord() {
            return word;
        }

        public String getAdditional() {
            return additional;
        }

        public String getEng_phonetic() {
            return eng_phonetic;
        }

        public String getUsa_phonetic() {
            return usa_phonetic;
        }

        public String getEng_sound() {
            return eng_sound;
        }

        public String getUsa_sound() {
            return usa_sound;
        }

        public List<String> getTrans() {
            return trans;
        }

        public List<TestingEntity> getTesting() {
            return testing;
        }

        /**
         * One test of a word; mod chooses the stage, and tip and list supply what the question
         * screen shows.
         */
        public static class TestingEntity {
            /**
             * WordKey recognises "enzh", "zhen", "audioen", "write", "synonyms" and "active", as
             * stages 1 to 6.
             */
            private String mod;
            private String quest;
            /**
             * Shown as the prompt text in Voice2CnFragment.
             */
            private String tip;
            /**
             * Shuffled in place by WordKey's constructor, so this same list comes back reordered
             * from getList. Voice2CnFragment splits each entry on "_" and shows part 0.
             */
            private List<String> list;

            public void setMod(String mod) {
                this.mod = mod;
            }

            public void setQuest(String quest) {
                this.quest = quest;
            }

            public void setTip(String tip) {
                this.tip = tip;
            }

            public void setList(List<String> list) {
                this.list = list;
            }

            public String getMod() {
                return mod;
            }

            public String getQuest() {
                return quest;
            }

            public String getTip() {
                return tip;
            }

            public List<String> getList() {
                return list;
            }
        }
    }
}
