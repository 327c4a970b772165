/*
 * Drives one screen that either registers a new account or resets a forgotten password, depending
 * on `type`. `type` must be set before `initToolbar` or `register` reads it. The view binds the
 * four input fields and two click commands. `getCode` checks the phone number, asks the repository
 * to send a verification code and, on success, starts a 60-second countdown that disables the code
 * button and rewrites its label. `register` repeats the phone check, adds code and password
 * checks, then sends either the register or the password-reset request and closes the screen on
 * success. The countdown subscription is kept in its own field so `onDestroy` can stop it.
 */
package com.syvino.questionnaire.ui.user.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.syvino.questionnaire.data.BaseResponse;
import com.syvino.questionnaire.data.QuestRepository;
import com.syvino.questionnaire.ui.viewmodel.ToolbarViewModel;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class RegisterViewModel extends ToolbarViewModel<QuestRepository> {
    public ObservableField<String> mobile = new ObservableField<>("");
    public ObservableField<String> code = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    public ObservableField<String> confirmPassword = new ObservableField<>("");
    /**
     * Label of the code button. It is rewritten every second while the countdown runs and reset to
     * this initial text when the countdown completes.
     */
    public ObservableField<String> countdown = new ObservableField<>("获取验证码");
    /**
     * False from the start of a countdown until it completes, so the bound button can block
     * repeated code requests during the 60 seconds.
     */
    public ObservableField<Boolean> getCodeBtnEnabled = new ObservableField<>(true);
    /**
     * Stays null until `setType` runs. `initToolbar` and `register` unbox it in a comparison with
     * 0, so `setType` must be called before either of them.
     */
    public ObservableField<Integer> type = new ObservableField<>();//0注册，1切换到找回密码
    public BindingCommand getCodeOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            getCode();
        }
    });
    public BindingCommand confirmOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            register();
        }
    });
    /**
     * Held apart from the view model's own subscriptions so that `onDestroy` can dispose the
     * countdown if it is still running.
     */
    Disposable countdownDisposable;

    public RegisterViewModel(@NonNull Application application, QuestRepository model) {
        super(application, model);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void initToolbar() {
        setRightTextVisible(View.GONE);
        setBackIconVisible(View.VISIBLE);
        // A value of 0 gives the registration title. Any other value gives the password-reset
        // title, matching the branch taken in `register`.
        setTitleText(type.get() == 0 ? "用户注册" : "忘记密码");
    }
    public void setMobile(String mobile) {
        this.mobile.set(mobile);
    }
    public void setCode(String code) {
        this.code.set(code);
    }
    public void setPassword(String password) {
        this.password.set(password);
    }
    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword.set(confirmPassword);
    }

    public void setType(int type) {
        this.type.set(type);
    }

    /**
     * Sends a verification code for the current phone number. No request is made if the number is
     * empty or not 11 characters long; a short message is shown instead.
     */
    private void getCode(){
        if(TextUtils.isEmpty(mobile.get())){
            ToastUtils.showShort("请输入手机号码");
            return;
        }
        // Only the length is checked, so any 11-character string passes here.
        if(mobile.get().length() != 11){
            ToastUtils.showShort("手机号码格式不正确");
            return;
        }
        // Work is moved onto the schedulers set by the transformer, and errors are mapped by the
        // exception transformer. The subscription is handed to this view model through
        // `doOnSubscribe(this)`. The second `doOnSubscribe` does nothing.
        model.sendCode(mobile.get())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse>() {
                    @Override
                    public void onNext(@NonNull BaseResponse response) {
                        // The countdown starts only when the server reports success. On failure
                        // the server's message is shown and the button stays enabled.
                        if (response.isSuccess()){
                            countdown();
                            ToastUtils.showShort("发送成功");
                        }else{
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Only `ResponseThrowable` errors produce a message; any other error type
                        // is dropped without feedback.
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Checks run in a fixed order and the first failure stops the method with its own message. For
     * example, a valid number with an empty code reports the code, even if both password fields
     * are also empty.
     */
    private void register(){
        if(TextUtils.isEmpty(mobile.get())){
            ToastUtils.showShort("请输入手机号码");
            return;
        }
        if(mobile.get().length() != 11){
            ToastUtils.showShort("手机号码格式不正确");
            return;
        }
        if(TextUtils.isEmpty(code.get())){
            ToastUtils.showShort("请输入验证码");
            return;
        }
        if(TextUtils.isEmpty(password.get())){
            ToastUtils.showShort("请输入密码");
            return;
        }
        if(TextUtils.isEmpty(confirmPassword.get())){
            ToastUtils.showShort("请输入密码");
            return;
        }
        // Both passwords are known to be non-empty here, so `get()` cannot be null. The comparison
        // is exact and case-sensitive.
        if(!password.get().equals(confirmPassword.get())){
            ToastUtils.showShort("两次输入密码不一致！");
            return;
        }
        // Registration and password reset send the same three values in the same order; only the
        // repository method differs.
        if(type.get() == 0){
            model.register(mobile.get(), password.get(), code.get())
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .doOnSubscribe(this)
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(@NonNull Disposable disposable) throws Exception {
                        }
                    })
                    .subscribe(new DisposableObserver<BaseResponse<Object>>() {
                        @Override
                        public void onNext(@NonNull BaseResponse<Object> response) {
                            // The screen is closed on success, and the server's message is shown
                            // in both the success and the failure case.
                            if (response.isSuccess()){
                                finish();
                            }
                            ToastUtils.showShort(response.getMsg());
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            if (e instanceof ResponseThrowable) {
                                ToastUtils.showShort(((ResponseThrowable) e).message);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }else{
            // Any `type` other than 0 ends up here, calling the password-reset request with the
            // same phone, password and code.
            model.passwordReset(mobile.get(), password.get(), code.get())
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .doOnSubscribe(this)
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(@NonNull Disposable disposable) throws Exception {
                        }
                    })
                    .subscribe(new DisposableObserver<BaseResponse<Object>>() {
                        @Override
                        public void onNext(@NonNull BaseResponse<Object> response) {
                            if (response.isSuccess()){
                                // As in the registration branch, the screen closes on success and
                                // the server message is shown either way.
                                finish();
                            }
                            ToastUtils.showShort(response.getMsg());
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            if (e instanceof ResponseThrowable) {
                                ToastUtils.showShort(((ResponseThrowable) e).message);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Disables the code button and shows a per-second countdown on it, then re-enables the button
     * and restores the label.
     */
    private void countdown(){
        getCodeBtnEnabled.set(false);
        // `intervalRange(0, 60, 0, 1, SECONDS)` emits 0 through 59: the first emission comes at
        // once, then one each second. The label therefore shows 60 first and 1 last, and
        // completion follows the 60th emission about 59 seconds in.
        countdownDisposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The value is subtracted from 60 to give the seconds remaining: 0 gives
                        // 60, and 59 gives 1.
                        countdown.set((60-aLong)+"秒后结束");
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Restores both the enabled flag and the label text. Without this the
                        // button would stay disabled after the 60 seconds.
                        getCodeBtnEnabled.set(true);
                        countdown.set("获取验证码");
                    }
                })
                .subscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown writes to bound fields on the main thread, so it is stopped here if it has
        // not already finished.
        if(countdownDisposable!=null&&!countdownDisposable.isDisposed()){
            countdownDisposable.dispose();
        }
    }
}
