/*
 * Holds price strings and a member picture, and formats them for display. The getters for oPrice
 * and mPrice pass through formatPrice, while getcPrice first subtracts mPrice from cPrice. mPrice
 * and member are filled only through setters, not the constructor. The nested MemberPic carries
 * picture size strings and derives a width-to-height ratio from them.
 */
package com.renrilio.goskibase.basebean.share;

import java.text.DecimalFormat;

/**
 * photo Price bean
 */
public class PhotoPrice {

    private String oPrice;

    private String cPrice;

    private String mPrice;

    private String member;

    private MemberPic memberPic;

    public PhotoPrice(String oPrice, String cPrice) {
        this.oPrice = oPrice;
        this.cPrice = cPrice;
    }

    /**
     * format price
     *
     * @param price price
     * @return price format
     */
    private String formatPrice(String price) {
        // 最多保留两位小数，不是数字时原样返回
        DecimalFormat df = new DecimalFormat("##.##");
        // Double.parseDouble throws for null or non-numeric text, and the catch then returns the
        // input unchanged. For example, "12.50" becomes "12.5" and "3.0" becomes "3".
        // DecimalFormat uses the default locale's symbols.
        try {
            price = df.format(Double.parseDouble(price));
        } catch (Exception e) {
            return price;
        }
        return price;
    }

    public String getMember() {
        return member;
    }

    public MemberPic getMemberPic() {
        return memberPic;
    }

    public String getcPrice() {
        String price;
        try {
            // Example: cPrice "100" and mPrice "20.5" give 79.5, which formats to "79.5". If
            // either value is null or not numeric, the result is "-".
            price = String.valueOf(Double.parseDouble(cPrice) - Double.parseDouble(mPrice));
        } catch (Exception e) {
            return "-";
        }
        price = formatPrice(price);
        return price;
    }

    public String getmPrice() {
        return formatPrice(mPrice);
    }

    public String getoPrice() {
        return formatPrice(oPrice);
    }

    public void setMember(String member) {
        this.member = member;
    }

    public void setMemberPic(MemberPic memberPic) {
        this.memberPic = memberPic;
    }

    public void setcPrice(String cPrice) {
        this.cPrice = cPrice;
    }

    public void setmPrice(String mPrice) {
        this.mPrice = mPrice;
    }

    public void setoPrice(String oPrice) {
        this.oPrice = oPrice;
    }

    public static class MemberPic {
        private String w;		/*宽度*/
        private String h;		/*高度*/
        private String pic;			/* 圖片的url*/

        public String getH() {
            return h;
        }

        public String getPic() {
            return pic;
        }

        public double getProportion() {
            double proportion = 8.33;
            try {
                // Falls back to 8.33 when w or h is null or not numeric. A numeric h of 0 does not
                // throw in double division; it yields Infinity or NaN instead of the fallback.
                proportion = Double.parseDouble(w) / Double.parseDouble(h);
            } catch (Exception e) {
                return proportion;
            }
            return proportion;
        }

        public String getW() {
            return w;
        }

        public void setH(String h) {
            this.h = h;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setW(String w) {
            this.w = w;
        }
    }
}
