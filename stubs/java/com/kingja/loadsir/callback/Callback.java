/** Stand-in for the unserved LoadSir library: a state view (empty, error...) shown by a LoadService. */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    /**
     * The layout resource of this state.
     */
    protected abstract int onCreateView();

    /**
     * Inflates a new view of this state for the given parent (not attached).
     */
    public View inflate(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(onCreateView(), parent, false);
    }
}
