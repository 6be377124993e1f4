/*
 * Thread pool that can be paused. While paused is true, each worker blocks in beforeExecute before
 * starting its next task. resume clears the flag and wakes all waiting workers. A task that
 * implements PausableRunnable can pause the pool after it finishes by returning true from
 * shouldPause.
 */
package com.pritanor.android.pausable;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class PausableThreadPoolExecutor extends ThreadPoolExecutor {

    /**
     * Read and written only while holding lock, which is also the lock the resumed condition
     * belongs to.
     */
    private boolean paused;
    private ReentrantLock lock = new ReentrantLock();
    private Condition resumed = lock.newCondition();

    public PausableThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
    }

    /**
     * Tasks already running are not stopped. Only tasks that start after this call wait.
     */
    public void pause() {
        lock.lock();
        try {
            paused = true;
        } finally {
            lock.unlock();
        }
    }

    public void resume() {
        lock.lock();
        try {
            paused = false;
            // signalAll rather than signal, since several workers may be waiting at once.
            resumed.signalAll();
        } finally {
            lock.unlock();
        }
    }

    public interface PausableRunnable extends Runnable {
        boolean shouldPause();
    }

    /**
     * Runs on the worker thread after each task. Any exception from shouldPause is printed and
     * swallowed, so the worker goes on.
     */
    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        if (r instanceof PausableRunnable) {
            boolean shouldPause;
            try {
                shouldPause = ((PausableRunnable) r).shouldPause();
                if (shouldPause) {
                    this.pause();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
        lock.lock();
        try {
            // Blocks the worker for as long as the executor is paused.
            while (paused) {
                // The loop re-checks paused after each wakeup, so spurious wakeups or a pause()
                // between signal and wakeup keep the worker waiting.
                resumed.await();
            }
        } catch (InterruptedException ie) {
            // Restores the interrupt status on the worker and lets the task run instead of keeping
            // it blocked.
            t.interrupt();
        } finally {
            lock.unlock();
        }
    }
}
