/*
 * Keeps one process-wide list of subscribers and dispatches to them by reflection. Each send moves
 * to the main thread if needed, then invokes the matching public methods of every registered
 * object, in registration order.
 */
package com.weltazo.stars.library.rxbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Event bus by code: send(code[, payload]) calls, on the main thread, the public @Subscribe
 * methods with that code of every registered object whose parameters fit (none, or one that
 * accepts the payload).
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    /**
     * Guarded by this object's monitor; register skips an object that is already present by
     * equals.
     */
    private final List<Object> subscribers = new ArrayList<>();

    public static RxBus get() {
        return INSTANCE;
    }

    public synchronized void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public synchronized void unRegister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void send(int code) {
        dispatch(code, null, false);
    }

    public void send(int code, Object payload) {
        dispatch(code, payload, true);
    }

    private void dispatch(final int code, final Object payload, final boolean hasPayload) {
        // When called off the main thread, send returns at once and the handlers run later, when
        // the main looper reaches the posted task.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    dispatch(code, payload, hasPayload);
                }
            });
            return;
        }
        Object[] targets;
        synchronized (this) {
            // Handlers run over a snapshot taken under the lock but are invoked outside it, so
            // they may register or unregister without a ConcurrentModificationException.
            targets = subscribers.toArray();
        }
        for (Object target : targets) {
            // A handler may have unregistered this one meanwhile.
            synchronized (this) {
                if (!subscribers.contains(target)) {
                    continue;
                }
            }
            // getMethods returns public methods only, including inherited ones.
            for (Method method : target.getClass().getMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe == null || subscribe.code() != code) {
                    continue;
                }
                Class<?>[] params = method.getParameterTypes();
                // A null payload fits any one-parameter handler. A primitive parameter type never
                // fits, because isInstance on a primitive class is false, so a handler taking int
                // is not called by send(code, 5).
                boolean fits = hasPayload
                        ? params.length == 1 && (payload == null || params[0].isInstance(payload))
                        : params.length == 0;
                if (fits) {
                    invoke(method, target, hasPayload ? new Object[]{payload} : new Object[0]);
                }
            }
        }
    }

    private static void invoke(Method method, Object target, Object[] args) {
        try {
            method.setAccessible(true);
            method.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            // A handler's runtime exception is rethrown unwrapped, which ends this dispatch before
            // the remaining handlers run.
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
