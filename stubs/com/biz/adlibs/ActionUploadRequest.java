// Stand-in for the analytics upload service (not rebuilt): one counted action to upload.
package com.biz.adlibs;

import android.content.Context;

public class ActionUploadRequest {

    private final String operation;
    private final String operationCode;
    private final int day;
    private String functionId;
    private String operationResult;

    public ActionUploadRequest(Context context, String operation, String operationCode, int day) {
        this.operation = operation;
        this.operationCode = operationCode;
        this.day = day;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    public void setOperationResult(String operationResult) {
        this.operationResult = operationResult;
    }

    @Override
    public String toString() {
        return "day=" + day + " function=" + functionId + " " + operation + "/" + operationCode + "=" + operationResult;
    }
}
