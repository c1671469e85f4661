package com.biz.adlibs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A class for tracking, canceling, and restarting in progress, completed, and failed requests
 */
public class RequestTracker {
    // Tracked requests are held weakly.
    private final Set<Request> requests =
            Collections.newSetFromMap(new WeakHashMap<Request, Boolean>());
    // Requests waiting to be started again once tracking resumes.
    private final List<Request> pendingRequests = new ArrayList<>();
    /**
     * While true, added or restarted requests are queued in pendingRequests instead of begun.
     */
    private boolean isPaused;

    /**
     * Stops tracking the given request, clears it, and returns {@code true} if the
     * request was removed or if the request is {@code null}.
     *
     * @param request The request to remove.
     */
    public boolean removeRequest(@Nullable Request request) {
        if (request == null) {
            return true;
        }
        boolean isOwnedByUs = requests.remove(request);
        // Avoid short circuiting.
        isOwnedByUs = pendingRequests.remove(request) || isOwnedByUs;
        // Only requests held in either collection are cleared; unknown requests are left untouched
        // and yield false.
        if (isOwnedByUs) {
            request.clear();
        }
        return isOwnedByUs;
    }

    /**
     * Starts tracking the given request.
     */
    public void addRequest(@NonNull Request request) {
        // Tracked even while paused, so resumeRequests can begin it later from the tracked set.
        requests.add(request);
        if (!isPaused) {
            request.begin();
        } else {
            request.clear();
            pendingRequests.add(request);
        }
    }

    public void pauseRequests() {
        isPaused = true;
        for (Request request : Util.getSnapshot(requests)) {
            // Complete requests are cleared too. pauseAllRequests only pauses running ones and
            // keeps completed results.
            if (request.isRunning() || request.isComplete()) {
                request.clear();
                pendingRequests.add(request);
            }
        }
    }

    public void pauseAllRequests() {
        isPaused = true;
        for (Request request : Util.getSnapshot(requests)) {
            if (request.isRunning()) {
                request.pause();
                pendingRequests.add(request);
            }
        }
    }

    /**
     * Starts any requests that are neither complete nor running.
     */
    public void resumeRequests() {
        // Requests are begun from the tracked set, not from pendingRequests, which is only emptied
        // afterwards.
        isPaused = false;
        for (Request request : Util.getSnapshot(requests)) {
            if (!request.isComplete() && !request.isRunning()) {
                request.begin();
            }
        }
        pendingRequests.clear();
    }

    /**
     * Clears and restarts requests that are neither complete nor cancelled.
     */
    public void restartRequests() {
        for (Request request : Util.getSnapshot(requests)) {
            if (!request.isComplete() && !request.isCleared()) {
                request.clear();
                // While paused, a restarted request stays cleared and waits in pendingRequests.
                if (!isPaused) {
                    request.begin();
                } else {
                    pendingRequests.add(request);
                }
            }
        }
    }

    /**
     * Stops tracking and clears all requests.
     */
    public void clearRequests() {
        // A snapshot is required because removeRequest removes from requests during the loop.
        for (Request request : Util.getSnapshot(requests)) {
            removeRequest(request);
        }
        pendingRequests.clear();
    }

    @Override
    public String toString() {
        return super.toString() + "{numRequests=" + requests.size() + ", isPaused=" + isPaused + "}";
    }
}
