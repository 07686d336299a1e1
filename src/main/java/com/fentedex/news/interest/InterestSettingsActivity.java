/*
 * Shows interest settings by placing InterestGenderFragment in the binding's content container,
 * locked to portrait. Each creation saves the show time, and it also raises an auto-show counter
 * when the screen was not opened from settings. The from_setting extra defaults to true, so an
 * intent without it counts as coming from settings, which also skips the exit animation in finish.
 */
package com.fentedex.news.interest;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import app.interest.InterestSettingsGravityListener;
import app.util9.PrefsCache;

import com.fentedex.news.InterestGenderFragment;
import com.fentedex.news.base.NewsBaseActivity;
import com.fentedex.news.databinding.MoreActivityInterestSettingsBinding;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Ref;

/** 选择新闻趣味的界面 */
public final class InterestSettingsActivity extends NewsBaseActivity implements View.OnClickListener {
  public static final int DEFAULT_MODE = 0;
  public MoreActivityInterestSettingsBinding binding;



  public final String extraKey = "from_setting";
  public boolean fromSetting;

  public InterestSettingsActivity() {
    new LinkedHashMap<>();
    PrefsCache.getNewsPrefs().getInt("interest_gender", -1);
    new ArrayList<>();
    new HashSet<>();
  }

  @Override
  public void finish() {
    super.finish();
    if (!fromSetting) {
      overridePendingTransition(R.anim.push_bottom_in, 0);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    try {
      this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    } catch (Exception ignore) {
    }
    // Kept in a field because finish also depends on it.
    fromSetting = getIntent().getBooleanExtra(extraKey, true);
    if (!fromSetting) {
      int showCount = PrefsCache.getNewsPrefs().getInt("interests_auto_show_count", 0);
      // Pre-increment stores the raised value, so a stored 2 becomes 3, and a missing key starts
      // at 0 and is saved as 1.
      PrefsCache.getNewsPrefs().edit().putInt("interests_auto_show_count", ++showCount).apply();
    }
    PrefsCache.getNewsPrefs().edit().putLong("interests_last_show_time", System.currentTimeMillis()).apply();
    binding = MoreActivityInterestSettingsBinding.inflate(getLayoutInflater(), null, false);
    setContentView(binding.getRoot());
    // The listener is only attached while the observer is alive, since adding one to a dead
    // ViewTreeObserver throws.
    if (binding.getRoot().getViewTreeObserver().isAlive()) {
      Ref.ObjectRef<Integer> holder = new Ref.ObjectRef<>();
      binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new InterestSettingsGravityListener(this, holder));
    }

    getSupportFragmentManager().beginTransaction().add(binding.viewContent.getId(), new InterestGenderFragment()).commit();
  }

  @Override
  public void onClick(View v) {
  }

}
