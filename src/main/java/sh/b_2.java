/*
 * The short name that the code gives SmartRefreshLayout's RefreshState: the same states in the same
 * order, with its flags under the code's short names (a isHeader, b isFooter, c isTwoLevel, d
 * isDragging, e isOpening, f isFinishing, g isReleaseToOpening). of(state) is the state of the same
 * name.
 */
package sh;

import com.scwang.smart.refresh.layout.constant.RefreshState;

public enum b_2 {
    None,
    PullDownToRefresh,
    PullUpToLoad,
    PullDownCanceled,
    PullUpCanceled,
    ReleaseToRefresh,
    ReleaseToLoad,
    ReleaseToTwoLevel,
    TwoLevelReleased,
    RefreshReleased,
    LoadReleased,
    Refreshing,
    Loading,
    TwoLevel,
    RefreshFinish,
    LoadFinish,
    TwoLevelFinish;

    public final boolean a;
    public final boolean b;
    public final boolean c;
    public final boolean d;
    public final boolean e;
    public final boolean f;
    public final boolean g;

    b_2() {
        RefreshState state = RefreshState.valueOf(name());
        a = state.isHeader;
        b = state.isFooter;
        c = state.isTwoLevel;
        d = state.isDragging;
        e = state.isOpening;
        f = state.isFinishing;
        g = state.isReleaseToOpening;
    }

    public static b_2 of(RefreshState state) {
        return state == null ? null : valueOf(state.name());
    }
}
