/*
 * Signs a user in with the bound account and password, and routes to registration or password
 * recovery. The login command shows a loading dialog on subscribe. On a successful reply it
 * derives the real-name flag, stores token and user through the repository, opens MainActivity and
 * closes this page; a failed reply only shows the server message. The dialog is dismissed from
 * onError or onComplete. The register and forgot-password commands both open RegisterActivity and
 * differ only in the "type" extra.
 */
package com.syvino.questionnaire.ui.user.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.syvino.questionnaire.data.BaseResponse;
import com.syvino.questionnaire.data.QuestRepository;
import com.syvino.questionnaire.data.source.http.BaseSubscriber;
import com.syvino.questionnaire.entity.LoginData;
import com.syvino.questionnaire.ui.MainActivity;
import com.syvino.questionnaire.ui.user.RegisterActivity;
import com.syvino.questionnaire.ui.viewmodel.ToolbarViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 登录
 *
 */
public class LoginViewModel extends ToolbarViewModel<QuestRepository> {
    //账号
    public ObservableField<String> account = new ObservableField<>("");

    /**
     * Setting the ObservableField notifies bound views, so the input field shows the new text.
     */
    public void setAccount(String account){
        this.account.set(account);
    }
    //密码
    public ObservableField<String> password = new ObservableField<>("");

    public void setPassword(String password){
      this.password.set(password);
    }


    //登录
    public BindingCommand loginOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The account and password are sent as they stand, with no empty check in this
            // command.
            model.login(account.get(), password.get())
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .doOnSubscribe(LoginViewModel.this)
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            // This runs when the request is subscribed, so the dialog is up before
                            // the request starts. Every ending of the stream has to reach
                            // dismissDialog.
                            showDialog("正在登录...");
                        }
                    })
                    .subscribe(new BaseSubscriber<BaseResponse<LoginData>>() {
                        @Override
                        public void onNext(BaseResponse<LoginData> loginDataBaseResponse) {
                            if (loginDataBaseResponse.isSuccess()){
                                // The flag is derived on the client: a null or empty idcard gives
                                // 0, and any non-empty idcard gives 1. It is set before saveUser
                                // so that the stored user carries it.
                                loginDataBaseResponse.getData().getUser().setIs_realname(!TextUtils.isEmpty(loginDataBaseResponse.getData().getUser().getIdcard())?1:0);
                                model.saveToken(loginDataBaseResponse.getData().getToken());
                                model.saveUser(loginDataBaseResponse.getData().getUser());
                                Bundle bundle = new Bundle();
                                // This reads back through model.getUser() after saveUser, so it
                                // depends on the save above having run first. MainActivity
                                // receives the flag as the int extra "isrealname".
                                bundle.putInt("isrealname",model.getUser().getIs_realname());
                                startActivity(MainActivity.class,bundle);
                                finish();
                            }else {
                                // On a failed reply the page stays open, so the user can try
                                // again.
                                ToastUtils.showShort(loginDataBaseResponse.getMsg());
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // dismissDialog runs after super.onError, so the base subscriber
                            // handles the error first.
                            dismissDialog();
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            // The dialog is closed when the stream completes or fails.
                            dismissDialog();
                        }
                    });
        }
    });
    //注册
    public BindingCommand registerOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // type 0 opens RegisterActivity for registration; the forgot-password command below
            // opens the same activity with type 1.
            bundle.putInt("type",0);
            startActivity(RegisterActivity.class,bundle);
        }
    });
    //忘记密码
    public BindingCommand forgetOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putInt("type",1);
            startActivity(RegisterActivity.class,bundle);
        }
    });

    public LoginViewModel(@NonNull Application application, QuestRepository model) {
        super(application, model);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void initToolbar() {
        setRightTextVisible(View.GONE);
        // Unlike the other pages here, this one hides the back icon as well.
        setBackIconVisible(View.GONE);
        setTitleText("登录");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
