/*
 * Holds the signed-in account's profile as plain fields, each with a getter and a setter, and lets
 * Android carry it between screens as a Parcelable. writeToParcel and the Parcel constructor must
 * agree field for field, because a Parcel keeps only positions and no names. CREATOR is the entry
 * point Android uses to rebuild the object from that stream. The setters only assign, so bound
 * views see a change only after notifyChange is called.
 */
package com.syvino.questionnaire.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

/**
 * Logged-in user. Observable so an edit screen can call notifyChange after changing a field, and
 * Serializable so it can be kept in preferences under "user".
 */
public class User extends BaseObservable implements Parcelable, Serializable {
    private long id;
    private String user_nickname;
    private String mobile;
    private String realname;
    private String idcard;
    private int is_realname;
    private String avatar;
    private int sex;//1男 2女 0未知
    private long birthday;//秒
    private String address;
    private String company;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public int getIs_realname() {
        return is_realname;
    }

    public void setIs_realname(int is_realname) {
        this.is_realname = is_realname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    @Override
    public int describeContents() {
        // 0 means the flattened object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor below reads the fields back in this same order.
        dest.writeLong(this.id);
        // writeString accepts null, and the matching readString gives null back, so unset text
        // fields survive the round trip.
        dest.writeString(this.user_nickname);
        dest.writeString(this.mobile);
        dest.writeString(this.realname);
        dest.writeString(this.idcard);
        dest.writeInt(this.is_realname);
        dest.writeString(this.avatar);
        dest.writeInt(this.sex);
        dest.writeLong(this.birthday);
        dest.writeString(this.address);
        dest.writeString(this.company);
    }

    /**
     * Leaves every number at 0 and every text field null until the setters fill them.
     */
    public User() {
    }

    /**
     * Each read must match the type and position of the write in writeToParcel. Reading an int
     * where a long was written, or swapping two strings, shifts every later field.
     */
    protected User(Parcel in) {
        this.id = in.readLong();
        this.user_nickname = in.readString();
        this.mobile = in.readString();
        this.realname = in.readString();
        this.idcard = in.readString();
        this.is_realname = in.readInt();
        this.avatar = in.readString();
        this.sex = in.readInt();
        this.birthday = in.readLong();
        this.address = in.readString();
        this.company = in.readString();
    }

    /**
     * Android calls createFromParcel with a Parcel already positioned at this object's data, for
     * example when a User put into an Intent extra is read back.
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
