package com.weltazo.stars.library.base;

/**
 * Base of the presenters: M is the model, V the view.
 */
public abstract class BasePresenter<M, V> {
}
