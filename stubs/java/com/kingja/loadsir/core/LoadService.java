/** Stand-in for the unserved LoadSir library: shows the target view or one of its callbacks. */
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.kingja.loadsir.callback.Callback;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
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
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, View> callbackViews = new HashMap<>();

    LoadService(LoadSir loadSir, View target, Callback.OnReloadListener onReloadListener) {
        this.loadSir = loadSir;
        this.target = target;
        this.onReloadListener = onReloadListener;
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        container = new FrameLayout(target.getContext());
        container.setId(View.generateViewId());
        container.setSaveEnabled(false);
        parent.removeViewAt(index);
        container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(container, index, params);
        if (parent instanceof ConstraintLayout && target.getId() != View.NO_ID) {
            retargetConstraints(parent, target.getId(), container.getId());
        }
    }

    /**
     * Siblings constrained to the target are constrained to the wrapper instead.
     */
    private static void retargetConstraints(ViewGroup parent, int oldId, int newId) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            ViewGroup.LayoutParams lp = parent.getChildAt(i).getLayoutParams();
            if (!(lp instanceof ConstraintLayout.LayoutParams)) {
                continue;
            }
            for (Field field : ConstraintLayout.LayoutParams.class.getDeclaredFields()) {
                if (field.getType() == int.class && Modifier.isPublic(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())) {
                    try {
                        if (field.getInt(lp) == oldId) {
                            field.setInt(lp, newId);
                        }
                    } catch (IllegalAccessException ignored) {
                    }
                }
            }
        }
        parent.requestLayout();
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
            if (onReloadListener != null) {
                shown.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onReloadListener.onReload(v);
                    }
                });
            }
            container.addView(shown);
            callbackViews.put(callback, shown);
        }
        for (View view : callbackViews.values()) {
            view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
        }
        target.setVisibility(View.GONE);
    }
}
