/*
 * Exposed through ARouter at the given route path, it shows a media preview dialog over the
 * activity currently in front. It picks a fragment by the numeric type, and init does nothing.
 */
package app.preview;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.audiolive.common.service.EquipmentPreviewService;
import com.galviza.mall.fragment.Mp4PreviewFragment;
import com.galviza.mall.fragment.PreviewFragment;

import app.core.ActivityTracker;

@Route(path = "/mall_func/EquipmentPreviewService")
public final class MallPreviewService implements EquipmentPreviewService {
    @Override
    public void init(Context context) {
    }

    @Override // com.galviza.audiolive.common.service.EquipmentPreviewService
    public void showPreview(Integer type, String url) {
        FragmentManager supportFragmentManager;
        // A support FragmentManager exists only on an AppCompatActivity, so any other activity, or
        // none at all, leaves it null.
        Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
        if (currentActivity instanceof AppCompatActivity) {
            supportFragmentManager = ((AppCompatActivity) currentActivity).getSupportFragmentManager();
        } else {
            supportFragmentManager = null;
        }
        // Returns silently when there is no URL or nowhere to show the fragment.
        if (url == null || supportFragmentManager == null) {
            return;
        }
        // Type 4 opens Mp4PreviewFragment with an empty second argument, and 5 and 6 pass the type
        // on to PreviewFragment. A null type or any other value shows nothing, and every case uses
        // the tag "preview".
        if (type != null && type.intValue() == 4) {
            Mp4PreviewFragment.newInstance(url, "").show(supportFragmentManager, "preview");
        } else if (type != null && type.intValue() == 5) {
            PreviewFragment.newInstance(url, 5).show(supportFragmentManager, "preview");
        } else if (type != null && type.intValue() == 6) {
            PreviewFragment.newInstance(url, 6).show(supportFragmentManager, "preview");
        }
    }
}
