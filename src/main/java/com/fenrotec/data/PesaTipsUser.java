package com.fenrotec.data;

public class PesaTipsUser {
    /**
     * "user" for a new profile; "Admin" unlocks the admin switch.
     */
    private String level, phone, email, pin;
    private long signUpDate, lastVisitDate;
    /**
     * Epoch millis kept as text, as Subscription writes them and Long.parseLong reads them.
     */
    private String startDate, endDate;
    /**
     * Starts empty, not null, so the token checks (getFcmKey().equals(token)) can run for a new
     * user and save the first token.
     */
    private String fcmKey = "";
    private boolean subscribed;

    /**
     * Leaves the dates unset, for Firestore to fill in from a document or for a new profile.
     */
    public PesaTipsUser() {

    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPin() {
        return pin;
    }

    public void setSignUpDate(long signUpDate) {
        this.signUpDate = signUpDate;
    }

    public void setLastVisitDate(long lastVisitDate) {
        this.lastVisitDate = lastVisitDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getFcmKey() {
        return fcmKey;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }
}
