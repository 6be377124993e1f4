/*
 * Checks that PausableThreadPoolExecutor holds queued tasks while paused and runs them once
 * resumed. The pool is paused either from outside or by a PausableRunnable whose shouldPause
 * returns true. JUnit builds a new test object per test, so each test gets its own one-thread pool
 * with an unbounded queue.
 */
package com.pritanor.android.pausable;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

/** The SDK's pool (SMTThreadPoolManager) holds its tasks while paused and runs them once resumed. */
public class PausableThreadPoolExecutorTest {

    private final PausableThreadPoolExecutor pool =
        new PausableThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    /**
     * A held task cannot count the latch down, so the 300 ms wait must time out; after resume, the
     * task must run within five seconds.
     */
    private void assertHeldUntilResumed(CountDownLatch ran) throws InterruptedException {
        assertFalse(ran.await(300, TimeUnit.MILLISECONDS));
        pool.resume();
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        pool.shutdown();
    }

    @Test
    public void aPausedPoolHoldsItsTasksUntilResumed() throws InterruptedException {
        CountDownLatch ran = new CountDownLatch(1);
        pool.pause();
        pool.execute(ran::countDown);
        assertHeldUntilResumed(ran);
    }

    @Test
    public void aTaskThatAsksToPausePausesThePoolAfterIt() throws InterruptedException {
        CountDownLatch ran = new CountDownLatch(1);
        // This task runs first on the only thread, and returning true from shouldPause pauses the
        // pool before the counting task after it can run.
        pool.execute(new PausableThreadPoolExecutor.PausableRunnable() {
            @Override public void run() { }
            @Override public boolean shouldPause() { return true; }
        });
        pool.execute(ran::countDown);
        assertHeldUntilResumed(ran);
    }
}
