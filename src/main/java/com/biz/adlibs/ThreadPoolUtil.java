/*
 * One static thread pool, built when the class loads and shared by every caller of execute. Its
 * threads are named with a rising counter.
 */
package com.biz.adlibs;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolUtil {

    private static ThreadPoolExecutor pool = null;
    private static int corePoolSize = 5;
    private static int maxPoolSize = 10;
    /**
     * Threads beyond the 5 core threads stop after 30 seconds idle.
     */
    private static int keepAliveSeconds = 30;
    private static BlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<Runnable>(10);
    private static ThreadFactory factory = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "myThreadPool thread:" + mCount.getAndIncrement());
        }
    };

    static {
        // Extra threads start only once the queue is full. With long tasks, tasks 1 to 5 take the
        // core threads, 6 to 15 wait in the queue, 16 to 20 start threads 6 to 10, and task 21
        // runs on the calling thread under CallerRunsPolicy.
        pool = new ThreadPoolExecutor(corePoolSize,
                maxPoolSize,
                keepAliveSeconds,
                TimeUnit.SECONDS,
                workQueue,
                factory,
                new ThreadPoolExecutor.CallerRunsPolicy());
    }

    public static void execute(Runnable r) {
        pool.execute(r);
    }

}
