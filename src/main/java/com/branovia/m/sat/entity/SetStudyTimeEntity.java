/*
 * Models one lesson's reply as nested beans. DataBean holds the timing and lesson fields plus an
 * ExerciseBean and a WordlistBean. Exercises nest three levels: group (ListBeanX), question
 * (ListBean), answer option (AnswerBean). The word list holds ListBeanXX entries.
 * ListBeanXX.setActive is the only setter, so a screen can mark a word in the shared instance, and
 * every other holder of that instance sees the change without a reload.
 */
package com.branovia.m.sat.entity;

import java.util.List;

/**
 * Reply of a lesson's study-time url: the time settings, the lesson text, its exercise groups and
 * its key-word list. SetStudyTimeActivity loads it and posts it on the rxBus, where
 * KeyWordActivity and LessonActivity read it.
 */
public class SetStudyTimeEntity {
    private String e;
    private DataBean data;

    public String getE() {
        return e;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** Suggested time in seconds. */
        private int dtime;
        /** Best time so far in seconds; 0 when there is none. */
        private int mytime;
        /**
         * Kept as received text, unlike the int dtime and mytime beside it.
         */
        private String timesuggest;
        /**
         * courseid and lessonid are Strings here, but SaveAnswerBean stores them as ints. Copying
         * them over needs a conversion such as Integer.parseInt, which throws
         * NumberFormatException on an empty or non-numeric value.
         */
        private String courseid;
        private String lessonid;
        private String lessontype;
        private String lessonnum;
        private String lessontitle;
        private String contents;
        private String category;
        private String fullanaly;
        private ExerciseBean exercise;
        private WordlistBean wordlist;

        /**
         * A missing key leaves the int at 0, the same as an explicit zero.
         */
        public int getDtime() {
            return dtime;
        }

        /**
         * A missing key also yields 0, which cannot be told apart from having no best time.
         */
        public int getMytime() {
            return mytime;
        }

        public String getTimesuggest() {
            return timesuggest;
        }

        public String getCourseid() {
            return courseid;
        }

        public String getLessonid() {
            return lessonid;
        }

        public String getLessontype() {
            return lessontype;
        }

        public String getLessonnum() {
            return lessonnum;
        }

        public String getLessontitle() {
            return lessontitle;
        }

        public String getContents() {
            return contents;
        }

        public String getCategory() {
            return category;
        }

        public String getFullanaly() {
            return fullanaly;
        }

        public ExerciseBean getExercise() {
            return exercise;
        }

        public WordlistBean getWordlist() {
            return wordlist;
        }

        public static class ExerciseBean {
            private String title;
            /**
             * Null when the reply has no list key, so it needs a check before iteration.
             */
            private List<ListBeanX> list;

            public String getTitle() {
                return title;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            /**
             * One group of questions.
             */
            public static class ListBeanX {
                private String category;
                private String intro;
                private String type;
                private List<ListBean> list;

                public String getCategory() {
                    return category;
                }

                public String getIntro() {
                    return intro;
                }

                public String getType() {
                    return type;
                }

                public List<ListBean> getList() {
                    return list;
                }

                /**
                 * One question; correct is the index of the right entry in answer.
                 */
                public static class ListBean {
                    /**
                     * An int, the same type as SaveAnswerBean.ListBean.questionid, so it can be
                     * copied across directly.
                     */
                    private int id;
                    private String question;
                    /**
                     * A String here, while SaveAnswerBean.ListBean.correct is an int, so it must
                     * be parsed before it is stored there or used to pick an entry of answer.
                     */
                    private String correct;
                    private String analysis;
                    private List<AnswerBean> answer;

                    public int getId() {
                        return id;
                    }

                    public String getQuestion() {
                        return question;
                    }

                    public String getCorrect() {
                        return correct;
                    }

                    public String getAnalysis() {
                        return analysis;
                    }

                    public List<AnswerBean> getAnswer() {
                        return answer;
                    }

                    public static class AnswerBean {
                        /**
                         * Option id as an int. SaveAnswerBean records the chosen one in mysanswer,
                         * where 0 means unanswered, so a real option should not use id 0.
                         */
                        private int id;
                        private String answer;

                        public int getId() {
                            return id;
                        }

                        public String getAnswer() {
                            return answer;
                        }
                    }
                }
            }
        }

        public static class WordlistBean {
            private String title;
            private String annex;
            private List<ListBeanXX> list;

            public String getTitle() {
                return title;
            }

            public String getAnnex() {
                return annex;
            }

            public List<ListBeanXX> getList() {
                return list;
            }

            /**
             * One key word; active 1 means it is already in the word book.
             */
            public static class ListBeanXX {
                private String id;
                private String word;
                private String intro;
                /**
                 * An int flag, so a missing key reads as 0, meaning not in the word book.
                 */
                private int active;

                public String getId() {
                    return id;
                }

                public String getWord() {
                    return word;
                }

                public String getIntro() {
                    return intro;
                }

                public int getActive() {
                    return active;
                }

                /**
                 * Changes the instance in place. Screens sharing this object through the bus see
                 * the new value, but nothing here sends it back to the server.
                 */
                public void setActive(int active) {
                    this.active = active;
                }
            }
        }
    }
}
