/*
 * Holds one contact's personal, identity and address data on top of the name and phone kept in the
 * parent Contact. Form code checks completeness by asking for values by field name:
 * getDataByFieldName maps an input id to a field, and isCampFieldComplete applies it to each
 * required ContactFormItemBean. The mall path instead uses a fixed set of four fields, both for
 * its completeness check and for its request parameters. Display helpers mask the identity number
 * and join name, phone, region and address. Parcel writing and reading share one field order, and
 * the selection flag is not parcelled.
 */
package com.renrilio.goskibase.basebean.contact;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.renrilio.goskibase.basebean.ParamValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 联系人
 */
public class ContactBean extends Contact implements Serializable, Parcelable {
    /**
     * UI selection state only; writeToParcel leaves it out, so a bean recreated from a Parcel
     * starts unselected.
     */
    private boolean mIsSelect = false;

    private long cid;
    private long uid;
    private String gender;
    private String identityType;
    private String identityID;
    private String email;
    private String remark;
    private String useTime;
    private String custom;
    private String travelStartDate;
    private String travelEndDate;
    private String e_surname;//姓
    private String e_name;//名
    private String identityValidity;//证件有效期
    private String birthday;//生日

    private String regional;
    private String address;
    private String level;
    /**
     * Stays 0 when unset, so isDefaultAddr is false unless this is exactly 1.
     */
    private int order_list;// 1为默认地址

    public ContactBean() {
    }

    @Override
    public boolean equals(Object obj) {
        // Two ContactBeans are equal when their cid matches, whatever their other fields hold; any
        // other object goes to the parent's equals.
        if (obj != null && obj instanceof ContactBean) {
            ContactBean target = (ContactBean) obj;
            return this.cid == target.cid;
        }
        return super.equals(obj);
    }

    public List<ParamValuePair> genMallContactParams() {
        // These are the same four fields isMallFieldComplete requires, added in name, phone,
        // regional, address order; null values are passed into the pairs as they are.
        List<ParamValuePair> params = new ArrayList<>();
        params.add(new ParamValuePair("name", name));
        params.add(new ParamValuePair("phone", phone));
        params.add(new ParamValuePair("regional", regional));
        params.add(new ParamValuePair("address", address));
        return params;
    }

    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    public long getCid() {
        return cid;
    }

    public String getCustomField() {
        return custom;
    }


    public String getDataByFieldName(String fieldName) {
        // Keys are the input ids a form item carries; a name with no branch here, or a null name,
        // yields "", which TextUtils.isEmpty counts as empty.
        if ("name".equals(fieldName)) {
            return getName();
        } else if ("phone".equals(fieldName)) {
            return getPhone();
        } else if ("gender".equals(fieldName)) {
            return gender;
        } else if ("identityType".equals(fieldName)) {
            return identityType;
        } else if ("identityID".equals(fieldName)) {
            return identityID;
        } else if ("address".equals(fieldName)) {
            return address;
        } else if ("email".equals(fieldName)) {
            return email;
        } else if ("remark".equals(fieldName)) {
            return remark;
        } else if ("e_surname".equals(fieldName)) {
            return e_surname;
        } else if ("e_name".equals(fieldName)) {
            return e_name;
        } else if ("identityValidity".equals(fieldName)) {
            return identityValidity;
        } else if ("birthday".equals(fieldName)) {
            return birthday;
        } else if ("level".equals(fieldName)) {
            return level;
        }

        return "";
    }

    public String getEName() {
        return e_name;
    }

    public String getESurname() {
        return e_surname;
    }

    public String getEmail() {
        return email;
    }


    public String getGender() {
        return gender;
    }

    public int getIdTypeInt() {
        try {
            // Integer.parseInt throws NumberFormatException for null as well as for non-numeric
            // text, so both fall back to 1, while "2" gives 2.
            return Integer.parseInt(identityType);
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    public String getIdValidDuration() {
        return identityValidity;
    }

    public String getIdentityID() {
        return identityID;
    }

    public String getIdentityType() {
        return identityType;
    }

    public String getNamePhone() {
        // A null name or phone becomes an empty string, so the result never contains the text
        // null.
        return String.format("%1s %2s",
                name == null
                        ? ""
                        : name,
                phone == null
                        ? ""
                        : phone);
    }

    public int getOrderList() {
        return order_list;
    }

    public String getProvince() {
        // The first space-separated part is taken as the province, so "A B C" gives "A"; a value
        // made only of spaces splits to an empty array and null skips the split, and both give "".
        if (regional != null && regional.split(" ").length > 0) {
            return regional.split(" ")[0];
        }
        return "";
    }

    public String getRegion() {
        return regional;
    }

    public String getRegionAddress() {
        return String.format("%1s %2s",
                regional == null
                        ? ""
                        : regional,
                address == null
                        ? ""
                        : address);
    }

    public String getRemark() {
        return remark;
    }

    public String getSecretID() {
        String secretID;
        // For ids of at least five characters, the first three and last two are kept and each
        // character between becomes an asterisk: "123456789" gives "123" + "****" + "89". Shorter
        // or null ids are returned as they are.
        if (identityID != null && identityID.length() >= 5) {
            secretID = identityID.substring(0, 3);
            String last = identityID.substring(identityID.length() - 2);
            StringBuilder sBuilder = new StringBuilder(secretID);
            for (int ii = 0; ii < identityID.length() - 5; ii++) {
                sBuilder.append("*");
            }
            sBuilder.append(last);
            return sBuilder.toString();
        }
        secretID = identityID;
        return secretID;
    }

    public long getUid() {
        return uid;
    }

    public String getUseTime() {
        return useTime;
    }


    public boolean isCampFieldComplete(List<ContactFormItemBean> compareList) {
        // An empty list passes. Only required items are checked, each by looking up this contact's
        // value for the item's input id; the first required item whose value is empty ends the
        // loop with false.
        for (int ii = 0; ii < compareList.size(); ii++) {
            ContactFormItemBean bean = compareList.get(ii);
            if (bean.isRequired()
                    && TextUtils.isEmpty(getDataByFieldName(bean.getInputID()))) {
                return false;
            }
        }
        return true;
    }

    public boolean isDefaultAddr() {
        return order_list == 1;
    }

    public boolean isMallFieldComplete() {
        // Checks the same four fields genMallContactParams sends; TextUtils.isEmpty treats null
        // and "" alike.
        return !TextUtils.isEmpty(name)
                && !TextUtils.isEmpty(phone)
                && !TextUtils.isEmpty(regional)
                && !TextUtils.isEmpty(address);
    }

    public boolean isSelected() {
        return this.mIsSelect;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }


    public void setCustomField(String custom) {
        this.custom = custom;
    }


    public void setEndDate(String travelDate) {
        this.travelEndDate = travelDate;
    }

    public void setOrderList(int order_list) {
        this.order_list = order_list;
    }

    public void setRegional(String region) {
        this.regional = region;
    }


    public void setSelected(boolean isSelected) {
        this.mIsSelect = isSelected;
    }

    public void setStartDate(String travelDate) {
        this.travelStartDate = travelDate;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly; name and phone, held by the
        // parent, are written after address.
        dest.writeLong(this.cid);
        dest.writeLong(this.uid);
        dest.writeString(this.gender);
        dest.writeString(this.identityType);
        dest.writeString(this.identityID);
        dest.writeString(this.email);
        dest.writeString(this.remark);
        dest.writeString(this.useTime);
        dest.writeString(this.custom);
        dest.writeString(this.travelStartDate);
        dest.writeString(this.travelEndDate);
        dest.writeString(this.e_surname);
        dest.writeString(this.e_name);
        dest.writeString(this.identityValidity);
        dest.writeString(this.birthday);
        dest.writeString(this.regional);
        dest.writeString(this.address);
        dest.writeString(this.name);

        dest.writeString(this.phone);
        dest.writeString(this.level);
        dest.writeInt(this.order_list);
    }

    protected ContactBean(Parcel in) {
        // Reads in the write order; a field added to one side but not the other would shift every
        // later value.
        this.cid = in.readLong();
        this.uid = in.readLong();
        this.gender = in.readString();
        this.identityType = in.readString();
        this.identityID = in.readString();
        this.email = in.readString();
        this.remark = in.readString();
        this.useTime = in.readString();
        this.custom = in.readString();
        this.travelStartDate = in.readString();
        this.travelEndDate = in.readString();
        this.e_surname = in.readString();
        this.e_name = in.readString();
        this.identityValidity = in.readString();
        this.birthday = in.readString();
        this.regional = in.readString();
        this.address = in.readString();
        this.name = in.readString();

        this.phone = in.readString();
        this.level = in.readString();
        this.order_list = in.readInt();
    }

    /**
     * Android uses this to rebuild ContactBeans, and arrays of them, from a Parcel.
     */
    public static final Parcelable.Creator<ContactBean> CREATOR = new Parcelable.Creator<ContactBean>() {
        @Override
        public ContactBean createFromParcel(Parcel source) {
            return new ContactBean(source);
        }

        @Override
        public ContactBean[] newArray(int size) {
            return new ContactBean[size];
        }
    };
}
