/*
 * Describes one questionnaire assignment and serves both as the Room row kept until upload and as
 * a Parcelable passed between screens. Room fills rows through the public no-argument constructor
 * and setters, while the @Ignore Parcel constructor restores the same ten fields in the order
 * writeToParcel emits them. Locations are stored as text, not as nested objects, so the table
 * needs no type converters and readers must decode them. Any added field has to appear in
 * writeToParcel, in the Parcel constructor at the same position, and in the table.
 */
package com.syvino.questionnaire.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One questionnaire to answer. Also the row of table "project" that keeps a finished
 * questionnaire until it is uploaded (status 1 waits for upload).
 */
@Entity(tableName = "project")
public class TodoProject implements Parcelable {
    @PrimaryKey
    private long id;//用户问卷id，作为us_id提交
    /**
     * Keeps the survey id next to the user survey id so stored questions can be matched to this
     * row.
     */
    private long s_id;//问卷id
    private String title;
    private String code;
    private String description;
    private String location;//ServerLocation的json
    /**
     * Held as text, not a number, so an empty or null value stays distinct from zero.
     */
    private String max_gap;//距离限制（米），空为不限制
    /**
     * Filled while answering, separate from location, which comes with the questionnaire.
     */
    private String myLocation;//作答时定位的ServerLocation json
    private String wholeRecordPath;//全程录音文件路径
    /**
     * Defaults to 0 for a fresh object and is copied into the parcel as the last int.
     */
    private int status;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getMax_gap() {
        return max_gap;
    }

    public void setMax_gap(String max_gap) {
        this.max_gap = max_gap;
    }

    public String getMyLocation() {
        return myLocation;
    }

    public void setMyLocation(String myLocation) {
        this.myLocation = myLocation;
    }

    public String getWholeRecordPath() {
        return wholeRecordPath;
    }

    public void setWholeRecordPath(String wholeRecordPath) {
        this.wholeRecordPath = wholeRecordPath;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        // Zero because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Two longs, six strings, one int. The Parcel constructor reads them in the same order.
        dest.writeLong(this.id);
        dest.writeLong(this.s_id);
        dest.writeString(this.title);
        dest.writeString(this.code);
        dest.writeString(this.description);
        dest.writeString(this.location);
        dest.writeString(this.max_gap);
        dest.writeString(this.myLocation);
        dest.writeString(this.wholeRecordPath);
        dest.writeInt(this.status);
    }

    /**
     * Room uses this constructor and the setters; removing it would break row loading.
     */
    public TodoProject() {
    }

    @Ignore
    protected TodoProject(Parcel in) {
        this.id = in.readLong();
        this.s_id = in.readLong();
        this.title = in.readString();
        this.code = in.readString();
        this.description = in.readString();
        this.location = in.readString();
        this.max_gap = in.readString();
        this.myLocation = in.readString();
        this.wholeRecordPath = in.readString();
        this.status = in.readInt();
    }

    /**
     * Must stay public static final and named CREATOR, or unparceling fails at runtime.
     */
    public static final Parcelable.Creator<TodoProject> CREATOR = new Parcelable.Creator<TodoProject>() {
        @Override
        public TodoProject createFromParcel(Parcel source) {
            return new TodoProject(source);
        }

        @Override
        public TodoProject[] newArray(int size) {
            // Elements start as null and are filled by the platform.
            return new TodoProject[size];
        }
    };
}
