/*
 * Robolectric tests of how recorded app actions move from pending to daily records in
 * CountActionDao. Setup backdates the package's first install time by one hour, and the second
 * test moves it to 36 hours back. One test calls CountActionScheduleService's handler directly.
 * The other calls uploadStatByPerDay on CountActionManage.
 */
package com.dorrovia.yuandu.countaction;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.biz.adlibs.CountActionDao;
import com.dorrovia.yuandu.YdAppApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountActionScheduleServiceTest {

    private Context context;

    @Before
    public void installedHoursAgo() {
        context = YdAppApplication.getContext();
        PackageInfo info = shadowOf(context.getPackageManager())
                .getInternalMutablePackageInfo(context.getPackageName());
        // Backdates the first install by one hour (3600000 ms) through Robolectric's mutable
        // package info.
        info.firstInstallTime = System.currentTimeMillis() - 3600000L;
    }

    @Test
    public void uploadsTheDaysPendingActionsOnce() {
        CountActionManage manage = CountActionManage.getInstance();
        // Two actions recorded with false end up pending, as the count of 2 below shows.
        manage.insertOrUpdate("app", CountActionManage.OperationCode.oncreate, false);
        manage.insertOrUpdate("app", CountActionManage.OperationCode.ad_click, false);
        CountActionDao dao = CountActionDao.getInstance(context);
        assertEquals(2, dao.queryPendingActions(0).size());

        CountActionScheduleService service = Robolectric.buildService(CountActionScheduleService.class).create().get();
        // Calling onHandleIntent directly runs the work on the test thread, so its results are
        // visible right after the call.
        service.onHandleIntent(new Intent());
        assertEquals(0, dao.queryPendingActions(0).size());
        assertEquals(2, dao.queryDailyActions(0).size());
        // The second daily record carries function id 4.
        assertEquals(4, dao.queryDailyActions(0).get(1).getFunctionId());
    }

    @Test
    public void dailyUploadFilesTheVisitUnderYesterday() {
        // The install time is moved to 36 hours back before the upload runs.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .firstInstallTime = System.currentTimeMillis() - 36 * 3600000L;
        CountActionDao dao = CountActionDao.getInstance(context);
        for (int i = 0; i < 5; i++) {
            // Five ad show actions are stored directly as pending records.
            dao.insertAdAction(CountActionBean.create(0, 0, "show", "Admob", "1"));
        }
        CountActionManage.getInstance().uploadStatByPerDay();
        // With the install 36 hours back, queryDailyActions(1) finds nothing, and
        // queryDailyActions(0) finds the visit_fb record.
        assertEquals(0, dao.queryDailyActions(1).size());
        assertEquals("visit_fb", dao.queryDailyActions(0).get(0).getOperationCode());
        // The upload also leaves no pending actions behind.
        assertEquals(0, dao.queryPendingActions(0).size());
    }
}
