/*
 * Base of the MVP activities: onCreate creates the presenter and model named by the type
 * arguments and attaches this activity as the view; onDestroy detaches it again.
 */
package com.fentedex.common.mvpbase;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fentedex.common.base.SkinBaseActivity;

public abstract class BaseActivity<P extends BasePresenter, M extends BaseModel> extends SkinBaseActivity {
    public P mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = MvpFactory.create(this, BaseActivity.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detach();
    }
}
