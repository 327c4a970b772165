/*
 * Backs the personal-center screen. It keeps the current user in `entity`, refreshed from the
 * repository on every resume and from the server by `getUserInfo`. Click commands either open
 * other screens or start logout. Two actions that need the view, the clean-cache confirmation and
 * the camera permission request, are signalled by flipping flags in `uc`, which only exists after
 * `onCreate`. Logout clears stored preferences and the activity stack before opening the login
 * screen.
 */
package com.syvino.questionnaire.ui.user.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.syvino.questionnaire.data.BaseResponse;
import com.syvino.questionnaire.data.QuestRepository;
import com.syvino.questionnaire.data.source.http.BaseSubscriber;
import com.syvino.questionnaire.entity.User;
import com.syvino.questionnaire.ui.WebViewActivity;
import com.syvino.questionnaire.ui.user.AboutActivity;
import com.syvino.questionnaire.ui.user.FeedbackActivity;
import com.syvino.questionnaire.ui.user.LoginActivity;
import com.syvino.questionnaire.ui.user.ModifyPswActivity;
import com.syvino.questionnaire.ui.user.ModifyUserInfoAcriviry;
import com.syvino.questionnaire.ui.user.NameAuthActivity;
import com.syvino.questionnaire.ui.viewmodel.ToolbarViewModel;


import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class UserViewModel extends ToolbarViewModel<QuestRepository> {
    /**
     * Shown until the view supplies real values through `setUnuseMem` and `setCacheSize`.
     */
    public ObservableField<String> unuseMem = new ObservableField<>("0GB");
    public ObservableField<String> cacheSize = new ObservableField<>("0MB");
    public ObservableField<User> entity = new ObservableField<>();

    public BindingCommand cleanOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The flag is flipped rather than set to true. An `ObservableBoolean` only notifies
            // listeners when its value changes, so flipping makes every click fire a change the
            // view can react to. This needs `uc`, which `onCreate` creates.
            uc.showCleanConfirmDialogObservable.set(!uc.showCleanConfirmDialogObservable.get());
        }
    });
    public BindingCommand avaterOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Flipped for the same reason as the clean flag, so each tap triggers a new permission
            // request in the view.
            uc.requestCameraPermissionsObservable.set(!uc.requestCameraPermissionsObservable.get());
        }
    });
    public BindingCommand modifyInfoOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // Passes whatever user is currently held, which is null if nothing has been loaded
            // yet.
            bundle.putParcelable("user", entity.get());
            startActivity(ModifyUserInfoAcriviry.class, bundle);
        }
    });
    public BindingCommand aboutOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(AboutActivity.class);
        }
    });
    public BindingCommand feedbackOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(FeedbackActivity.class);
        }
    });
    public BindingCommand policyOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("title", "隐私条款");
            // `WebViewActivity` receives its page title and address under the `title` and `url`
            // keys.
            bundle.putString("url", "http://www.policy-site.example/policy/privacy-policy.html");
            startActivity(WebViewActivity.class, bundle);
        }
    });
    public BindingCommand serviceOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("title", "用户协议");
            bundle.putString("url", "http://www.policy-site.example/policy/privacy-user.html");
            startActivity(WebViewActivity.class, bundle);
        }
    });
    public BindingCommand passwordOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(ModifyPswActivity.class);
        }
    });
    public BindingCommand logoutOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            logout();
        }
    });
    public BindingCommand realnameOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(NameAuthActivity.class);
        }
    });

    /**
     * Assigned in `onCreate`. Until then it is null, and the two toggle commands above cannot run.
     */
    public UIChangeObservable uc;

    public UserViewModel(@NonNull Application application, QuestRepository model) {
        super(application, model);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the user from the repository each time the screen resumes, replacing any earlier
        // value in `entity`.
        entity.set(model.getUser());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        uc = new UIChangeObservable();
    }

    public void initToolbar() {
        setRightTextVisible(View.GONE);
        setBackIconVisible(View.GONE);
        setTitleText("个人中心");
    }
    public void setUnuseMem(String unuseMem) {
        this.unuseMem.set(unuseMem);
    }
    public void setCacheSize(String cacheSize) {
        this.cacheSize.set(cacheSize);
    }

    /**
     * Flags the view observes in order to perform actions the view model cannot do itself. Only a
     * change in their value matters, not whether they are true or false.
     */
    public class UIChangeObservable {
        public ObservableBoolean showCleanConfirmDialogObservable = new ObservableBoolean(false);
        public ObservableBoolean requestCameraPermissionsObservable = new ObservableBoolean(false);
    }
    /**
     * Fetches the user from the server. The chain uses the same scheduling and error transformers
     * as logout, and hands its subscription to this view model.
     */
    public void getUserInfo(){
        model.getUserInfo()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new BaseSubscriber<BaseResponse<User>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<User> response) {
                        // The base subscriber gets the response first, before the success check
                        // below.
                        super.onNext(response);
                        // The same object is shown and saved under the "user" preference key.
                        // Later reads of that key see this response. A failed response keeps both.
                        if (response.isSuccess()) {
                            entity.set(response.getData());
                            SPUtils.getInstance().saveData("user", response.getData());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Sends the logout request. Local state is only torn down when the server reports success;
     * otherwise its message is shown and the user stays on this screen.
     */
    public void logout(){
        model.logout()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void onNext(@NonNull BaseResponse response) {
                        if (response.isSuccess()){
                            // Preferences, including the saved `user` entry, are cleared before
                            // the activities close. The login screen is then started last, after
                            // all other activities have been finished.
                            SPUtils.getInstance().clear();
                            AppManager.getAppManager().finishAllActivity();
                            startActivity(LoginActivity.class);
                        }else{
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
    }
}
