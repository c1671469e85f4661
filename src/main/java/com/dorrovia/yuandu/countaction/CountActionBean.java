/*
 * Holds one counted action row: a function id, a day index since install, an operation, an
 * operation code and a result string. The static create fills all five fields through their
 * setters. CountActionManage builds these beans and passes them to CountActionDao for storage,
 * then reads them back when it builds upload requests. The class is Serializable and has plain
 * getters and setters, so it can be passed around as a simple value holder.
 */
package com.dorrovia.yuandu.countaction;

import java.io.Serializable;

public class CountActionBean implements Serializable {
    /**
     * functionId: 2 equal/oncreate, 3 visit_fb, 4 其他
     * dateType: 安装的第几天
     */
    protected int functionId;
    protected int dateType;
    /**
     * Either an operation name from the caller or the name of an OperationCode constant.
     */
    protected String operation;
    protected String operationCode;
    /**
     * insertVisiteFb sets this to "1". The other insert paths in CountActionManage leave it null.
     */
    protected String operationResult;

    public static CountActionBean create(int functionId, int dateType, String operation, String operationCode,
                                         String operationResult) {
        CountActionBean countActionBean = new CountActionBean();
        countActionBean.setFunctionId(functionId);
        countActionBean.setDateType(dateType);
        countActionBean.setOperation(operation);
        countActionBean.setOperationCode(operationCode);
        countActionBean.setOperationResult(operationResult);
        return countActionBean;
    }

    public int getDateType() {
        return dateType;
    }

    public int getFunctionId() {
        return functionId;
    }

    public String getOperation() {
        return operation;
    }

    public String getOperationCode() {
        return operationCode;
    }

    public String getOperationResult() {
        return operationResult;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public void setFunctionId(int functionId) {
        this.functionId = functionId;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setOperationCode(String operationCode) {
        this.operationCode = operationCode;
    }

    public void setOperationResult(String operationResult) {
        this.operationResult = operationResult;
    }


    @Override
    public String toString() {
        // The first two fields are followed by a single space and the later ones by two. A null
        // string field prints as "null".
        return functionId + " " + dateType + " " + operation + "  " + operationCode + "  " + operationResult;
    }
}
