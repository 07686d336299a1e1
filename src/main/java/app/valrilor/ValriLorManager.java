/*
 * Serializes lucky-pan messages. Models arriving on RxBus are queued, and processNext takes one at
 * a time, republishes it as a ValriLorMessageEvent and holds a busy flag while it is handled.
 * Non-go messages finish at once through releaseLock, which chains to the next message. Go
 * messages leave the flag set and post a delayed task for the gap between their end and system
 * timestamps. Start events also call releaseLock, and stream errors resubscribe. busy is guarded
 * by the ValriLorManager class monitor, which all instances share.
 */
package app.valrilor;


import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.data.custommsg.ValriLorModel;

import app.util5.MainThreadTransformer;
import app.util5.RxBus;
import app.util5.TaskRunner;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.jvm.internal.Intrinsics;

import app.collections.ListUtils;


import queue.MessageQueueHolder;

import app.user.UserInfoService;

import app.dispatch3.DispatchRunnable;

import app.ui.action.ViewActionRunnable;

import functions.RxFunctions;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

import valrilor.ValriLorMessageEvent;

/**
 * 逐条处理幸运转盘消息，同一时间只处理一条
 */
public class ValriLorManager {

    /**
     * Holds the MessageQueueHolder that enqueue and processNext work on.
     */
    public final Object queue;

    /**
     * True while a message is being handled. It is read and written only under the class lock, in
     * releaseLock and processNext.
     */
    public boolean busy;

    public Object pendingSubscription;

    public Object subscription;

    /**
     * Creates the message queue and subscribes to start events and messages.
     */
    public ValriLorManager(int i) {
        this.queue = new MessageQueueHolder();
        subscribeStart();
        subscribeMessage();
    }

    /**
     * Does nothing unless busy, so a start event arriving while idle cannot begin a second
     * message. The monitor is reentrant, so calls made from inside processNext chain to the next
     * message without deadlock.
     */
    public void releaseLock() {
        synchronized (ValriLorManager.class) {
            if (busy) {
                busy = false;
                processNext();
            }
        }
    }

    /**
     * A null msg is rejected before anything is queued. After the offer, processNext starts the
     * message at once if nothing is busy.
     */
    public void enqueue(ValriLorModel msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        MessageQueueHolder holder = (MessageQueueHolder) queue;
        Objects.requireNonNull(holder);
        Intrinsics.checkNotNullParameter(msg, "item");
        ((ConcurrentLinkedQueue) holder.queue).offer(msg);
        List sorted = ListUtils.sortedWith((ConcurrentLinkedQueue) holder.queue, new TimeStampComparator<>());
        ((ConcurrentLinkedQueue) holder.queue).clear();
        ((ConcurrentLinkedQueue) holder.queue).addAll(sorted);
        processNext();
    }

    public void subscribeStart() {
        ThreadPoolExecutor executor = RxBus.ioPool;
        // Start events are observed on the main thread. The type-0 consumers release the busy flag
        // or, on error, subscribe again.
        pendingSubscription = RxBus.SingletonHolder.INSTANCE.observeEvents(ValriLorStartEvent.class).compose(MainThreadTransformer.INSTANCE).subscribe(new ActionConsumer(this, 0), new ErrorConsumer(this, 0), RxFunctions.EMPTY_ACTION, RequestMax.INSTANCE);
    }

    public void subscribeMessage() {
        ThreadPoolExecutor executor = RxBus.ioPool;
        subscription = RxBus.SingletonHolder.INSTANCE.observeEvents(ValriLorMessage.class).compose(MainThreadTransformer.INSTANCE).subscribe(new ActionConsumer(this, 1), new ErrorConsumer(this, 1), RxFunctions.EMPTY_ACTION, RequestMax.INSTANCE);
    }

    public void processNext() {
        synchronized (ValriLorManager.class) {
            // A caller that arrives while busy returns at once. The message stays queued until
            // releaseLock runs.
            if (!busy) {
                busy = true;
                MessageQueueHolder holder = (MessageQueueHolder) queue;
                ValriLorModel model = holder.poll();
                // With an empty queue the flag is cleared so the next enqueue can start work.
                if (null == model) {
                    busy = false;
                } else {
                    if (model.getMessageType() == 0) {
                        // 分发抽奖消息
                        ThreadPoolExecutor executor = RxBus.ioPool;
                        RxBus.SingletonHolder.INSTANCE.bus.onNext(new ValriLorMessageEvent(model));
                        // go 消息等到结束时间之后再释放锁
                        if (Intrinsics.areEqual(model.getType(), "go")) {
                            // Example: end 10000 and system 7000 post the task 3000 ms later with
                            // busy still set. An end at or before the system time releases at
                            // once.
                            if (model.getEndTimeStamp() - model.getSystemTimeStamp() > 0) {
                                TaskRunner.postToMainDelayed(new ViewActionRunnable(this), model.getEndTimeStamp() - model.getSystemTimeStamp());
                            } else {
                                // 释放锁，继续下一个
                                releaseLock();
                            }
                        } else {
                            // 释放锁，继续下一个
                            releaseLock();
                        }
                        return;
                    }
                    // size is checked after poll, so a start is dropped only when another message
                    // waits behind it. A lone start is still published.
                    if (Intrinsics.areEqual(model.getType(), "start") && ((ConcurrentLinkedQueue) holder.queue).size() > 0) {
                        // 队列中还有消息时跳过 start 消息
                        busy = false;
                        processNext();
                        return;
                    }
                    if (Intrinsics.areEqual(model.getType(), "go")) {
                        String userId = model.getUserId();
                        UserInfo info = UserInfoService.INSTANCE.getUserInfo();
                        // When user info is null the comparison is against null, so a go whose
                        // userId is also null is skipped too.
                        if (Intrinsics.areEqual(userId, info == null ? null : info.getUserId())) {
                            // 跳过当前用户自己的 go 消息
                            busy = false;
                            processNext();
                            return;
                        }
                    }
                    // 分发抽奖消息
                    ThreadPoolExecutor executor = RxBus.ioPool;
                    RxBus.SingletonHolder.INSTANCE.bus.onNext(new ValriLorMessageEvent(model));
                    if (Intrinsics.areEqual(model.getType(), "go")) {
                        // busy stays set here. The delay is the end timestamp minus the system
                        // timestamp, as in the type-0 path.
                        TaskRunner.postToMainDelayed(new DispatchRunnable(this), model.getEndTimeStamp() - model.getSystemTimeStamp());
                    } else {
                        // 释放锁，继续下一个
                        releaseLock();
                    }
                }
            }
        }
    }

}
