/*
 * One comment on a share: who sent it, whom it replies to, when, the text, an integer talent flag
 * and the like state. The public constructor builds a fresh comment with no likes, and the
 * protected one rebuilds it from a Parcel in exactly the order writeToParcel writes the fields.
 * getFrom_name picks a display name through the current Account, while isKol and isVerified read
 * got_talent.
 */
package com.renrilio.goskibase.basebean.share;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.renrilio.goskibase.basebean.user.Account;

public class CommentBean implements Parcelable {
    private String cm_id;
    private String shr_id;
    private String from_uid;
    private String to_uid;
    private String to_name;
    private String send_time;
    private String msg;
    private String from_name;
    private String from_img;
    private int got_talent;
    private String username;
    private int likes_num;
    private boolean like_status;

    /**
     * shr_id, username and got_talent stay at null, null and 0, so isVerified returns false for a
     * comment built here.
     */
    public CommentBean(String cm_id, String from_uid, String from_name, String from_img, String send_time, String msg, String to_uid, String to_name) {
        this.cm_id = cm_id;
        this.from_uid = from_uid;
        this.from_name = from_name;
        this.from_img = from_img;
        this.send_time = send_time;
        this.msg = msg;
        this.to_uid = to_uid;
        this.to_name = to_name;
        like_status=false;
        likes_num=0;
    }

    public String getCm_id() {
        return cm_id;
    }

    /**
     * Returns the stored from_name as it is; getFrom_name may put a name from the current account
     * in its place.
     */
    public String getFromName() {
        return from_name;
    }

    public String getFromUid() {
        return from_uid;
    }

    public String getFrom_img() {
        return from_img;
    }

    public String getFrom_name() {
        // Looks up the sender uid in the current account's getFriendUid() map and casts the value
        // to String, calling Account.getCurrentAccount() on every read.
        String nikeName = (String) Account.getCurrentAccount().getFriendUid().get(getFromUid());
        // A null or empty lookup result falls back to the stored from_name.
        return TextUtils.isEmpty(nikeName) ? from_name : nikeName;
    }

    public boolean getLikeStatus(){
        return like_status;
    }

    public int getLikesNum(){
        return likes_num;
    }

    public String getMsg() {
        return msg;
    }

    public String getSend_time() {
        return send_time;
    }

    public String getShr_id() {
        return shr_id;
    }

    public String getTo_name() {
        return to_name;
    }

    public String getTo_uid() {
        return to_uid;
    }

    public String getUsername() {
        return username;
    }

    public boolean isKol(){
        // True only when got_talent equals exactly 0x08; a value that has 0x08 plus other bits,
        // such as 0x208, returns false.
        int _flg = 0x08;
        return got_talent==_flg;
    }

    public boolean isVerified(){
        int _flg= 0x00;
        int flg_1 = 0x200;
        // Any got_talent other than 0 and 0x200 counts as verified: for example 0x08 gives true,
        // while 0x200 gives false.
        return got_talent!=_flg&&got_talent!=flg_1;
    }

    public void setCm_id(String cm_id) {
        this.cm_id = cm_id;
    }

    public void setFrom_img(String from_img) {
        this.from_img = from_img;
    }

    public void setFrom_name(String from_name) {
        this.from_name = from_name;
    }

    public void setFrom_uid(String from_uid) {
        this.from_uid = from_uid;
    }

    public void setLikeStatus(boolean like){
        this.like_status=like;
    }

    public void setLikesNum(int num){
        this.likes_num=num;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public void setShr_id(String shr_id) {
        this.shr_id = shr_id;
    }

    public void setTo_name(String to_name) {
        this.to_name = to_name;
    }

    public void setTo_uid(String to_uid) {
        this.to_uid = to_uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cm_id);
        dest.writeString(this.shr_id);
        dest.writeString(this.from_uid);
        dest.writeString(this.to_uid);
        dest.writeString(this.to_name);
        dest.writeString(this.send_time);
        dest.writeString(this.msg);
        dest.writeString(this.from_name);
        dest.writeString(this.from_img);
        // got_talent has no setter, so writing and reading it here is what keeps the isKol and
        // isVerified results across a parcel round trip.
        dest.writeInt(this.got_talent);
        dest.writeString(this.username);
        dest.writeInt(this.likes_num);
        // The flag travels as a byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte(like_status ? (byte) 1 : (byte) 0);
    }

    protected CommentBean(Parcel in) {
        this.cm_id = in.readString();
        this.shr_id = in.readString();
        this.from_uid = in.readString();
        this.to_uid = in.readString();
        this.to_name = in.readString();
        this.send_time = in.readString();
        this.msg = in.readString();
        this.from_name = in.readString();
        this.from_img = in.readString();
        this.got_talent = in.readInt();
        this.username = in.readString();
        this.likes_num = in.readInt();
        this.like_status = in.readByte() != 0;
    }

    public static final Creator<CommentBean> CREATOR = new Creator<CommentBean>() {
        @Override
        public CommentBean createFromParcel(Parcel source) {
            return new CommentBean(source);
        }

        @Override
        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };
}
