/*
 * Combines a listing's display data (key, image, address, recommendation, comment object,
 * distance, tag, care flag, snow tags, weather, live flag) with its list of TicketBean offers,
 * read from JSON where snow_tags maps to snowTags. hasTicket and getMinPrice both read the same
 * ticket list, and getMinPrice parses each ticket's price string to find the lowest one.
 */
package com.renrilio.goskibase.basebean.ticket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrilio.goskibase.basebean.ratingbar.CircleSkiAreaComment;
import com.renrilio.goskibase.basebean.weather.WeatherDataSet;

import java.util.List;

public class TicketGroupBean {

    private String key;
    private String img;
    private String address;
    private String recommend;
    private CircleSkiAreaComment dianping;
    private double distance;
    private String tag;
    private int isCare;
    private List<TicketBean> ticket;
    private boolean live;


    public String getAddress() {
        return address;
    }

    public CircleSkiAreaComment getDianping() {
        return dianping;
    }

    public double getDistance() {
        return distance;
    }

    public String getImg() {
        return img;
    }

    public int getIsCare() {
        return isCare;
    }

    public String getKey() {
        return key;
    }

    public boolean isLive() {
        return live;
    }

    /**
     *
     * @return 如果是0，混沌，请注意
     */
    public double getMinPrice() {
        // 0 serves both as the starting value and as "nothing found yet". The result is 0 when the
        // list is null or empty, or when no price parses.
        double price = 0;
        if (ticket != null && ticket.size() > 0) {

            for (int i = 0; i < ticket.size(); i++) {
                try {
                    // While price is still 0, any parsed value replaces it; after that, only
                    // smaller values do. Prices "80", "abc", "60" give 80, then skip "abc", then
                    // 60. Because 0 means "unset", prices "0" then "50" give 50, not 0.
                    if (price == 0 || Double.parseDouble(ticket.get(i).getPrice()) < price) {
                        price = Double.parseDouble(ticket.get(i).getPrice());
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return price;
    }

    public boolean hasTicket() {
        // Uses the same null-and-empty guard as getMinPrice, so false here means getMinPrice
        // returns 0.
        return ticket != null && ticket.size() > 0;
    }

    public String getRecommend() {
        return recommend;
    }

    @Expose
    @SerializedName("snow_tags")
    private List<String> snowTags;

    public List<String> getSnowTags() {
        return snowTags;
    }

    public String getTag() {
        return tag;
    }

    public List<TicketBean> getTicket() {
        return ticket;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDianping(CircleSkiAreaComment dianping) {
        this.dianping = dianping;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public void setSnowTags(List<String> snowTags) {
        this.snowTags = snowTags;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTicket(List<TicketBean> ticket) {
        this.ticket = ticket;
    }

    private WeatherDataSet weather;

    public WeatherDataSet getWeather() {
        return weather;
    }
}
