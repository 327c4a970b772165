package com.syvino.questionnaire.app;

import android.app.Application;

import com.kingja.loadsir.core.LoadSir;
import com.syvino.questionnaire.ui.callback.EmptyCallback;
import com.zlw.main.recorderlib.RecordManager;

import me.goldze.mvvmhabit.utils.Utils;

public class AppApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // SPUtils, ToastUtils and the recorders read their context from here.
        Utils.init(this);
        RecordManager.getInstance().init(this);
        // Lists register themselves with LoadSir.getDefault() and switch to this empty page.
        LoadSir.beginBuilder()
                .addCallback(new EmptyCallback())
                .commit();
    }
}
