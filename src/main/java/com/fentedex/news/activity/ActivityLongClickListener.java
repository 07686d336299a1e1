/*
 * Routes long presses for six different owners through one listener: each constructor fixes type
 * and target, and onLongClick switches on type to cast the target back and act on it. The
 * MeActivity and MeMainTabFragment branches send the same debug_devices config query through
 * ApiService and hand the reply to different observers. The other branches forward the press to a
 * view or copy dialog text. Both fields are final, so a listener's behaviour is fixed when it is
 * built.
 */
package com.fentedex.news.activity;

import android.text.TextUtils;
import android.view.View;

import com.fentedex.news.adapter.holder.LinkViewHolder;
import com.fentedex.news.debug.DebugActivity;
import com.fentedex.news.debug.RecommendInfoDialog;
import com.fentedex.news.fragment.MeMainTabFragment;
import com.fentedex.news.microblog.ui.view.PhotoGroupView;
import com.fentedex.news.network.ApiService;

import app.country.CountryManager;
import app.dispatch.ApiFactory;
import app.home.listeners.MeTabConfigObserver;
import app.util9.ResponseTransformer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.Observable;

public final class ActivityLongClickListener implements View.OnLongClickListener {
    /**
     * Selects the switch branch; only the constructors below set it, to a value from 0 to 5
     * matching the overload used.
     */
    public final int type;
    /**
     * Cast back inside onLongClick, so its runtime class must match type or the cast throws
     * ClassCastException.
     */
    public final Object target;

    @Override
    public final boolean onLongClick(View view) {
        switch (type) {
            case 0: {
                MeActivity activity = (MeActivity) target;
                // Ask the server whether this device is allowed to open the debug page
                JSONArray array = new JSONArray();
                // The body is a JSON array holding one object with appId, namespace, the current
                // country as operId and configKey, so the server answers for that single key.
                JSONObject object = new JSONObject();
                try {
                    object.put("appId", "common");
                    object.put("namespace", "application");
                    object.put("operId", CountryManager.getCountryId());
                    object.put("configKey", "debug_devices");
                    array.put(object);
                } catch (JSONException e) {
                    // A failed put is only logged, and the array is still sent, possibly empty.
                    e.printStackTrace();
                }
                Observable observable = ApiFactory.getService(ApiService.class).getCommonConfigObsevable(array.toString());
                // Returning true consumes the press at once; whether the debug page opens is
                // decided later in DebugDevicesObserver when the reply arrives.
                observable.compose(ResponseTransformer.INSTANCE).subscribe(new DebugDevicesObserver(activity));
                return true;
            }
            case 1: {
                LinkViewHolder holder = (LinkViewHolder) target;
                // Forwards to the holder's row view, so that view's own long-click handling runs
                // and its result is returned.
                return holder.itemView.performLongClick();
            }
            case 2: {
                View itemView = (View) this.target;
                return itemView.performLongClick();
            }
            case 3: {
                RecommendInfoDialog dialog = (RecommendInfoDialog) this.target;
                boolean handled = true;
                // Copies only non-empty text; with empty text the method returns false and the
                // press is left unconsumed.
                if (!TextUtils.isEmpty(dialog.binding.infoText.getText())) {
                    DebugActivity.copyText(dialog.binding.infoText.getText().toString());
                } else {
                    handled = false;
                }
                return handled;
            }
            case 4: {
                MeMainTabFragment fragment = (MeMainTabFragment) target;
                JSONArray array = new JSONArray();
                JSONObject object = new JSONObject();
                try {
                    object.put("appId", "common");
                    object.put("namespace", "application");
                    object.put("operId", CountryManager.getCountryId());
                    object.put("configKey", "debug_devices");
                    array.put(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Observable observable = ApiFactory.getService(ApiService.class).getCommonConfigObsevable(array.toString());
                // Same query as the MeActivity branch, but the reply goes to MeTabConfigObserver
                // for the fragment.
                observable.compose(ResponseTransformer.INSTANCE).subscribe(new MeTabConfigObserver(fragment));
                return true;
            }
            default: {
                // Reached for type 5 and for any other value.
                PhotoGroupView group = (PhotoGroupView) target;
                return group.performLongClick();
            }
        }
    }

    public ActivityLongClickListener(View target) {
        this.type = 2;
        this.target = target;
    }

    public ActivityLongClickListener(MeActivity target) {
        this.type = 0;
        this.target = target;
    }

    public ActivityLongClickListener(LinkViewHolder target) {
        this.type = 1;
        this.target = target;
    }

    public ActivityLongClickListener(RecommendInfoDialog target) {
        this.type = 3;
        this.target = target;
    }

    public ActivityLongClickListener(MeMainTabFragment target) {
        this.type = 4;
        this.target = target;
    }

    public ActivityLongClickListener(PhotoGroupView target) {
        this.type = 5;
        this.target = target;
    }
}
