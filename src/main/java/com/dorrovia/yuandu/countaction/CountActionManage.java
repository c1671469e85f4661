/*
 * Records per-day counts of user and ad actions through CountActionDao, and later turns the stored
 * rows into ActionUploadRequests. Each recording path works out a day index since install from 0
 * to 6. Index 7 means the action falls outside that window, and the path returns without writing.
 * Operation codes are mapped to function ids, and rows whose code maps to 1 are skipped. Both
 * upload methods first add a visit_fb row once a day has at least five ad actions. They then queue
 * one request per queried row, re-save matching rows with both flags true, and send the batch. The
 * object is a lazily created singleton whose public work methods lock on the instance. Because
 * Java monitors are re-entrant, the upload methods can call the insert methods while they already
 * hold that lock.
 */
package com.dorrovia.yuandu.countaction;

import com.obbetix.base.Logger;
import com.biz.adlibs.AppPrefs;
import com.biz.adlibs.ActionUploadRequest;
import com.biz.adlibs.ActionUploader;
import com.biz.adlibs.CountActionDao;
import com.dorrovia.yuandu.YdAppApplication;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CountActionManage implements Serializable {
    public static enum Operation{
        app,eaual
    }

    public static enum OperationCode{
        equal,oncreate,visit_fb,setting_fb,ad_click,health_fb,news_fb
    }

    public static enum Adtype{
        Fb,Admob
    }

    // days since install, capped at 7
    private int getDaysSinceInstall(){
        long end = AppPrefs.getInstance().getCurrentTime();
        long inter = 0 ;
        inter = end - YdAppApplication.getInstallTime();
        int intervalDays = (int) (inter / (1000 * 60 * 60 * 24));
        int diff = intervalDays;
        switch (intervalDays){
            case 0:
                diff = 0;
                break;
            case 1:
                diff = 1;
                break;
            case 2:
                diff = 2;
                break;
            case 3:
                diff = 3;
                break;
            case 4:
                diff = 4;
                break;
            case 5:
                diff = 5;
                break;
            case 6:
                diff = 6;
                break;
            default:
                diff = 7;
                break;
        }

        return diff;
    }

    private static CountActionManage instance;
    public static synchronized CountActionManage getInstance(){
        if (instance == null){
            instance = new CountActionManage();
        }
        return instance;
    }

    /**
     * Maps equal and oncreate to 2, visit_fb to 3, and the four remaining constants to 4. Only the
     * default branch yields 1, and none of the seven current constants reaches it. A newly added
     * constant would get 1 and be skipped by the insert methods.
     */
    public int getFunctionId(OperationCode oc){
        int functionId = 1;
        switch (oc){
            case equal:
            case oncreate:
                functionId = 2;
                break;
            case visit_fb:
                functionId = 3;
                break;
            case setting_fb:
            case ad_click:
            case health_fb:
            case news_fb:
                functionId = 4;
                break;
            default:
                functionId = 1;
                break;
        }

        return functionId;
    }

    /**
     * Writes a row through insertVisit with result "1" for the day index given by the caller.
     * Index 7 and codes that map to function id 1 write nothing.
     */
    public void insertVisiteFb(String op, OperationCode opCode,int index){
        synchronized (this) {
            CountActionBean bean = new CountActionBean();
            if (index == 7){
                return;
            }
            int functionId = getFunctionId(opCode);
            if (functionId == 1){
                //不需要统计的功能
                return;
            }
            bean.setFunctionId(functionId);
            bean.setDateType(index);
            bean.setOperation(op);
            bean.setOperationCode(opCode.toString());

            bean.setOperationResult("1");
            CountActionDao dao = CountActionDao.getInstance(YdAppApplication.getContext());
            dao.insertVisit(bean);
        }
    }

    /**
     * Uses the caller's day index, and forwards both flags to CountActionDao.insertOrUpdate
     * without reading them.
     */
    public void insertOrUpdate(String op, OperationCode opCode,boolean isName,boolean isVlue,int index){
        synchronized (this) {
            CountActionBean bean = new CountActionBean();
            if (index == 7){
                return;
            }
            int functionId = getFunctionId(opCode);
            if (functionId == 1){
                //不需要统计的功能
                return;
            }
            bean.setFunctionId(functionId);
            bean.setDateType(index);
            bean.setOperation(op);
            bean.setOperationCode(opCode.toString());

            CountActionDao dao = CountActionDao.getInstance(YdAppApplication.getContext());
            dao.insertOrUpdate(bean,isName,isVlue);
        }
    }

    /**
     * Computes the day index itself and always passes false for the second flag.
     */
    public void insertOrUpdate(String op, OperationCode opCode,boolean isName) {
        synchronized (this) {
            CountActionBean bean = new CountActionBean();
            int index = getDaysSinceInstall();
            if (index == 7){
                return;
            }
            int functionId = getFunctionId(opCode);
            if (functionId == 1){
                //不需要统计的功能
                return;
            }
            bean.setFunctionId(functionId);
            bean.setDateType(index);
            bean.setOperation(op);
            bean.setOperationCode(opCode.toString());
            CountActionDao dao = CountActionDao.getInstance(YdAppApplication.getContext());
            dao.insertOrUpdate(bean,isName,false);
        }
}

    /**
     * No function id is set, so the stored bean keeps 0. The operation code becomes the Adtype
     * name, either "Fb" or "Admob".
     */
    public void insertOrUpdateAdAction(String op, Adtype adtype){
        synchronized (this) {
            CountActionBean bean = new CountActionBean();
            int index = getDaysSinceInstall();
            if (index == 7){
                return;
            }
            bean.setDateType(index);
            bean.setOperation(op);
            bean.setOperationCode(adtype.toString());
            CountActionDao dao = CountActionDao.getInstance(YdAppApplication.getContext());
            dao.insertAdAction(bean);
        }
    }


    /**
     * Only logs today's ad action rows and returns nothing. The empty list is replaced by the DAO
     * result at once.
     */
    public synchronized void getActionAdByDay(){
      int index = getDaysSinceInstall();
        List<CountActionBean> adActionList = new ArrayList<>();
        adActionList = CountActionDao.getInstance(YdAppApplication.getContext()).getAdActionsByDay(index);
        for (CountActionBean actionBean:adActionList) {
            Logger.d("snow","actionBean "+actionBean.toString());
        }
    }


    /**
     * Compares the string with each constant's name in declaration order. It returns null for a
     * null or unknown code, such as an Adtype name, where valueOf would have thrown.
     */
    private OperationCode findOperationCode(String code) {
        OperationCode operationCode = OperationCode.equal;
        if (operationCode.toString().equals(code)) {
            return operationCode;
        }
        operationCode = OperationCode.oncreate;
        if (operationCode.toString().equals(code)) {
            return operationCode;
        }
        operationCode = OperationCode.visit_fb;
        if (operationCode.toString().equals(code)) {
            return operationCode;
        }
        operationCode = OperationCode.setting_fb;
        if (operationCode.toString().equals(code)) {
            return operationCode;
        }
        operationCode = OperationCode.ad_click;
        if (operationCode.toString().equals(code)) {
            return operationCode;
        }
        operationCode = OperationCode.health_fb;
        if (operationCode.toString().equals(code)) {
            return operationCode;
        }
        operationCode = OperationCode.news_fb;
        if (operationCode.toString().equals(code)) {
            return operationCode;
        }
        return null;
    }

    /**
     * Works on the previous day's index from getUploadDayIndex. When that index is 7,
     * insertVisiteFb and insertOrUpdate return early, but the DAO queries and the upload still run
     * with 7.
     */
    public synchronized void uploadStatByPerDay(){
        int index = getUploadDayIndex();
        List<CountActionBean> countActionBeanList = new ArrayList<>();

        countActionBeanList = CountActionDao.getInstance(YdAppApplication.getContext()).getAdActionsByDay(index);
        // Five or more ad action rows for the day produce one visit_fb row for that day.
        if (countActionBeanList.size()>=5){
            OperationCode opCode = OperationCode.visit_fb;

           insertVisiteFb(opCode.toString(),opCode,index);
        }

                countActionBeanList = CountActionDao.getInstance(YdAppApplication.getContext()).queryDailyActions(index);

                // Each row becomes a queued request. Rows whose code matches an OperationCode are
                // saved again with both flags true, and other rows are only uploaded.
                for (CountActionBean actionBean:countActionBeanList) {
                    String op = actionBean.getOperation();
                    String opCode = actionBean.getOperationCode();
                    ActionUploadRequest request = new ActionUploadRequest(YdAppApplication.getContext(),op,opCode,index);
                    request.setFunctionId(""+actionBean.getFunctionId());
                    request.setOperationResult(actionBean.getOperationResult());
                   ActionUploader.addRequest(YdAppApplication.getContext(),request);
                    OperationCode oc = findOperationCode(opCode);
                    if (null != oc){
                        insertOrUpdate(op,oc,true,true,index);
                    }
                    Logger.d("snow","actionBean "+actionBean.toString());
                }

                // Unlike uploadStatByPerMin, this sends even when no row was queued.
                ActionUploader.sendRequests(YdAppApplication.getContext());
    }

    /**
     * Same flow as uploadStatByPerDay, but it uses today's index and asks the DAO for pending
     * actions rather than daily ones.
     */
    public synchronized void uploadStatByPerMin(){
        int index = getDaysSinceInstall();
        List<CountActionBean> countActionBeanList = new ArrayList<>();

        countActionBeanList = CountActionDao.getInstance(YdAppApplication.getContext()).getAdActionsByDay(index);
        if (countActionBeanList.size()>=5){
            OperationCode opCode = OperationCode.visit_fb;

            insertVisiteFb(opCode.toString(),opCode,index);
        }

        countActionBeanList = CountActionDao.getInstance(YdAppApplication.getContext()).queryPendingActions(index);
        for (CountActionBean actionBean:countActionBeanList) {
            String op = actionBean.getOperation();
            String opCode = actionBean.getOperationCode();
            ActionUploadRequest request = new ActionUploadRequest(YdAppApplication.getContext(),op,opCode,index);
            request.setFunctionId(""+actionBean.getFunctionId());
            request.setOperationResult(actionBean.getOperationResult());
            ActionUploader.addRequest(YdAppApplication.getContext(),request);
            OperationCode oc = findOperationCode(opCode);
            if (null != oc){
                insertOrUpdate(op, oc,true,true,index);
            }
            Logger.d("snow","actionBean "+actionBean.toString());
        }

        // Skips the send when nothing was queued.
        if (countActionBeanList.size()>0)
            ActionUploader.sendRequests(YdAppApplication.getContext());

    }

    // index of the previous day since install, -1 on the install day, capped at 7
    private int getUploadDayIndex(){
        long end = AppPrefs.getInstance().getCurrentTime();
        long inter = 0 ;

        inter = end - YdAppApplication.getInstallTime();
        int intervalDays = (int) (inter / (1000 * 60 * 60 * 24));
        int diff = 0;
        if (intervalDays <= 0)diff = -1;
        else if (intervalDays > 0) diff = intervalDays - 1;
        switch (diff){
            case 0:
                diff = 0;
                break;
            case 1:
                diff = 1;
                break;
            case 2:
                diff = 2;
                break;
            case 3:
                diff = 3;
                break;
            case 4:
                diff = 4;
                break;
            case 5:
                diff = 5;
                break;
            case 6:
                diff = 6;
                break;
            default:
                diff = 7;
                break;
        }

        return diff;
    }

}
