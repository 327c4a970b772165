/** Stand-in for the unserved LoadSir library: shows the target view or one of its callbacks. */
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * The target is wrapped in a FrameLayout that takes its place and layout params in the parent;
 * callback views are added to that FrameLayout over the hidden target.
 */
public class LoadService {
    private final LoadSir loadSir;
    private final View target;
    private final FrameLayout container;
    private final Map<Class<? extends Callback>, View> callbackViews = new HashMap<>();

    LoadService(LoadSir loadSir, View target) {
        this.loadSir = loadSir;
        this.target = target;
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        container = new FrameLayout(target.getContext());
        container.setSaveEnabled(false);
        parent.removeViewAt(index);
        container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(container, index, params);
    }

    public void showSuccess() {
        for (View view : callbackViews.values()) {
            view.setVisibility(View.GONE);
        }
        target.setVisibility(View.VISIBLE);
    }

    public void showCallback(Class<? extends Callback> callback) {
        View shown = callbackViews.get(callback);
        if (shown == null) {
            shown = loadSir.findCallback(callback).inflate(container.getContext(), container);
            container.addView(shown);
            callbackViews.put(callback, shown);
        }
        for (View view : callbackViews.values()) {
            view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
        }
        target.setVisibility(View.GONE);
    }
}
