/*
 * A mutable data holder of string fields plus one boolean, filled either all at once by the
 * nine-argument constructor or field by field through setters. Nothing here validates, trims or
 * converts values. Numbers and ids are kept as whatever text the caller passes, and any field that
 * is never set stays null, or false for it.
 */
package com.lansavan.app.nui.posterActivityNew.pojos;

public class AnalyticsPojo {

    /**
     * These nine fields are the ones the nine-argument constructor fills.
     */
    private String ui;
    private String fn;
    private String mi;
    private String vi;
    private String la;
    private String et;
    private String st;
    private String si;
    private boolean it;

    /**
     * None of these fields is set by either constructor, so each stays null until assigned
     * afterwards.
     */
    private String sn;
    private String tps;
    private String mt;
    private String vt;
    private String en;
    private String ip;
    private String nt;
    private String pl;
    private String id;
    private String lt;
    private String ht;
    private String un;

    /**
     * Leaves every string null and it false, so a caller must use setters to fill the object.
     */
    public AnalyticsPojo() {}

    /**
     * The arguments go into the fields in order: the first string into ui, and so on through si,
     * with the boolean going into it. Swapping two string arguments compiles without error but
     * stores the values under the wrong fields.
     */
    public AnalyticsPojo(String userId, String fileName, String mediaId, String videoId, String language, String eventType, String streamType, String sessionId, boolean isInteractive) {
        this.ui = userId;
        this.fn = fileName;
        this.mi = mediaId;
        this.vi = videoId;
        this.la = language;
        this.et = eventType;
        this.st = streamType;
        this.si = sessionId;
        this.it = isInteractive;
    }


    public String getEn() {
        return en;
    }

    public String getEt() {
        return et;
    }

    public String getFn() {
        return fn;
    }

    public String getHt() {
        return ht;
    }

    public String getLa() {
        return la;
    }

    public String getLt() {
        return lt;
    }

    public String getMi() {
        return mi;
    }

    public String getMt() {
        return mt;
    }

    public String getNt() {
        return nt;
    }

    public String getPl() {
        return pl;
    }

    public String getSi() {
        return si;
    }

    public String getSn() {
        return sn;
    }

    public String getSt() {
        return st;
    }

    public String getTps() {
        return tps;
    }

    public String getUi() {
        return ui;
    }

    public String getUn() {
        return un;
    }

    public String getVi() {
        return vi;
    }

    public String getVt() {
        return vt;
    }

    /**
     * The getter for the boolean field it uses the is-prefix, so tools that follow bean naming see
     * the property as it.
     */
    public boolean isIt() {
        return it;
    }

    public void setEn(String eventName) {
        this.en = eventName;
    }

    public void setEt(String eventType) {
        this.et = eventType;
    }

    public void setFn(String fileName) {
        this.fn = fileName;
    }

    public void setHt(String hitType) {
        this.ht = hitType;
    }

    /**
     * Assigns the primitive directly, so it can't be cleared to null the way the string fields
     * can.
     */
    public void setIt(boolean interactive) {
        it = interactive;
    }

    public void setLa(String language) {
        this.la = language;
    }

    public void setLt(String loadTime) {
        this.lt = loadTime;
    }

    public void setMi(String mediaId) {
        this.mi = mediaId;
    }

    public void setMt(String mediaType) {
        this.mt = mediaType;
    }

    public void setNt(String networkType) {
        this.nt = networkType;
    }

    public void setPl(String platform) {
        this.pl = platform;
    }

    public void setSi(String sessionId) {
        this.si = sessionId;
    }

    public void setSn(String screenName) {
        this.sn = screenName;
    }

    public void setSt(String streamType) {
        this.st = streamType;
    }

    public void setTps(String playbackTimeSeconds) {
        this.tps = playbackTimeSeconds;
    }

    public void setUi(String userId) {
        this.ui = userId;
    }

    public void setUn(String userName) {
        this.un = userName;
    }

    public void setVi(String videoId) {
        this.vi = videoId;
    }

    public void setVt(String videoType) {
        this.vt = videoType;
    }
}
