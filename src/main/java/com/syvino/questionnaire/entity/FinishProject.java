/*
 * Carries a status, a title and a count for one project and moves them across a Parcel.
 * writeToParcel, readFromParcel and the Parcel constructor all use the sequence int status, String
 * title, int num. CREATOR creates new instances through that constructor.
 */
package com.syvino.questionnaire.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FinishProject implements Parcelable {
    private int status;
    private String title;
    private int num;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both status and num are ints, so reordering the writes without the reads would silently
        // swap their values rather than fail.
        dest.writeInt(this.status);
        dest.writeString(this.title);
        dest.writeInt(this.num);
    }

    /**
     * Refills this existing object from a Parcel positioned at data written by writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.status = source.readInt();
        this.title = source.readString();
        this.num = source.readInt();
    }

    public FinishProject() {
    }

    protected FinishProject(Parcel in) {
        this.status = in.readInt();
        this.title = in.readString();
        this.num = in.readInt();
    }

    public static final Parcelable.Creator<FinishProject> CREATOR = new Parcelable.Creator<FinishProject>() {
        @Override
        public FinishProject createFromParcel(Parcel source) {
            return new FinishProject(source);
        }

        @Override
        public FinishProject[] newArray(int size) {
            return new FinishProject[size];
        }
    };
}
