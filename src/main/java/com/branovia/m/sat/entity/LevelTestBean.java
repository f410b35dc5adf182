/*
 * Holds a level test reply as a Parcelable tree seven levels deep, so that it can be passed whole
 * between screens. The levels are the test, its DataBean and its parts. Under each part sit
 * word-quiz questions with their options, and a reading with its question groups, questions and
 * options. Every type reads its fields in its Parcel constructor in the same order its
 * writeToParcel writes them, with nested objects rebuilt through their CREATOR or class loader.
 * Nothing here checks or computes a value; getters return the stored references, and ints that a
 * reply leaves out stay 0.
 */
package com.branovia.m.sat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of a level test's url: the intro page (image, title, panel lines, button text) and the test
 * parts. A part holds a word quiz (list) and a reading (answer: its text and question groups).
 * It travels between LevelTestActivity, LevelTestStartActivity and LessonLevelActivity as the
 * "LevelTestBean" extra.
 */
public class LevelTestBean implements Parcelable {
    /**
     * Written first and read first, before data.
     */
    private String e;
    private DataBean data;

    protected LevelTestBean(Parcel in) {
        e = in.readString();
        // DataBean's class loader lets readParcelable find DataBean's CREATOR; a data written as
        // null comes back as null.
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * Rebuilds the whole tree when the extra is read, with each nested level rebuilt in turn by
     * its own CREATOR.
     */
    public static final Creator<LevelTestBean> CREATOR = new Creator<LevelTestBean>() {
        @Override
        public LevelTestBean createFromParcel(Parcel in) {
            return new LevelTestBean(in);
        }

        @Override
        public LevelTestBean[] newArray(int size) {
            return new LevelTestBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 at every level of this tree, because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the constructor: e, then data. Swapping one side alone would make
        // readString consume the bytes that data wrote.
        dest.writeString(e);
        dest.writeParcelable(data, flags);
    }

    public String getE() {
        return e;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The intro page and the test parts. courseid is a decimal string; lessonid a number.
     */
    public static class DataBean implements Parcelable {
        private String img;
        private String title;
        /**
         * Intro lines, written with writeStringList and read with createStringArrayList; a null
         * list stays null through the Parcel.
         */
        private List<String> panel;
        private String annex;
        private String btntext;
        /**
         * courseid travels as text, so a caller that needs it as a number must parse it, for
         * example "12" to 12.
         */
        private String courseid;
        /**
         * lessonid is already an int and goes through writeInt/readInt; a reply without it reads
         * as 0.
         */
        private int lessonid;
        private String category;
        private List<ListBeanXXX> list;

        /**
         * Nine reads in the order writeToParcel uses: img, title, the panel list, annex, btntext,
         * courseid, lessonid as an int, category, then the parts. Adding a field on one side only
         * misreads every field after it.
         */
        protected DataBean(Parcel in) {
            img = in.readString();
            title = in.readString();
            panel = in.createStringArrayList();
            annex = in.readString();
            btntext = in.readString();
            courseid = in.readString();
            lessonid = in.readInt();
            category = in.readString();
            // Typed list: elements are read with ListBeanXXX.CREATOR and no class names are
            // stored; a list written as null returns null.
            list = in.createTypedArrayList(ListBeanXXX.CREATOR);
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(img);
            dest.writeString(title);
            dest.writeStringList(panel);
            dest.writeString(annex);
            dest.writeString(btntext);
            dest.writeString(courseid);
            dest.writeInt(lessonid);
            dest.writeString(category);
            // writeTypedList calls each part's writeToParcel, so the whole quiz and reading tree
            // below is written from here.
            dest.writeTypedList(list);
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getPanel() {
            return panel;
        }

        public String getAnnex() {
            return annex;
        }

        public String getBtntext() {
            return btntext;
        }

        public String getCourseid() {
            return courseid;
        }

        public int getLessonid() {
            return lessonid;
        }

        public String getCategory() {
            return category;
        }

        public List<ListBeanXXX> getList() {
            return list;
        }

        /**
         * One test part: its heading (text, timu), the word quiz (total, savetype, list) and the
         * reading (answer).
         */
        public static class ListBeanXXX implements Parcelable {
            private String text;
            private String timu;
            /**
             * An int, so a missing key gives 0; nothing here compares it with list.size().
             */
            private int total;
            private String savetype;
            private List<ListBeanXX> list;
            /**
             * Null when the reply leaves it out; writeParcelable writes a null marker and
             * readParcelable returns null for it, so null survives the Parcel.
             */
            private AnswerBeanX answer;

            /**
             * Reads text, timu, total, savetype, list, answer, the same order writeToParcel uses.
             */
            protected ListBeanXXX(Parcel in) {
                text = in.readString();
                timu = in.readString();
                total = in.readInt();
                savetype = in.readString();
                list = in.createTypedArrayList(ListBeanXX.CREATOR);
                // The class loader is needed because writeParcelable stores answer's class name
                // and readParcelable looks it up by that name.
                answer = in.readParcelable(AnswerBeanX.class.getClassLoader());
            }

            public static final Creator<ListBeanXXX> CREATOR = new Creator<ListBeanXXX>() {
                @Override
                public ListBeanXXX createFromParcel(Parcel in) {
                    return new ListBeanXXX(in);
                }

                @Override
                public ListBeanXXX[] newArray(int size) {
                    return new ListBeanXXX[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(text);
                dest.writeString(timu);
                dest.writeInt(total);
                dest.writeString(savetype);
                dest.writeTypedList(list);
                // Unlike the typed list above, this writes answer's class name before its fields,
                // which is why the constructor needs a class loader here.
                dest.writeParcelable(answer, flags);
            }

            public String getText() {
                return text;
            }

            public String getTimu() {
                return timu;
            }

            public int getTotal() {
                return total;
            }

            public String getSavetype() {
                return savetype;
            }

            /**
             * Returns the stored list itself, so changes made through it also change what
             * writeToParcel writes later.
             */
            public List<ListBeanXX> getList() {
                return list;
            }

            public AnswerBeanX getAnswer() {
                return answer;
            }

            /**
             * The reading: its title, text (HTML), full analysis (HTML) and question groups.
             */
            public static class AnswerBeanX implements Parcelable {
                private String title;
                private String contents;
                private String fullanaly;
                private List<ListBeanX> list;

                /**
                 * Reads title, contents, fullanaly, then the groups, in the same order
                 * writeToParcel writes them.
                 */
                protected AnswerBeanX(Parcel in) {
                    title = in.readString();
                    contents = in.readString();
                    fullanaly = in.readString();
                    // Null stays null here, as with every typed list in this tree.
                    list = in.createTypedArrayList(ListBeanX.CREATOR);
                }

                public static final Creator<AnswerBeanX> CREATOR = new Creator<AnswerBeanX>() {
                    @Override
                    public AnswerBeanX createFromParcel(Parcel in) {
                        return new AnswerBeanX(in);
                    }

                    @Override
                    public AnswerBeanX[] newArray(int size) {
                        return new AnswerBeanX[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(title);
                    dest.writeString(contents);
                    dest.writeString(fullanaly);
                    dest.writeTypedList(list);
                }

                public String getTitle() {
                    return title;
                }

                public String getContents() {
                    return contents;
                }

                public String getFullanaly() {
                    return fullanaly;
                }

                public List<ListBeanX> getList() {
                    return list;
                }

                /**
                 * A question group of the reading: its heading (category, intro), the type sent
                 * with each answer, and its questions.
                 */
                public static class ListBeanX implements Parcelable {
                    private String category;
                    private String intro;
                    private String type;
                    private List<ListBean> list;

                    /**
                     * Reads category, intro, type, then list, the order writeToParcel writes.
                     */
                    protected ListBeanX(Parcel in) {
                        category = in.readString();
                        intro = in.readString();
                        type = in.readString();
                        list = in.createTypedArrayList(ListBean.CREATOR);
                    }

                    public static final Creator<ListBeanX> CREATOR = new Creator<ListBeanX>() {
                        @Override
                        public ListBeanX createFromParcel(Parcel in) {
                            return new ListBeanX(in);
                        }

                        @Override
                        public ListBeanX[] newArray(int size) {
                            return new ListBeanX[size];
                        }
                    };

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(category);
                        dest.writeString(intro);
                        dest.writeString(type);
                        dest.writeTypedList(list);
                    }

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
                     * One reading question. correct is the index (as a string) of the right
                     * answer in answer.
                     */
                    public static class ListBean implements Parcelable {
                        /**
                         * Written as an int, so a question without an id reads 0.
                         */
                        private int id;
                        private String question;
                        /**
                         * To find the right option, parse this and index answer: "2" with four
                         * options gives answer.get(2), the third one. A null value makes
                         * Integer.parseInt throw NumberFormatException, and a number past the last
                         * option throws IndexOutOfBoundsException.
                         */
                        private String correct;
                        private String analysis;
                        private List<AnswerBean> answer;

                        /**
                         * Order is id as an int, then question, correct, analysis, then the
                         * options, the same as writeToParcel; reading an int where a string was
                         * written garbles every later field.
                         */
                        protected ListBean(Parcel in) {
                            id = in.readInt();
                            question = in.readString();
                            correct = in.readString();
                            analysis = in.readString();
                            answer = in.createTypedArrayList(AnswerBean.CREATOR);
                        }

                        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                            @Override
                            public ListBean createFromParcel(Parcel in) {
                                return new ListBean(in);
                            }

                            @Override
                            public ListBean[] newArray(int size) {
                                return new ListBean[size];
                            }
                        };

                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        @Override
                        public void writeToParcel(Parcel dest, int flags) {
                            dest.writeInt(id);
                            dest.writeString(question);
                            dest.writeString(correct);
                            dest.writeString(analysis);
                            dest.writeTypedList(answer);
                        }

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

                        /**
                         * One option of a reading question.
                         */
                        public static class AnswerBean implements Parcelable {
                            private int id;
                            private String answer;

                            /**
                             * id before answer, matching writeToParcel below.
                             */
                            protected AnswerBean(Parcel in) {
                                id = in.readInt();
                                answer = in.readString();
                            }

                            public static final Creator<AnswerBean> CREATOR = new Creator<AnswerBean>() {
                                @Override
                                public AnswerBean createFromParcel(Parcel in) {
                                    return new AnswerBean(in);
                                }

                                @Override
                                public AnswerBean[] newArray(int size) {
                                    return new AnswerBean[size];
                                }
                            };

                            @Override
                            public int describeContents() {
                                return 0;
                            }

                            @Override
                            public void writeToParcel(Parcel dest, int flags) {
                                dest.writeInt(id);
                                dest.writeString(answer);
                            }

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

            /**
             * One word-quiz question. correct is the index (as a string) of the right answer in
             * answer.
             */
            public static class ListBeanXX implements Parcelable {
                /**
                 * Same fields as the reading question except analysis, so the two do not share a
                 * Parcel layout: this one writes four fields and the reading question writes five.
                 */
                private int id;
                private String question;
                /**
                 * Same rule as in reading questions: parse it, then index answer, so "0" picks the
                 * first option.
                 */
                private String correct;
                private List<AnswerBeanXX> answer;

                /**
                 * Reads id, question, correct, then the options, in write order.
                 */
                protected ListBeanXX(Parcel in) {
                    id = in.readInt();
                    question = in.readString();
                    correct = in.readString();
                    answer = in.createTypedArrayList(AnswerBeanXX.CREATOR);
                }

                public static final Creator<ListBeanXX> CREATOR = new Creator<ListBeanXX>() {
                    @Override
                    public ListBeanXX createFromParcel(Parcel in) {
                        return new ListBeanXX(in);
                    }

                    @Override
                    public ListBeanXX[] newArray(int size) {
                        return new ListBeanXX[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(id);
                    dest.writeString(question);
                    dest.writeString(correct);
                    dest.writeTypedList(answer);
                }

                public int getId() {
                    return id;
                }

                public String getQuestion() {
                    return question;
                }

                public String getCorrect() {
                    return correct;
                }

                public List<AnswerBeanXX> getAnswer() {
                    return answer;
                }

                /**
                 * One option of a word-quiz question.
                 */
                public static class AnswerBeanXX implements Parcelable {
                    /**
                     * Same layout as AnswerBean, an int id and then the text, but a separate type
                     * with its own CREATOR, so option lists of the two question kinds cannot be
                     * read with each other's CREATOR.
                     */
                    private int id;
                    private String answer;

                    protected AnswerBeanXX(Parcel in) {
                        id = in.readInt();
                        answer = in.readString();
                    }

                    public static final Creator<AnswerBeanXX> CREATOR = new Creator<AnswerBeanXX>() {
                        @Override
                        public AnswerBeanXX createFromParcel(Parcel in) {
                            return new AnswerBeanXX(in);
                        }

                        @Override
                        public AnswerBeanXX[] newArray(int size) {
                            return new AnswerBeanXX[size];
                        }
                    };

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        // id before answer, matching the constructor.
                        dest.writeInt(id);
                        dest.writeString(answer);
                    }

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
}
