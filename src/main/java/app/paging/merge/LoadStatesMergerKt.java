/*
 * Turns a flow of CombinedLoadStates into a flow of LoadStates that stay Loading until both the
 * remote mediator and the local source have finished a load. A single LoadStatesMerger holds the
 * state for each load type. scan starts from the merger's NotLoading states. For each upstream
 * value it runs resolveState for refresh, prepend and append in that order, then emits the merged
 * result.
 */
package app.paging.merge;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;
import androidx.paging.LoadStates;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class LoadStatesMergerKt {
    public static final Flow<LoadStates> asMergedLoadStates(Flow<CombinedLoadStates> $this$asMergedLoadStates) {
        // The merger is created once per call, so every collector of the returned flow updates the
        // same merger.
        final LoadStatesMerger merger = new LoadStatesMerger();
        LoadStates initialStates = new LoadStates(merger.refreshState, merger.prependState, merger.appendState);

        // Folds each CombinedLoadStates into the merger and yields the merged LoadStates
        final class MergeStatesLambda extends SuspendLambda implements Function3<LoadStates, CombinedLoadStates, Continuation<? super LoadStates>, Object> {
            /**
             * Carries the upstream value from invoke into invokeSuspend.
             */
            public Object L$0;

            MergeStatesLambda(Continuation<? super LoadStates> completion) {
                super(3, (Continuation) completion);
            }

            @Override
            public Object invoke(LoadStates $noName_0, CombinedLoadStates combinedStates, Continuation<? super LoadStates> continuation) {
                MergeStatesLambda lambda = new MergeStatesLambda(continuation);
                lambda.L$0 = combinedStates;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                // Rethrows if the lambda was resumed with a failure.
                ResultKt.throwOnFailure($result);
                CombinedLoadStates combinedStates = (CombinedLoadStates) this.L$0;
                LoadStates refreshMediator = combinedStates.getMediator();
                // Refresh passes the source refresh as both the reference state and the state
                // itself. A null mediator passes null, so the source state goes through unchanged.
                Pair<LoadState, MergeState> refreshVersion = merger.resolveState(combinedStates.getSource().getRefresh(), combinedStates.getSource().getRefresh(), refreshMediator == null ? null : refreshMediator.getRefresh(), merger.refreshType);
                merger.refreshState = refreshVersion.getFirst();
                merger.refreshType = refreshVersion.getSecond();
                LoadStates prependMediator = combinedStates.getMediator();
                // Prepend and append are still gated on the source refresh rather than on their
                // own source state.
                Pair<LoadState, MergeState> prependVersion = merger.resolveState(combinedStates.getSource().getRefresh(), combinedStates.getSource().getPrepend(), prependMediator == null ? null : prependMediator.getPrepend(), merger.prependType);
                merger.prependState = prependVersion.getFirst();
                merger.prependType = prependVersion.getSecond();
                LoadStates appendMediator = combinedStates.getMediator();
                Pair<LoadState, MergeState> appendVersion = merger.resolveState(combinedStates.getSource().getRefresh(), combinedStates.getSource().getAppend(), appendMediator == null ? null : appendMediator.getAppend(), merger.appendType);
                merger.appendState = appendVersion.getFirst();
                merger.appendType = appendVersion.getSecond();
                return new LoadStates(merger.refreshState, merger.prependState, merger.appendState);
            }
        }
        return FlowKt.scan($this$asMergedLoadStates, initialStates, new MergeStatesLambda(null));
    }
}
