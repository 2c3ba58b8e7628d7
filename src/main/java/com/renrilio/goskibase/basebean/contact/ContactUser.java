/*
 * Plain holder for a user entry in a contact list: phone, display fields, uid, sorting letters,
 * two account fields, fan count and an enable flag. All of these are set and read through
 * accessors with no further logic. Unlike the other beans here it is not Parcelable, so it cannot
 * be put into a Parcel as it stands.
 */
package com.renrilio.goskibase.basebean.contact;

public class ContactUser {

        private String phone;      //电话
        private String selfdom;
        private String username;//用户名
        private String avatar;  //头像
        /**
         * Kept as a String here, while ContactBean stores its uid as a long.
         */
        private String uid;      //用户列表uid
        /**
         * Stored as given; nothing in this class derives it from the username.
         */
        private String sortLetters; //用户首字母
        private String sinaId;  //新浪微博ID
        private String sinaName; //新浪微博昵称
        /**
         * The count is text, so numeric sorting or arithmetic has to parse it first.
         */
        private String fansNum; //粉丝数量
        /**
         * Defaults to false until setIsEnable(true) is called.
         */
        private boolean isEnable;
        public void setIsEnable(boolean isEnable){
            this.isEnable=isEnable;
        }
        public boolean isEnable(){
            return isEnable;
        }
        public String getPhone() {
            return phone;
        }
        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSelfdom() {
            return selfdom;
        }
        public void setSelfdom(String selfdom) {
            this.selfdom = selfdom;
        }
        public String getUsername() {
            return username;
        }
        public void setUsername(String username) {
            this.username = username;
        }
        public String getAvatar() {
            return avatar;
        }
        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
        public String getUid() {
            return uid;
        }
        public void setUid(String uid) {
            this.uid = uid;
        }
        public String getSortLetters() {
            return sortLetters;
        }
        public void setSortLetters(String sortLetters) {
            this.sortLetters = sortLetters;
        }
        public String getSinaId() {
            return sinaId;
        }
        public void setSinaId(String sinaId) {
            this.sinaId = sinaId;
        }
        public String getSinaName() {
            return sinaName;
        }
        public void setSinaName(String sinaName) {
            this.sinaName = sinaName;
        }
        public String getFansNum() {
            return fansNum;
        }
        public void setFansNum(String fansNum) {
            this.fansNum = fansNum;
        }

    }
