/*
 * Drives a circular reward progress view with a java.util.Timer chain: the animate methods start
 * the view animation and the first task, each task adds step to progress once per period and
 * schedules the next, and reaching 100 marks the state finished and calls claimReward. Ticks limit
 * how far a run may go, and advanceProgress raises the tick target. All of this is mutable state
 * in one lazily created instance, read and written both by callers and by the Timer thread without
 * locking.
 */
package app.reward;

import app.dispatch.ApiFactory;
import app.payload.TitleAutoPlayPayload;
import app.util9.EventBus;
import app.util9.PrefsCache;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.news.App;
import com.fentedex.news.download.floating.view.CircularProgressView;
import com.fentedex.news.network.ApiService;
import com.galviza.britenex.R;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class RewardTimer {

    public static int MAX_STEP = 20;

    public static int STEP_INCREMENT = 13;

    public static volatile RewardTimer instance;

    public String dateString;

    public int elapsedTicks;

    public int maxTicks = 1000;

    /**
     * With MAX_STEP 20 this is 100 / 20 = 5 percent per tick, so 20 ticks fill the ring.
     */
    public int step = 100/ MAX_STEP;

    /**
     * Tick count that animateToTarget may run up to; raised by 13 in advanceProgress and by 1 per
     * ProgressTask tick.
     */
    public int targetTicks;

    public RewardState state = new RewardState(null);

    public static RewardTimer getInstance() {
        if (instance == null) {
            synchronized (RewardTimer.class) {
                if (instance == null) {
                    instance = new RewardTimer();
                }
            }
        }
        return instance;
    }


    public void advanceProgress() {
        // Ignored while running or finished. Example: targetTicks 990 becomes 1000, not 1003,
        // because of the cap at maxTicks.
        if (!state.canClaim()) {
            int progress = targetTicks + RewardTimer.STEP_INCREMENT;
            int totalTicks = maxTicks;
            if (progress >= totalTicks) {
                progress = totalTicks;
            }
            targetTicks = progress;
        }
    }


    public void animateToEnd(CircularProgressView view, CircularProgressView.ProgressListener callback) {
       // Aims at 100 whatever targetTicks is, starting a ProgressTask chain one period from now.
       if (!state.canClaim() && elapsedTicks < maxTicks) {
           int currentProgress = state.progress;
           int status = this.state.status;
           int runningStatus = state.runningStatus;
           if (status != runningStatus) {
               state.status = runningStatus;
               state.targetProgress = 100;
               state.timer.schedule(new ProgressTask(view), state.period);
           }
           int targetProgress = 100;
           int duration = durationFor(targetProgress);
           view.animateProgress(targetProgress, duration, callback);
       }
    }

    /**
     * Scales by the distance left at 10 * MAX_STEP = 200 per percent, so from 40 to 100 it is 60 *
     * 200 = 12000. A target at or below the current progress, or above 100, gets 20000.
     */
    public final int durationFor(int progressDelta) {
        int progress = this.state.progress;
        if (progressDelta > progress && progressDelta <= 100) {
            return (progressDelta - progress) * MAX_STEP * 10;
        }
        return 20000;
    }

    public void animateToTarget(CircularProgressView view, CircularProgressView.ProgressListener callback) {
        if (!state.canClaim() && elapsedTicks < maxTicks && elapsedTicks < targetTicks) {
                int currentProgress = state.progress;
                int step = this.step;
                // Turns remaining ticks into percent, capped by what is left of the ring. Example:
                // progress 40, targetTicks 10, elapsedTicks 4 gives 6 * 5 = 30, so the target is
                // 70 with duration 30 * 200 = 6000.
                int pendingSteps = targetTicks - elapsedTicks;
                int maxProgress = 100;
                int remainingProgress = maxProgress - currentProgress;
                int stepDelta = pendingSteps * step;
                int progressDelta = remainingProgress <= stepDelta ? remainingProgress : stepDelta;
                int targetProgress = currentProgress + progressDelta;
                if (targetProgress > 100) {
                    targetProgress = 100;
                }
                int animationDuration = durationFor(targetProgress);
                view.animateProgress(targetProgress, animationDuration, callback);
                int status = state.status;
                int runningStatus = state.runningStatus;
                if (status != runningStatus) {
                    state.status = runningStatus;
                    state.targetProgress = targetProgress;
                    state.timer.schedule(new CompleteTask(null), state.period);
                }

            }

    }

    /**
     * Holds progress in percent, the percent the current run aims at, and a status compared
     * against the running, finished and idle codes set in the constructor.
     */
    public class RewardState {
        public int idleStatus;
        public int status;
        public int progress;
        public int targetProgress;
        public int runningStatus;
        public int finishedStatus;

        public Timer timer;
        public int period;

        public RewardState(RewardConfigListener listener) {
            // One Timer, and so one background thread, runs all tasks of this state in turn, each
            // 1000 ms after the last.
            this.timer = new Timer();
            this.period = 1000;
            this.runningStatus = 1;
            this.finishedStatus = 2;
            this.idleStatus = 3;
        }

        // True while the countdown is running or the reward has already been claimed.
        public boolean canClaim() {
            if (this.status == this.runningStatus) {
                return true;
            }
            return state.status == state.finishedStatus;
        }

        // Marks the run finished at 100: a pending ProgressTask sees the status and ends its chain.
        public void complete() {
            state.status = state.finishedStatus;
            state.progress = 100;
        }

        // Stops the countdown where it is: no further task ticks, and canClaim turns false.
        public void stop() {
            state.status = state.idleStatus;
        }

        public void resetProgress() {
            // 100 wraps to 0 while a partial value such as 60 is kept; status 0 matches none of
            // the codes, so canClaim turns false and a new run may start.
            state.progress = state.progress % 100;
            state.targetProgress = 0;
            state.status = 0;
        }
    }

    public class ProgressTask extends TimerTask {

        public CircularProgressView view;

        public ProgressTask(CircularProgressView view) {
            this.view = view;
        }


        @Override
        public void run() {
            // A task left over from a run that was reset or finished ends the chain here.
            if (state.status != state.runningStatus) {
                return;
            }

            // targetTicks rises with elapsedTicks, so their gap stays fixed while this chain runs.
            state.progress += step;
            elapsedTicks++;
            targetTicks++;

            if (state.progress >= state.targetProgress) {
                if (state.progress == 100 || state.targetProgress == 100) {
                    state.status = state.finishedStatus;
                    claimReward(RewardTimer.this);
                } else {
                    state.resetProgress();
                }
                return;
            }
            // Any exception from schedule, such as a cancelled Timer, is ignored and the chain
            // ends.
            try {
                state.timer.schedule(new ProgressTask(this.view), state.period);
            } catch (Exception e) {

            }
            return;
        }
    }


    public class CompleteTask extends TimerTask {

        public CompleteTask() {

        }

        public CompleteTask(RewardConfigListener listener) {

        }

        @Override
        public void run() {
            if (state.status == state.runningStatus) {
                state.progress += step;
                elapsedTicks++;

                if (state.targetProgress <= state.progress || targetTicks <= elapsedTicks) {
                    if (state.progress == 100 || state.targetProgress == 100) {
                        state.status = state.finishedStatus;
                        claimReward(RewardTimer.this);
                    } else {
                        state.resetProgress();
                    }
                    return;
                } else {
                    try {
                        state.timer.schedule(new CompleteTask(), state.period);
                    } catch (Exception e) {

                    }
                    return;
                }
            }

        }
    }

    public static void claimReward(RewardTimer timer) {
        Objects.requireNonNull(timer);

        // 记录领取时间
        if (timer.dateString == null) {
            // The date is formatted only on the first claim and reused by this instance after
            // that.
            timer.dateString = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(System.currentTimeMillis());
        }
        String rewardTimeStr = timer.dateString + "_" + timer.elapsedTicks;
        PrefsCache.getNewsPrefs().edit().putString("CUR_REWARD_TIME", rewardTimeStr).apply();
        // 调用领取红钻接口
        if (AccountHelper.getInstance().getAccount() == null || AccountHelper.getInstance().isTourist) {
            int n = App.DEFAULT_VALUE;
            TitleAutoPlayPayload payload = new TitleAutoPlayPayload(true, BaseApp.getAppContext().getString(R.string.receive_rewards));
            EventBus.Holder.INSTANCE.subject.onNext(payload);
        } else {
            String userId = AccountHelper.getInstance().getUserId();
            ApiFactory.getService(ApiService.class).addRedDiamond(userId).enqueue(new RedDiamondCallback(timer));
        }
    }
}
