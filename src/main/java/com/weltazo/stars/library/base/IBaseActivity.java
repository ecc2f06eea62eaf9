package com.weltazo.stars.library.base;

/**
 * Marks the view side of an MVP screen.
 */
public interface IBaseActivity {
}
