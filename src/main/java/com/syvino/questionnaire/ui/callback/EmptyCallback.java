/*
 * A LoadSir state whose view is inflated from the layout_empty layout.
 */
package com.syvino.questionnaire.ui.callback;

import com.kingja.loadsir.callback.Callback;
import com.syvino.questionnaire.R;

public class EmptyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_empty;
    }
}
