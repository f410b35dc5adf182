/*
 * Carries one vote question and its answers between screens through Android's Parcelable
 * mechanism: writeToParcel writes the question and then the answer list, and the protected
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.branovia.m.sat.constant.course.broadcast;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A vote question and its answers in order, passed from the live room to DirectseedingVoteAty as
 * an intent extra.
 */
public class DirectseedingVoteInfo implements Parcelable {
    private String question;
    private List<String> answer;

    public DirectseedingVoteInfo() {
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them; swapping either side would
     * read the list's data as the question.
     */
    protected DirectseedingVoteInfo(Parcel in) {
        question = in.readString();
        answer = in.createStringArrayList();
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public List<String> getAnswer() {
        return answer;
    }

    public void setAnswer(List<String> answer) {
        this.answer = answer;
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(question);
        dest.writeStringList(answer);
    }

    /**
     * Parcelable requires this static field; the system finds it by name to rebuild the object
     * from an intent extra.
     */
    public static final Creator<DirectseedingVoteInfo> CREATOR = new Creator<DirectseedingVoteInfo>() {
        @Override
        public DirectseedingVoteInfo createFromParcel(Parcel in) {
            return new DirectseedingVoteInfo(in);
        }

        @Override
        public DirectseedingVoteInfo[] newArray(int size) {
            return new DirectseedingVoteInfo[size];
        }
    };
}
