/*
 * Gathers the settings of a remote desktop session for Gson to write as JSON, one string per
 * setting. Each serialized key repeats a setting name with an i or s type marker, for example
 * audiocapturemode:i:, while desktopwidth and desktopheight have none. The no-argument constructor
 * fills all sixteen fields with defaults, and the ten-argument one takes caller values for ten
 * fields and fixes the other six to the same defaults. Every field has a getter and a setter, so
 * fixed values can be changed after construction.
 */
package com.evlanix.remotedesktop.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RDPParam {

    /**
     * Values are strings even for numeric settings, so Gson writes "0" in quotes rather than 0;
     * each key must match exactly, trailing colons included.
     */
    @SerializedName("audiocapturemode:i:")
    @Expose
    private String audioCaptureMode; //0
    @SerializedName("audiomode:i:")
    @Expose
    private String audioMode; //0
    @SerializedName("keyboardhook:i:")
    @Expose
    private String keyboardHook; //1
    @SerializedName("redirectclipboard:i:")
    @Expose
    private String redirectClipboard; //1
    @SerializedName("redirectcomports:i:")
    @Expose
    private String redirectComports; //1
    @SerializedName("redirectprinters:i:")
    @Expose
    private String redirectPrinters; //1
    @SerializedName("redirectsmartcards:i:")
    @Expose
    private String redirectSmartCards; //1


    /**
     * This field is not a parameter of either constructor; both set it to the fixed "x", and only
     * setGatewayAccessToken changes it.
     */
    @SerializedName("gatewayaccesstoken:s:")
    @Expose
    private String gatewayAccessToken;
    @SerializedName("networkautodetect:i:")
    @Expose
    private String networkAutoDetect;
    @SerializedName("domain:s:")
    @Expose
    private String domain;
    /**
     * Kept as a string, so the default is serialized as "32000" with quotes.
     */
    @SerializedName("bitmapcachesize:i:")
    @Expose
    private String bitmapCacheSize;
    @SerializedName("drivestoredirect:s:")
    @Expose
    private String driveStoreDirect;
    @SerializedName("devicestoredirect:s:")
    @Expose
    private String deviceStoreDirect;
    @SerializedName("camerastoredirect:s:")
    @Expose
    private String cameraStoreDirect;
    /**
     * Unlike the other keys, these two carry no type marker.
     */
    @SerializedName("desktopwidth")
    @Expose
    private String desktopWidth;
    @SerializedName("desktopheight")
    @Expose
    private String desktopHeight;


    /**
     * The arguments follow the field order up to redirectSmartCards, then drive, width and height;
     * all are Strings, so a swapped pair still compiles.
     */
    public RDPParam(String audioCaptureMode, String audioMode,
                    String keyboardHook, String redirectClipboard,
                    String redirectComports, String redirectPrinters,
                    String redirectSmartCards, String driveStoreDirect,
                    String desktopWidth, String desktopHeight) {
        // Null arguments are stored as given, and Gson by default leaves out null fields, so that
        // setting's key would be missing from the JSON.
        this.audioCaptureMode = audioCaptureMode;
        this.audioMode = audioMode;
        this.keyboardHook = keyboardHook;
        this.redirectClipboard = redirectClipboard;
        this.redirectComports = redirectComports;
        this.redirectPrinters = redirectPrinters;
        this.redirectSmartCards = redirectSmartCards;
        this.driveStoreDirect = driveStoreDirect;
        this.desktopWidth = desktopWidth;
        this.desktopHeight = desktopHeight;

        // These six fields are not arguments and take the same values the no-argument constructor
        // uses.
        this.gatewayAccessToken = "x";
        this.networkAutoDetect = "0";
        this.domain = "";
        this.bitmapCacheSize = "32000";
        this.deviceStoreDirect = "1";
        this.cameraStoreDirect = "1";
    }




    /**
     * Every field gets a non-null value here, so with default Gson settings all sixteen keys
     * appear in the output.
     */
    public RDPParam() {
        this.audioCaptureMode = "0";
        this.audioMode = "0";
        this.keyboardHook = "1";
        this.redirectClipboard = "1";
        this.redirectComports = "1";
        this.redirectPrinters = "1";
        this.redirectSmartCards = "1";
        this.gatewayAccessToken = "x";
        this.networkAutoDetect = "0";
        this.domain = "";
        this.bitmapCacheSize = "32000";
        this.driveStoreDirect = "1";
        this.deviceStoreDirect = "1";
        this.cameraStoreDirect = "1";
        // Width and height start as empty strings, not null, so their keys are still written.
        this.desktopWidth = "";
        this.desktopHeight = "";
    }

    /**
     * The getters and setters below each read or write one field, with no checks or conversion.
     */
    public String getAudioCaptureMode() {
        return audioCaptureMode;
    }

    public String getAudioMode() {
        return audioMode;
    }

    public String getBitmapCacheSize() {
        return bitmapCacheSize;
    }

    public String getCameraStoreDirect() {
        return cameraStoreDirect;
    }

    public String getDesktopHeight() {
        return desktopHeight;
    }

    public String getDesktopWidth() {
        return desktopWidth;
    }

    public String getDeviceStoreDirect() {
        return deviceStoreDirect;
    }

    public String getDomain() {
        return domain;
    }

    public String getDriveStoreDirect() {
        return driveStoreDirect;
    }

    public String getGatewayAccessToken() {
        return gatewayAccessToken;
    }

    public String getKeyboardHook() {
        return keyboardHook;
    }

    public String getNetworkAutoDetect() {
        return networkAutoDetect;
    }


    public String getRedirectClipboard() {
        return redirectClipboard;
    }

    public String getRedirectComports() {
        return redirectComports;
    }

    public String getRedirectPrinters() {
        return redirectPrinters;
    }

    public String getRedirectSmartCards() {
        return redirectSmartCards;
    }

    public void setAudioCaptureMode(String audioCaptureMode) {
        this.audioCaptureMode = audioCaptureMode;
    }

    public void setAudioMode(String audioMode) {
        this.audioMode = audioMode;
    }

    /**
     * Accepts any string; nothing checks that it holds a number.
     */
    public void setBitmapCacheSize(String bitmapCacheSize) {
        this.bitmapCacheSize = bitmapCacheSize;
    }

    public void setCameraStoreDirect(String cameraStoreDirect) {
        this.cameraStoreDirect = cameraStoreDirect;
    }

    public void setDesktopHeight(String desktopHeight) {
        this.desktopHeight = desktopHeight;
    }

    public void setDesktopWidth(String desktopWidth) {
        this.desktopWidth = desktopWidth;
    }

    public void setDeviceStoreDirect(String deviceStoreDirect) {
        this.deviceStoreDirect = deviceStoreDirect;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setDriveStoreDirect(String driveStoreDirect) {
        this.driveStoreDirect = driveStoreDirect;
    }

    public void setGatewayAccessToken(String gatewayAccessToken) {
        this.gatewayAccessToken = gatewayAccessToken;
    }

    public void setKeyboardHook(String keyboardHook) {
        this.keyboardHook = keyboardHook;
    }

    public void setNetworkAutoDetect(String networkAutoDetect) {
        this.networkAutoDetect = networkAutoDetect;
    }

    public void setRedirectClipboard(String redirectClipboard) {
        this.redirectClipboard = redirectClipboard;
    }

    public void setRedirectComports(String redirectComports) {
        this.redirectComports = redirectComports;
    }

    public void setRedirectPrinters(String redirectPrinters) {
        this.redirectPrinters = redirectPrinters;
    }

    public void setRedirectSmartCards(String redirectSmartCards) {
        this.redirectSmartCards = redirectSmartCards;
    }
}
