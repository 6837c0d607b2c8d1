/*
 * Holds the fields that server replies share, such as error, success, resp_msg and resp_code, read
 * from JSON by Gson. It also holds requestCode and throwable, which have no JSON key annotation.
 * Because it is Serializable, a whole reply can be passed as a Serializable value, subclasses such
 * as LoginResponse included.
 */
package com.evlanix.remotedesktop.android.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServerResponse implements Serializable {


    @SerializedName("error")
    @Expose
    private boolean error;
    @SerializedName("message")
    private String message;
    /**
     * This boxed Boolean stays null when the reply has no success key, unlike the primitive error
     * flag, which defaults to false. Unboxing a null from getSuccess throws a
     * NullPointerException.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("resp_msg")
    @Expose
    public String respMsg;
    @SerializedName("resp_code")
    @Expose
    private int respCode;
    @SerializedName("status")
    private int status;

    private Throwable throwable;
    private int requestCode;

    /**
     * The field's type is this package's Exception class, and the field shares that name. Under
     * default naming, Gson reads it from a key named Exception.
     */
    private Exception Exception;

    public Exception getException() {
        return Exception;
    }

    public String getMessage() {
        return message;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getRespCode() {
        return respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public int getStatus() {
        return status;
    }

    public Boolean getSuccess() {
        return success;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setException(Exception exception) {
        Exception = exception;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setRespCode(int respCode) {
        this.respCode = respCode;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}
