package com.lansavan.app.nui.commonPojos.volleyErrors;

/**
 * The backend's error body. code is the backend's own error number (e.g. 128), boxed so a body
 * without one reads as null; error.fieldName holds the message to show.
 */
public class VolleyErrorPojo {

    private Integer code;
    private ErrorDetail error;

    public Integer getCode() {
        return code;
    }

    public ErrorDetail getError() {
        return error;
    }

    public static class ErrorDetail {

        private String fieldName;

        public String getFieldName() {
            return fieldName;
        }
    }
}
