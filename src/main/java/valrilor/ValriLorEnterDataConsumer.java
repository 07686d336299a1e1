/*
 * Applies incoming events to ValriLorEnterFragment's entry widget, with type choosing the handler.
 * Type 0 hides the avatar, 1 redraws the entry from a ValriLorMessageEvent, and any other value
 * shows or hides the entry from an EnabledEvent. Handlers 0 and 1 act only when the view model's
 * isHidden equals Boolean.FALSE, so a null value is treated the same as hidden.
 */
package valrilor;

import android.view.View;

import com.galviza.audiolive.common.data.custommsg.ValriLorModel;
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorEnterFragment;

import app.newbie.ViewClickListener;

import app.support.GlideImageLoader;

import event.EnabledEvent;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class ValriLorEnterDataConsumer implements Consumer {
    // Selects which event handler runs.
    public final int type;
    public final ValriLorEnterFragment fragment;

    public ValriLorEnterDataConsumer(ValriLorEnterFragment valriLorEnterFragment, int type) {
        this.type = type;
        this.fragment = valriLorEnterFragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                {
                    ValriLorEnterFragment fragment = this.fragment;
                    // obj is never read; only the hidden check decides whether the avatar is
                    // hidden.
                    if (Intrinsics.areEqual(fragment.getViewModel().isHidden.getValue(), Boolean.FALSE)) {
                        fragment.getBinding().ivAvatar.setVisibility(View.GONE);
                    }
                    return;
                }
            case 1:
                {
                    ValriLorEnterFragment fragment = this.fragment;
                    ValriLorMessageEvent event = (ValriLorMessageEvent) obj;
                    if (Intrinsics.areEqual(fragment.getViewModel().isHidden.getValue(), Boolean.FALSE)) {
                        ValriLorModel model = event.model;
                        // A null model passes a null URL to the loader, and then the entry is
                        // hidden below.
                        GlideImageLoader.loadImageIntoView(fragment.getBinding().ivTurntable, model == null ? null : model.getTurntableUrl());
                        if (model == null) {
                            fragment.getBinding().enterLayout.setVisibility(View.GONE);
                        } else {
                            // Only openStatus 1 shows the entry. For example, 0 or 2 hides it.
                            if (model.getOpenStatus() == 1) {
                                fragment.getBinding().enterLayout.setVisibility(View.VISIBLE);
                            } else {
                                fragment.getBinding().enterLayout.setVisibility(View.GONE);
                            }
                            String headAvatar = model.getHeadAvatar();
                            // A null or empty avatar URL hides the avatar instead of loading it.
                            if (headAvatar == null || headAvatar.length() == 0) {
                                fragment.getBinding().ivAvatar.setVisibility(View.GONE);
                            } else {
                                fragment.getBinding().ivAvatar.setVisibility(View.VISIBLE);
                                GlideImageLoader.loadImageIntoView(fragment.getBinding().ivAvatar, model.getHeadAvatar());
                            }
                            // Each message installs a new ViewClickListener, replacing the
                            // previous one. A null model skips this, which leaves the earlier
                            // listener in place.
                            fragment.getBinding().enterLayout.setOnClickListener(new ViewClickListener(fragment));
                        }
                    }
                    return;
                }
            default:
                {
                    ValriLorEnterFragment fragment = this.fragment;
                    EnabledEvent event = (EnabledEvent) obj;
                    // Unlike handlers 0 and 1, this one ignores isHidden.
                    if (event.enabled) {
                        fragment.getBinding().enterLayout.setVisibility(View.VISIBLE);
                    } else {
                        fragment.getBinding().enterLayout.setVisibility(View.GONE);
                    }
                    return;
                }
        }
    }
}
