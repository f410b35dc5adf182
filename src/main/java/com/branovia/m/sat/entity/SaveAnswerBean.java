/*
 * Collects a test's answers, built through the no-argument constructor and setters. It moves
 * between screens as a Parcel. The Parcel constructor and writeToParcel must handle the five ints
 * and then the typed list in the same order. ListBean repeats that pattern for each answer, and
 * the outer list is rebuilt through ListBean.CREATOR.
 */
package com.branovia.m.sat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The answers of one lesson or level test. It travels between screens as the "SaveAnswerBean"
 * extra and is sent as Gson JSON in the data field of sat/saveanswer. Times are in seconds.
 */
public class SaveAnswerBean implements Parcelable {
    private int courseid;
    private int lessonid;
    private int stoptime;
    private int settime;
    private int mytime;
    private List<ListBean> list;

    /**
     * Used when a screen builds the bean field by field; list stays null until setList is called.
     */
    public SaveAnswerBean() {
    }

    /**
     * Order must match writeToParcel: courseid, lessonid, stoptime, settime, mytime, then the
     * list. A mismatch would silently shift values, for example settime landing in stoptime.
     */
    protected SaveAnswerBean(Parcel in) {
        courseid = in.readInt();
        lessonid = in.readInt();
        stoptime = in.readInt();
        settime = in.readInt();
        mytime = in.readInt();
        // If the writer passed a null list, writeTypedList marks it and createTypedArrayList
        // returns null, so list can still be null after a round trip.
        list = in.createTypedArrayList(ListBean.CREATOR);
    }

    public static final Creator<SaveAnswerBean> CREATOR = new Creator<SaveAnswerBean>() {
        @Override
        public SaveAnswerBean createFromParcel(Parcel in) {
            return new SaveAnswerBean(in);
        }

        @Override
        public SaveAnswerBean[] newArray(int size) {
            return new SaveAnswerBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(courseid);
        dest.writeInt(lessonid);
        dest.writeInt(stoptime);
        dest.writeInt(settime);
        dest.writeInt(mytime);
        // Calls each ListBean's writeToParcel in turn, so element order is kept.
        dest.writeTypedList(list);
    }

    public int getCourseid() {
        return courseid;
    }

    public void setCourseid(int courseid) {
        this.courseid = courseid;
    }

    public int getLessonid() {
        return lessonid;
    }

    public void setLessonid(int lessonid) {
        this.lessonid = lessonid;
    }

    public int getStoptime() {
        return stoptime;
    }

    public void setStoptime(int stoptime) {
        this.stoptime = stoptime;
    }

    public int getSettime() {
        return settime;
    }

    public void setSettime(int settime) {
        this.settime = settime;
    }

    public int getMytime() {
        return mytime;
    }

    public void setMytime(int mytime) {
        this.mytime = mytime;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show up
     * here and in any Parcel written afterwards.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One answered question: the chosen answer id (0 when unanswered) and the right answer id.
     */
    public static class ListBean implements Parcelable {
        private int questionid;
        private int mysanswer;
        private int correct;
        private String category;
        private String type;

        public ListBean() {
        }

        /**
         * Reads follow writeToParcel below: questionid, mysanswer, correct, category, type.
         */
        protected ListBean(Parcel in) {
            questionid = in.readInt();
            mysanswer = in.readInt();
            correct = in.readInt();
            // readString and writeString carry null through, so an unset category or type stays
            // null.
            category = in.readString();
            type = in.readString();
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
            dest.writeInt(questionid);
            dest.writeInt(mysanswer);
            dest.writeInt(correct);
            dest.writeString(category);
            dest.writeString(type);
        }

        public int getQuestionid() {
            return questionid;
        }

        public void setQuestionid(int questionid) {
            this.questionid = questionid;
        }

        public int getMysanswer() {
            return mysanswer;
        }

        public void setMysanswer(int mysanswer) {
            this.mysanswer = mysanswer;
        }

        public int getCorrect() {
            return correct;
        }

        public void setCorrect(int correct) {
            this.correct = correct;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
