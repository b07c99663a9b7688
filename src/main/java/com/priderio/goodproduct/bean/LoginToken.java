/*
 * Carries the login token and the push alias returned at sign-in, as a Parcelable so it can be
 * written into a Parcel and rebuilt on the other side.
 */
package com.priderio.goodproduct.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginToken implements Parcelable {


    /**
     * Android rebuilds instances through CREATOR, which hands each Parcel to the protected
     * constructor.
     */
    public static final Creator<LoginToken> CREATOR = new Creator<LoginToken>() {
        @Override
        public LoginToken createFromParcel(Parcel in) {
            return new LoginToken(in);
        }

        @Override
        public LoginToken[] newArray(int size) {
            return new LoginToken[size];
        }
    };

    /*	登录 ，数据结构Json
    *
    token：token
    push_alias：用户极光推送唯一别名
    */
    private String token="";
    private String push_alias="";

    /**
     * Reads the fields in the same order writeToParcel writes them, token then alias; reordering
     * either side swaps the values. A null written out comes back null, replacing the empty-string
     * defaults.
     */
    protected LoginToken(Parcel in) {
        token = in.readString();
        push_alias = in.readString();
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPush_alias() {
        return push_alias;
    }

    public void setPush_alias(String push_alias) {
        this.push_alias = push_alias;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(push_alias);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
