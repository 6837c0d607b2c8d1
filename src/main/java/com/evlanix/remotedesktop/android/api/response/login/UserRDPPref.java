/*
 * Data holder for a user's remote desktop device-redirection preferences, filled by Gson from a
 * login response and persisted through Sugar ORM as a SugarRecord. Each of the ten settings is a
 * String mapped to a JSON key of the same name. They are reached through plain getters and setters
 * with no validation or conversion, so a missing key leaves its field null.
 */
package com.evlanix.remotedesktop.android.api.response.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.orm.SugarRecord;

import java.io.Serializable;

public class UserRDPPref extends SugarRecord implements Serializable {

    /**
     * Fixed stream version, so Java-serialized copies of this class stay readable as long as its
     * fields stay compatible.
     */
    private final static long serialVersionUID = 5129412064481355127L;

    @Expose
    @SerializedName("remoteAudioPlayback")
    private String remoteAudioPlayback;

    @Expose
    @SerializedName("recordRemoteAudio")
    private String recordRemoteAudio;

    @Expose
    @SerializedName("printer")
    private String printer;

    @Expose
    @SerializedName("clipboard")
    private String clipboard;

    @Expose
    @SerializedName("keyboard")
    private String keyboard;

    @Expose
    @SerializedName("smartCards")
    private String smartCards;

    @Expose
    @SerializedName("ports")
    private String ports;

    @Expose
    @SerializedName("drives")
    private String drives;

    @Expose
    @SerializedName("videoCaptureDevices")
    private String videoCaptureDevices;

    @Expose
    @SerializedName("pnpDevices")
    private String pnpDevices;

    /**
     * No-argument constructor needed for reflective creation, which Sugar ORM uses when loading
     * rows and Gson prefers when decoding.
     */
    public UserRDPPref(){

    }

    /**
     * Takes all ten settings in the order the fields are declared; each argument is stored as
     * given, nulls included, and nothing is written to the database until the record is saved.
     */
    public UserRDPPref(String remoteAudioPlayback, String recordRemoteAudio, String printer, String clipboard, String keyboard, String smartCards, String ports, String drives, String videoCaptureDevices, String pnpDevices) {
        this.remoteAudioPlayback = remoteAudioPlayback;
        this.recordRemoteAudio = recordRemoteAudio;
        this.printer = printer;
        this.clipboard = clipboard;
        this.keyboard = keyboard;
        this.smartCards = smartCards;
        this.ports = ports;
        this.drives = drives;
        this.videoCaptureDevices = videoCaptureDevices;
        this.pnpDevices = pnpDevices;
    }

    /**
     * Getters return the stored text unchanged, or null when the key was absent.
     */
    public String getClipboard() {
        return clipboard;
    }

    public String getDrives() {
        return drives;
    }

    public String getKeyboard() {
        return keyboard;
    }

    public String getPnpDevices() {
        return pnpDevices;
    }

    public String getPorts() {
        return ports;
    }

    public String getPrinter() {
        return printer;
    }

    public String getRecordRemoteAudio() {
        return recordRemoteAudio;
    }

    public String getRemoteAudioPlayback() {
        return remoteAudioPlayback;
    }

    public String getSmartCards() {
        return smartCards;
    }

    public String getVideoCaptureDevices() {
        return videoCaptureDevices;
    }

    public void setClipboard(String clipboard) {
        this.clipboard = clipboard;
    }

    public void setDrives(String drives) {
        this.drives = drives;
    }

    public void setKeyboard(String keyboard) {
        this.keyboard = keyboard;
    }

    public void setPnpDevices(String pnpDevices) {
        this.pnpDevices = pnpDevices;
    }

    public void setPorts(String ports) {
        this.ports = ports;
    }

    public void setPrinter(String printer) {
        this.printer = printer;
    }

    public void setRecordRemoteAudio(String recordRemoteAudio) {
        this.recordRemoteAudio = recordRemoteAudio;
    }

    public void setRemoteAudioPlayback(String remoteAudioPlayback) {
        this.remoteAudioPlayback = remoteAudioPlayback;
    }

    public void setSmartCards(String smartCards) {
        this.smartCards = smartCards;
    }

    public void setVideoCaptureDevices(String videoCaptureDevices) {
        this.videoCaptureDevices = videoCaptureDevices;
    }
}
