/*
 * Holds three lists of file references for an answer (audio, video and picture) and counts them
 * together. It writes the lists to a Parcel in the order audio, video, picture. The Parcel
 * constructor, which CREATOR calls, and readFromParcel read them back in that same order.
 */
package com.syvino.questionnaire.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AnswerFile implements Parcelable {
    /**
     * Each list starts empty, so getSize works on a new instance; any list passed to a setter must
     * be non-null for getSize to work.
     */
    private List<String> audio = new ArrayList<>();
    private List<String> video = new ArrayList<>();
    private List<String> picture = new ArrayList<>();

    public List<String> getAudio() {
        return audio;
    }

    public void setAudio(List<String> audio) {
        this.audio = audio;
    }

    public List<String> getVideo() {
        return video;
    }

    public void setVideo(List<String> video) {
        this.video = video;
    }

    public List<String> getPicture() {
        return picture;
    }

    public void setPicture(List<String> picture) {
        this.picture = picture;
    }

    /**
     * Adds the three list sizes; for example, 2 pictures, 1 audio and 0 video gives 3.
     */
    public int getSize() {
        return picture.size() + audio.size() + video.size();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores no field names, so this order must match both readers below; swapping
        // two lines would put, say, video paths into audio.
        dest.writeStringList(this.audio);
        dest.writeStringList(this.video);
        dest.writeStringList(this.picture);
    }

    public void readFromParcel(Parcel source) {
        this.audio = source.createStringArrayList();
        this.video = source.createStringArrayList();
        this.picture = source.createStringArrayList();
    }

    public AnswerFile() {
    }

    /**
     * Used by CREATOR; it does the same reads as readFromParcel but builds a new object instead of
     * refilling one.
     */
    protected AnswerFile(Parcel in) {
        this.audio = in.createStringArrayList();
        this.video = in.createStringArrayList();
        this.picture = in.createStringArrayList();
    }

    public static final Parcelable.Creator<AnswerFile> CREATOR = new Parcelable.Creator<AnswerFile>() {
        @Override
        public AnswerFile createFromParcel(Parcel source) {
            return new AnswerFile(source);
        }

        @Override
        public AnswerFile[] newArray(int size) {
            return new AnswerFile[size];
        }
    };
}
