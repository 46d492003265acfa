/*
 * Stand-in for the REST networking library's error (obfuscated com.b.d.a_2); see com.b.a_2.
 * d() is the error detail ("connectionError", "parseError", "responseFromServerError"), b() the
 * body the server sent with an error status.
 */
package com.b.d;

public class a_2 extends Exception {

    private final String errorDetail;
    private final String errorBody;
    private final int errorCode;

    public a_2(String errorDetail, int errorCode, String errorBody, Throwable cause) {
        super(errorDetail + (errorCode != 0 ? " " + errorCode : "") + (errorBody != null ? ": " + errorBody : ""), cause);
        this.errorDetail = errorDetail;
        this.errorCode = errorCode;
        this.errorBody = errorBody;
    }

    /** getErrorBody */
    public String b() {
        return errorBody;
    }

    /** getErrorCode */
    public int c() {
        return errorCode;
    }

    /** getErrorDetail */
    public String d() {
        return errorDetail;
    }
}
