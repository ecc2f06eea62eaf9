/*
 * A single-method callback for a confirm action, taking no arguments and returning nothing.
 */
package com.weltazo.stars.widgets.dialog;

public interface ConfirmListenerInterface {
    void confirm();
}
