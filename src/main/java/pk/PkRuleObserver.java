/*
 * Observer shared by two CreatePkFragment data streams, with index choosing the handler. 0 renders
 * a PkRule into the rule option row and the name label. Any other value drives the create button's
 * loading state from a Boolean.
 */
package pk;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.galviza.func.lantaren.data.PkRule;
import com.galviza.func.lantaren.ui.pk.CreatePkFragment;
import com.galviza.ui_component.widget.ProgressButton;

import kotlin.jvm.internal.Intrinsics;

public final class PkRuleObserver implements Observer {
    public final int index;
    public final CreatePkFragment owner;

    public PkRuleObserver(CreatePkFragment createPkFragment, int index) {
        this.index = index;
        this.owner = createPkFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int index = this.index;
        int visible = 0;
        CreatePkFragment createPkFragment = this.owner;
        switch (index) {
            case 0:
                PkRule pkRule = (PkRule) obj;
                int defaultPosition = CreatePkFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(createPkFragment, "this$0");
                ViewGroup layout = createPkFragment.getBinding().llRuleOption;
                Integer num = pkRule == null ? null : pkRule.id;
                // Only rule id 1 shows llRuleOption. A null rule, a null id or, for example, id 2
                // leaves visible at 0. The row is then hidden with GONE (8) rather than INVISIBLE,
                // so it takes no space.
                if (num != null && num.intValue() == 1) {
                    visible = 1;
                }
                layout.setVisibility(visible != 0 ? 0 : 8);
                String name = pkRule == null ? null : pkRule.name;
                createPkFragment.getBinding().tvRuleName.setText(name == null ? "" : name);
                return;
            default:
                Boolean show = (Boolean) obj;
                int defaultPosition2 = CreatePkFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(createPkFragment, "this$0");
                ProgressButton progressButton = createPkFragment.getBinding().btnCreate;
                // A null flag is rejected here; unboxing it below would fail anyway.
                Intrinsics.checkNotNullExpressionValue(show, "it");
                progressButton.setLoading(show.booleanValue());
                return;
        }
    }
}
