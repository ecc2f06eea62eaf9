/*
 * A single-method callback for a cancel action, taking no arguments and returning nothing.
 */
package com.weltazo.stars.widgets.dialog;

public interface CancelListenerInterface {
    void cancel();
}
