/*
 * Holds the user profile nested under usr_info in a login reply. Gson maps each annotated public
 * field from its JSON key, and extending SugarRecord lets the same object be stored with Sugar
 * ORM. Besides contact details it carries a nested UserRDPPref, trial flags and licence figures.
 * Each field can be read directly or through its getter and setter, which add no logic. The class
 * declares no constructor, so Gson uses the implicit no-arg one.
 */
package com.evlanix.remotedesktop.android.api.response.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.orm.SugarRecord;

import java.io.Serializable;

public class UserInfo extends SugarRecord implements Serializable {
    /**
     * Parsed into its own UserRDPPref type from the nested object under UserRDPPref. It stays null
     * when the key is absent.
     */
    @SerializedName("UserRDPPref")
    @Expose
    public UserRDPPref userRDPPref;
    @SerializedName("provider")
    @Expose
    public String provider;
    @SerializedName("firstName")
    @Expose
    public String firstName;
    @SerializedName("lastName")
    @Expose
    public String lastName;
    @SerializedName("phoneNumber")
    @Expose
    public String phoneNumber;
    @SerializedName("address")
    @Expose
    public String address;
    @SerializedName("countryCode")
    @Expose
    public String countryCode;
    @SerializedName("socialId")
    @Expose
    public String socialId;
    /**
     * onTrial and trial_account are ints, and a missing key leaves 0. trial_account here is read
     * independently of the top-level trial_account in LoginResponse.
     */
    @SerializedName("onTrial")
    @Expose
    public int onTrial;
    @SerializedName("trial_account")
    @Expose
    public int trialAccount;
    @SerializedName("stripeUserId")
    @Expose
    public String stripeUserId;
    /**
     * ExpDays is kept as a String, unlike the float licence figures below, so numeric use needs a
     * parse that can fail on empty or non-numeric text.
     */
    @SerializedName("ExpDays")
    @Expose
    public String expDays;
    @SerializedName("email")
    @Expose
    public String email;
    /**
     * The licence count, price and duration are floats. A whole-number JSON value such as 5 reads
     * as 5.0f, and a missing key reads 0.0f.
     */
    @SerializedName("licDeviceCount")
    @Expose
    public float licDeviceCount;
    /**
     * As a float, licPrice carries binary rounding, so a price such as 9.99 is held only
     * approximately.
     */
    @SerializedName("licPrice")
    @Expose
    public float licPrice;
    @SerializedName("licDurationDays")
    @Expose
    public float licDurationDays;
    @SerializedName("licName")
    @Expose
    public String licName;
    @SerializedName("licDescription")
    @Expose
    public String licDescription;
    /**
     * licenseExpiryDate stays a raw String that nothing here parses into a date, so its format is
     * whatever the reply sends.
     */
    @SerializedName("licenseExpiryDate")
    @Expose
    public String licenseExpiryDate;

    public String getAddress() {
        return address;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getEmail() {
        return email;
    }

    public String getExpDays() {
        return expDays;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLicDescription() {
        return licDescription;
    }

    public float getLicDeviceCount() {
        return licDeviceCount;
    }

    public float getLicDurationDays() {
        return licDurationDays;
    }

    public String getLicName() {
        return licName;
    }

    public float getLicPrice() {
        return licPrice;
    }

    public String getLicenseExpiryDate() {
        return licenseExpiryDate;
    }

    public int getOnTrial() {
        return onTrial;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProvider() {
        return provider;
    }

    public String getSocialId() {
        return socialId;
    }

    public String getStripeUserId() {
        return stripeUserId;
    }

    public int getTrialAccount() {
        return trialAccount;
    }

    public UserRDPPref getUserRDPPref() {
        return userRDPPref;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpDays(String expDays) {
        this.expDays = expDays;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLicDescription(String licDescription) {
        this.licDescription = licDescription;
    }

    public void setLicDeviceCount(float licDeviceCount) {
        this.licDeviceCount = licDeviceCount;
    }

    public void setLicDurationDays(float licDurationDays) {
        this.licDurationDays = licDurationDays;
    }

    public void setLicName(String licName) {
        this.licName = licName;
    }

    public void setLicPrice(float licPrice) {
        this.licPrice = licPrice;
    }

    public void setLicenseExpiryDate(String licenseExpiryDate) {
        this.licenseExpiryDate = licenseExpiryDate;
    }

    public void setOnTrial(int onTrial) {
        this.onTrial = onTrial;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }

    public void setStripeUserId(String stripeUserId) {
        this.stripeUserId = stripeUserId;
    }

    public void setTrialAccount(int trialAccount) {
        this.trialAccount = trialAccount;
    }

    /**
     * Stores the passed preference object by reference, replacing the previous one.
     */
    public void setUserRDPPref(UserRDPPref userRDPPref) {
        this.userRDPPref = userRDPPref;
    }
}
