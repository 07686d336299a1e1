/*
 * The self-kill job that SelfKillManager posts on the daemon thread: when it runs with the app in
 * the background, the idle process ends; with the app in the foreground nothing is killed and
 * the job looks again interval ms later. delay is the default countdown it was scheduled with.
 */
package app.util9;

import android.os.Process;

import com.fentedex.common.BaseApp;

public final class ProcessKiller implements Runnable {
    public final long delay;
    public final long interval;

    public ProcessKiller(long delay, long interval) {
        this.delay = delay;
        this.interval = interval;
    }

    @Override
    public void run() {
        if (AccountManagerHolder.getInstance(BaseApp.getAppContext()).isForeground()) {
            AppUtilHolder.postDaemonDelayed(this, interval);
            return;
        }
        Process.killProcess(Process.myPid());
    }
}
