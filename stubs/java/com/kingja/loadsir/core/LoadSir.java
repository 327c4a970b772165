/** Stand-in for the unserved LoadSir library: registry of callbacks and registration of targets. */
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {
    private static volatile LoadSir loadSir;
    private List<Callback> callbacks = new ArrayList<>();

    public static LoadSir getDefault() {
        if (loadSir == null) {
            synchronized (LoadSir.class) {
                if (loadSir == null) {
                    loadSir = new LoadSir();
                }
            }
        }
        return loadSir;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /**
     * Wraps the target view so its callbacks can be shown in its place.
     */
    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        // Ignores the reload listener and takes only a View; LoadSir also accepts an Activity and
        // calls the listener when a callback view is clicked.
        return new LoadService(this, (View) target);
    }

    Callback findCallback(Class<? extends Callback> callbackClass) {
        for (Callback callback : callbacks) {
            if (callback.getClass() == callbackClass) {
                return callback;
            }
        }
        try {
            return callbackClass.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException(callbackClass + " is not registered and cannot be created", e);
        }
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        /**
         * Makes these callbacks the default LoadSir's.
         */
        public void commit() {
            getDefault().callbacks = new ArrayList<>(callbacks);
        }
    }
}
