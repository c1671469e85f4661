/*
 * A job whose childCancelled returns false, so a failing child does not cancel it.
 */
package com.biz.adlibs;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

final class NeverRetryHandler extends JobImpl {
    public NeverRetryHandler(Job parentJob) {
        super(parentJob);
    }

    @Override
    public boolean childCancelled(Throwable th) {
        return false;
    }
}
