/*
 * A fragment that builds its view in initView as soon as the view exists, and loads its data in
 * loadData only once the fragment is first visible to the user with that view, so pages of a pager
 * that are never shown load nothing. A new view loads again when it is next visible.
 */
package com.fentedex.common.mvpbase;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentedex.common.base.SmartBaseFragment;

public abstract class LazyBaseFragment extends SmartBaseFragment {
    private boolean dataLoaded;

    public abstract void initView(View view);

    public abstract void loadData();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dataLoaded = false;
        initView(view);
        checkVisibleToUser();
        // The first resume comes before the window holds the view (isVisible is false then).
        view.post(this::checkVisibleToUser);
    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser) {
        super.onVisibleToUserChanged(isVisibleToUser);
        if (isVisibleToUser && !dataLoaded && getView() != null) {
            dataLoaded = true;
            loadData();
        }
    }
}
