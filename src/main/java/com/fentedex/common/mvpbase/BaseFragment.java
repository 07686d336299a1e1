/*
 * A LazyBaseFragment with a presenter: onCreate creates the presenter and model named by the type
 * arguments and attaches this fragment as the view; onDestroy detaches it and drops it.
 */
package com.fentedex.common.mvpbase;

import android.os.Bundle;

import androidx.annotation.Nullable;

public abstract class BaseFragment<P extends BasePresenter, M extends BaseModel> extends LazyBaseFragment {
    public P mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = MvpFactory.create(this, BaseFragment.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detach();
        mPresenter = null;
    }
}
