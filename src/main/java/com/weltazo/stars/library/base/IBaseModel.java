package com.weltazo.stars.library.base;

/**
 * Marks the model side of an MVP screen.
 */
public interface IBaseModel {
}
