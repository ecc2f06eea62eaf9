package com.weltazo.stars.module.base;

import com.weltazo.stars.library.base.activity.BaseCompatActivity;

/**
 * Base of the main screen: the plain BaseCompatActivity, without BaseActivity's error handling.
 */
public abstract class BaseActivity2 extends BaseCompatActivity {
}
