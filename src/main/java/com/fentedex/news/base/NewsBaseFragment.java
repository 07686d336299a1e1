/*
 * Base fragment that can suppress transition animations for all its subclasses at once and, after
 * each view is created, switches the activity's language to the one CountryManager reports.
 */
package com.fentedex.news.base;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.country.CountryManager;
import app.country.InjectorHolder;

import com.galviza.britenex.R;

public class NewsBaseFragment extends Fragment {

    /**
     * Static, so it affects every NewsBaseFragment; VerifySmsFragment sets it true only around an
     * immediate pop and resets it right after.
     */
    public static boolean disableAnimation;

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (disableAnimation) {
            return AnimationUtils.loadAnimation(getActivity(), R.anim.gone);
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            //切换语言
            InjectorHolder.getInstance().switchLanguage(getActivity(), CountryManager.getLanguage3());
        }
    }
}
