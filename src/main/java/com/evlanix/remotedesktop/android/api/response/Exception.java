/*
 * Holds an error's class name, message, stack trace text and related values as plain strings and
 * ints, with one getter and setter per field and no logic of its own. No field has a Gson
 * annotation, so under default naming Gson maps each one from a JSON key spelled exactly like the
 * field, capital letter included. ServerResponse keeps one instance in its Exception field.
 */
package com.evlanix.remotedesktop.android.api.response;

/**
 * Within this package, the name Exception means this class and not java.lang.Exception, because a
 * type in the same package takes precedence over the implicit java.lang import. This class is not
 * a Throwable and cannot be thrown.
 */
public class Exception implements java.io.Serializable {
    private String ClassName;
    private String Data;
    private String ExceptionMethod;
    /**
     * As a primitive int, it reads 0 when the JSON has no HResult key.
     */
    private int HResult;
    private String HelpURL;
    /**
     * InnerException is a plain String and not a nested Exception, so Gson fails to parse a JSON
     * object under that key.
     */
    private String InnerException;
    private String Message;
    private int RemoteStackIndex;
    private String RemoteStackTraceString;
    private String Source;
    private String StackTraceString;
    private String WatsonBuckets;

    public String getClassName() {
        return ClassName;
    }

    public String getData() {
        return Data;
    }

    public String getExceptionMethod() {
        return ExceptionMethod;
    }

    public int getHResult() {
        return HResult;
    }

    public String getHelpURL() {
        return HelpURL;
    }

    public String getInnerException() {
        return InnerException;
    }

    public String getMessage() {
        return Message;
    }

    public int getRemoteStackIndex() {
        return RemoteStackIndex;
    }

    public String getRemoteStackTraceString() {
        return RemoteStackTraceString;
    }

    public String getSource() {
        return Source;
    }

    public String getStackTraceString() {
        return StackTraceString;
    }

    public String getWatsonBuckets() {
        return WatsonBuckets;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public void setData(String data) {
        Data = data;
    }

    public void setExceptionMethod(String exceptionMethod) {
        ExceptionMethod = exceptionMethod;
    }

    public void setHResult(int HResult) {
        this.HResult = HResult;
    }

    public void setHelpURL(String helpURL) {
        HelpURL = helpURL;
    }

    public void setInnerException(String innerException) {
        InnerException = innerException;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setRemoteStackIndex(int remoteStackIndex) {
        RemoteStackIndex = remoteStackIndex;
    }

    public void setRemoteStackTraceString(String remoteStackTraceString) {
        RemoteStackTraceString = remoteStackTraceString;
    }

    public void setSource(String source) {
        Source = source;
    }

    public void setStackTraceString(String stackTraceString) {
        StackTraceString = stackTraceString;
    }

    public void setWatsonBuckets(String watsonBuckets) {
        WatsonBuckets = watsonBuckets;
    }
}
