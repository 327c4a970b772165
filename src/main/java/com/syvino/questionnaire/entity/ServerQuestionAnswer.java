/*
 * Holds one answer record: two long ids, an int question type and five strings (content, option,
 * remark, answer_res, answer_file). writeToParcel flattens these in declaration order. The Parcel
 * constructor, used by CREATOR, and readFromParcel both read that exact sequence back, so all
 * three must change together when a field is added, removed or reordered.
 */
package com.syvino.questionnaire.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ServerQuestionAnswer implements Parcelable {
    private long id;
    private long q_id;
    private int q_type;
    private String content;
    private String option;
    private String remark;
    private String answer_res;
    private String answer_file;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getQ_id() {
        return q_id;
    }

    public void setQ_id(long q_id) {
        this.q_id = q_id;
    }

    public int getQ_type() {
        return q_type;
    }

    public void setQ_type(int q_type) {
        this.q_type = q_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAnswer_res() {
        return answer_res;
    }

    public void setAnswer_res(String answer_res) {
        this.answer_res = answer_res;
    }

    public String getAnswer_file() {
        return answer_file;
    }

    public void setAnswer_file(String answer_file) {
        this.answer_file = answer_file;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is id, q_id, q_type, then the five strings. id and q_id are both longs, so
        // swapping them on one side only would exchange the two ids with no error. writeString
        // accepts null, so null strings come back as null.
        dest.writeLong(this.id);
        dest.writeLong(this.q_id);
        dest.writeInt(this.q_type);
        dest.writeString(this.content);
        dest.writeString(this.option);
        dest.writeString(this.remark);
        dest.writeString(this.answer_res);
        dest.writeString(this.answer_file);
    }

    /**
     * Overwrites every field of this existing instance; it reads the same sequence as the
     * constructor below.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readLong();
        this.q_id = source.readLong();
        this.q_type = source.readInt();
        this.content = source.readString();
        this.option = source.readString();
        this.remark = source.readString();
        this.answer_res = source.readString();
        this.answer_file = source.readString();
    }

    public ServerQuestionAnswer() {
    }

    /**
     * Reached only through CREATOR.createFromParcel; the Parcel must be positioned at data written
     * by writeToParcel.
     */
    protected ServerQuestionAnswer(Parcel in) {
        this.id = in.readLong();
        this.q_id = in.readLong();
        this.q_type = in.readInt();
        this.content = in.readString();
        this.option = in.readString();
        this.remark = in.readString();
        this.answer_res = in.readString();
        this.answer_file = in.readString();
    }

    /**
     * The platform uses this to rebuild instances and arrays when the object is read from a Bundle
     * or Intent.
     */
    public static final Parcelable.Creator<ServerQuestionAnswer> CREATOR = new Parcelable.Creator<ServerQuestionAnswer>() {
        @Override
        public ServerQuestionAnswer createFromParcel(Parcel source) {
            return new ServerQuestionAnswer(source);
        }

        @Override
        public ServerQuestionAnswer[] newArray(int size) {
            return new ServerQuestionAnswer[size];
        }
    };
}
