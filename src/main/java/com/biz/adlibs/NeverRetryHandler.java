package com.biz.adlibs;

final class NeverRetryHandler extends RetryPolicy {
    public NeverRetryHandler(ParentJob parentJob) {
        super(parentJob);
    }

    @Override
    public boolean shouldRetry(Throwable th) {
        return false;
    }
}
