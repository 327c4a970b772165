/*
 * Carries one question and its answer both as a Room row and between Android components as a
 * Parcelable. Room builds rows through the public no-argument constructor and the setters; the
 * Parcel constructor is marked @Ignore so Room does not consider it. writeToParcel and that
 * constructor must keep the same field order, and a new field has to be added to both, while a new
 * persisted field also changes the table.
 */
package com.syvino.questionnaire.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;

/**
 * One question of a questionnaire with the answer given to it. Also the row of table "question",
 * keyed by question, survey and user survey, that keeps answers until upload.
 */
@Entity(tableName = "question", primaryKeys = {"id", "s_id", "us_id"})
public class Question implements Parcelable {
    // id alone is not unique: the same question id can be stored once for each pair of s_id and
    // us_id.
    private long id;
    private long s_id;//问卷id
    private long us_id;//用户问卷id
    private int type;//1-10
    private String content;
    // Kept as one string so Room can store it without a type converter; callers decode it
    // themselves.
    private String option;//选项json
    private int is_must;
    private String answer;
    private String answer_file;//AnswerFile的json

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getS_id() {
        return s_id;
    }

    public void setS_id(long s_id) {
        this.s_id = s_id;
    }

    public long getUs_id() {
        return us_id;
    }

    public void setUs_id(long us_id) {
        this.us_id = us_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public int getIs_must() {
        return is_must;
    }

    public void setIs_must(int is_must) {
        this.is_must = is_must;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswer_file() {
        return answer_file;
    }

    public void setAnswer_file(String answer_file) {
        this.answer_file = answer_file;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Three longs, int, two strings, int, two strings. The Parcel constructor reads them in
        // the same order.
        dest.writeLong(this.id);
        dest.writeLong(this.s_id);
        dest.writeLong(this.us_id);
        dest.writeInt(this.type);
        dest.writeString(this.content);
        dest.writeString(this.option);
        dest.writeInt(this.is_must);
        dest.writeString(this.answer);
        dest.writeString(this.answer_file);
    }

    // Room needs this public no-argument constructor to create rows.
    public Question() {
    }

    @Ignore
    protected Question(Parcel in) {
        this.id = in.readLong();
        this.s_id = in.readLong();
        this.us_id = in.readLong();
        this.type = in.readInt();
        this.content = in.readString();
        this.option = in.readString();
        this.is_must = in.readInt();
        this.answer = in.readString();
        this.answer_file = in.readString();
    }

    // Android looks up a public static final field named CREATOR to rebuild the object, so neither
    // the name nor the modifiers may change.
    public static final Parcelable.Creator<Question> CREATOR = new Parcelable.Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel source) {
            return new Question(source);
        }

        @Override
        public Question[] newArray(int size) {
            // Returns an array of nulls; the platform fills it.
            return new Question[size];
        }
    };
}
