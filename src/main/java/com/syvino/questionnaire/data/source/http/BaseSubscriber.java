/*
 * Base RxJava observer for API calls: onNext checks each BaseResponse for code 10001 and, on a
 * match, clears stored preferences and sends the user to LoginActivity, while onError and
 * onComplete do nothing.
 */
package com.syvino.questionnaire.data.source.http;

import android.content.Intent;

import com.syvino.questionnaire.data.BaseResponse;
import com.syvino.questionnaire.ui.user.LoginActivity;

import io.reactivex.observers.DisposableObserver;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.utils.SPUtils;

public abstract class BaseSubscriber<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T stringResponseData) {
        // T must be a BaseResponse type, or this cast throws ClassCastException.
        BaseResponse baseData = (BaseResponse) stringResponseData;
        if (baseData.getCode() == 10001) {
            //重登
            SPUtils.getInstance().clear();
            AppManager.getAppManager().currentActivity().startActivity(new Intent(AppManager.getAppManager().currentActivity(), LoginActivity.class));
            AppManager.getAppManager().finishAllActivity(LoginActivity.class);
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
