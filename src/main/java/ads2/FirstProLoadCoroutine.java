/*
 * Coroutine body launched by AdManager.startPreload that requests ads for each configured position
 * on the preload list. It holds the config list, the allowed position names and the manager as
 * captured state, and runs straight through without suspending.
 */
package ads2;

import com.fentedex.common.data.AdPositionConfigItem;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import continuations.Continuation2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

import collections.ArrayUtils;

@DebugMetadata(c = "com.galviza.ad.AdManager$firstProLoad$2", f = "AdManager.kt", l = {}, m = "invokeSuspend")
public final class FirstProLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Receiver scope, set by create before invokeSuspend runs.
    public Object coroutineScope;
    public final List<AdPositionConfigItem> configs;
    public final AdManager manager;

    public final String[] positions;

    public FirstProLoadCoroutine(List<AdPositionConfigItem> list, String[] strArr, AdManager adManager, Continuation2<? super FirstProLoadCoroutine> continuation) {
        super(2, (Continuation2) continuation);
        this.configs = list;
        this.positions = strArr;
        this.manager = adManager;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance that carries the same captured config, positions and
        // manager.
        FirstProLoadCoroutine adaptAd = new FirstProLoadCoroutine(this.configs, this.positions, this.manager, Continuation2.of((Continuation) continuation));
        adaptAd.coroutineScope = obj;
        return (Continuation) adaptAd;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((FirstProLoadCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.coroutineScope;
        List<AdPositionConfigItem> list = this.configs;
        String[] strArr = this.positions;
        ArrayList arrayList = new ArrayList();
        // Keeps the configs whose adPosition appears in positions and ignores the rest.
        for (Object obj2 : list) {
            if (ArrayUtils.contains(strArr, ((AdPositionConfigItem) obj2).getAdPosition())) {
                arrayList.add(obj2);
            }
        }
        AdManager adManager = this.manager;
        for (AdPositionConfigItem adPositionConfigItem : (List<AdPositionConfigItem>) arrayList) {
            // The key is googleId followed by facebookId, so "g1" and "f1" give "g1f1". Any
            // existing task under that key, even a used one, skips the position.
            if (adManager.findAdById(Intrinsics.stringPlus(adPositionConfigItem.getGoogleId(), adPositionConfigItem.getFacebookId())) == null) {
                coroutineScope.hashCode();
                adPositionConfigItem.getGoogleId();
                adPositionConfigItem.getFacebookId();
                // AdMob goes first (type 0), with Audience Network as the fallback (type 1).
                adManager.requestAdIfNeeded(Intrinsics.stringPlus(adPositionConfigItem.getGoogleId(), adPositionConfigItem.getFacebookId()), new Integer(0), adPositionConfigItem.getGoogleId(), new Integer(1), adPositionConfigItem.getFacebookId(), adPositionConfigItem.getAdPosition());
                // The second identical call sees one unused task and adds another, which fills the
                // per-id cap of two.
                adManager.requestAdIfNeeded(Intrinsics.stringPlus(adPositionConfigItem.getGoogleId(), adPositionConfigItem.getFacebookId()), new Integer(0), adPositionConfigItem.getGoogleId(), new Integer(1), adPositionConfigItem.getFacebookId(), adPositionConfigItem.getAdPosition());
            }
        }
        return Unit.INSTANCE;
    }
}
