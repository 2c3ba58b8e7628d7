package com.renrilio.goskibase.basebean;

/**
 * Holds check-in data: a status code, whether it refers to today, and the score as text.
 */
public class CheckIn {

    private int checkInStatus;
    private boolean isToday;
    private String score;

    public int getCheckInStatus() {
        return checkInStatus;
    }

    public String getScore() {
        return score;
    }

    public boolean isToday() {
        return isToday;
    }

    public void setCheckInStatus(int checkInStatus) {
        this.checkInStatus = checkInStatus;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setToday(boolean today) {
        isToday = today;
    }



}
