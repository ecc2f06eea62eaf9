package com.weltazo.stars.library.base.activity;

import com.weltazo.stars.library.base.BasePresenter;

/**
 * Base of the MVP screens. A screen without a presenter returns null from initPresenter.
 */
public abstract class BaseMVPCompatActivity extends BaseCompatActivity {

    public abstract BasePresenter initPresenter();
}
