/*
 * Callback for the ads SDK's initialization: when it completes, it sets the owning AdManager's
 * initialized flag to true.
 */
package ads2;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import kotlin.jvm.internal.Intrinsics;

public final class AdInitListener implements OnInitializationCompleteListener {
    public final AdManager owner;

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        AdManager adManager = this.owner;
        Intrinsics.checkNotNullParameter(adManager, "this$0");
        // Set whatever status each adapter reports, because initializationStatus is never read.
        adManager.initialized = true;
    }

    public AdInitListener(AdManager owner) {
        this.owner = owner;
    }
}
