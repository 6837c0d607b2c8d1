/*
 * Carries the same sixteen session settings as RDPParam plus four remote application fields, which
 * Gson serializes under keys made of a setting name and a type marker. The no-argument constructor
 * fills eighteen fields with defaults and leaves the application name and program null. The
 * twelve-argument constructor takes those two plus ten shared settings and fixes the remaining
 * eight. Getters and setters cover only the sixteen shared settings, so outside Gson the four
 * application fields are set only through the constructors.
 */
package com.evlanix.remotedesktop.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RDPParamApp {

    /**
     * Each value is a string, numeric settings included, so Gson writes "1" rather than 1; keys
     * must keep their exact spelling and trailing colons.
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
     * This field is never a constructor argument; both constructors set it to "x", and
     * setGatewayAccessToken is the only way to change it afterwards.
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
     * These two keys have no type marker, unlike the rest.
     */
    @SerializedName("desktopwidth")
    @Expose
    private String desktopWidth;
    @SerializedName("desktopheight")
    @Expose
    private String desktopHeight;
    /**
     * Both constructors set the command line to an empty string and the mode to "1", and no setter
     * exists for either field.
     */
    @SerializedName("remoteapplicationcmdline:s:")
    @Expose
    private String remoteApplicationCMDLine;
    @SerializedName("remoteapplicationmode:i:")
    @Expose
    private String remoteApplicationMode;
    /**
     * Program and name are filled only by the twelve-argument constructor and have no getter or
     * setter here.
     */
    @SerializedName("remoteapplicationprogram:s:")
    @Expose
    private String remoteApplicationProgram;
    @SerializedName("remoteapplicationname:s:")
    @Expose
    private String remoteApplicationName;


    /**
     * Leaves remoteApplicationProgram and remoteApplicationName null, and Gson by default omits
     * null fields, so those two keys are absent when this object is serialized.
     */
    public RDPParamApp() {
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
        // Empty strings rather than null keep the width, height and command line keys in the
        // output.
        this.desktopWidth = "";
        this.desktopHeight = "";
        this.remoteApplicationCMDLine = "";
        this.remoteApplicationMode = "1";

    }

    /**
     * The first two arguments are the application name and then the program, the reverse of the
     * field order; all twelve are Strings, so swapped arguments still compile.
     */
    public RDPParamApp(String remoteApplicationName,String remoteApplicationProgram,String audioCaptureMode, String audioMode,
                       String keyboardHook, String redirectClipboard,
                       String redirectComports, String redirectPrinters,
                       String redirectSmartCards, String driveStoreDirect,
                       String desktopWidth, String desktopHeight) {
        // Arguments are stored as given, nulls included, and a null one drops its key under
        // default Gson settings.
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
        // These two are the only fields this constructor sets that the no-argument one leaves
        // null.
        this.remoteApplicationProgram = remoteApplicationProgram;
        this.remoteApplicationName = remoteApplicationName;

        // The eight fields not passed in get the same values as in the no-argument constructor.
        this.gatewayAccessToken = "x";
        this.networkAutoDetect = "0";
        this.domain = "";
        this.bitmapCacheSize = "32000";
        this.deviceStoreDirect = "1";
        this.cameraStoreDirect = "1";
        this.remoteApplicationCMDLine = "";
        this.remoteApplicationMode = "1";
    }

    /**
     * The accessors below cover only the sixteen shared settings and do no checking or conversion.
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
     * Any string is accepted; nothing verifies that it is numeric.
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
