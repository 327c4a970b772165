/*
 * Changes the password after local checks on three bound fields. The confirm command calls
 * changePassword. That method stops at the first empty field, or at a mismatch between the new and
 * confirmed password, and shows a toast. Otherwise it sends the old, new and confirmed password
 * through model.changePassword, closes the page on success and shows the server message either
 * way.
 */
package com.syvino.questionnaire.ui.user.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.syvino.questionnaire.data.BaseResponse;
import com.syvino.questionnaire.data.QuestRepository;
import com.syvino.questionnaire.data.source.http.BaseSubscriber;
import com.syvino.questionnaire.ui.viewmodel.ToolbarViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 修改密码
 *
 */
public class ModifyPswViewModel extends ToolbarViewModel<QuestRepository> {
    //旧密码
    public ObservableField<String> oldPassword = new ObservableField<>("");
    //新密码
    public ObservableField<String> password = new ObservableField<>("");
    //确认密码
    public ObservableField<String> confirmPassword = new ObservableField<>("");
    //确认修改
    public BindingCommand confirmOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            changePassword();
        }
    });

    public ModifyPswViewModel(@NonNull Application application, QuestRepository repository) {
        super(application, repository);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void initToolbar() {
        setRightTextVisible(View.GONE);
        // The back icon is set visible explicitly, so the user can leave without saving.
        setBackIconVisible(View.VISIBLE);
        setTitleText("修改密码");
    }



    /**
     * 修改密码
     */
    private void changePassword() {
        // Checks run old, new, confirm, then equality. The new and confirm empty checks show the
        // same prompt, so the toast alone does not tell which of the two is missing.
        if (TextUtils.isEmpty(oldPassword.get())){
            ToastUtils.showShort("请输旧入密码");
            return;
        }
       if (TextUtils.isEmpty(password.get())){
           ToastUtils.showShort("请输入密码");
           return;
       }
       if (TextUtils.isEmpty(confirmPassword.get())){
           ToastUtils.showShort("请输入密码");
           return;
       }
       // Both fields are non-empty by this point, so get() does not return null here. The
       // comparison is exact and case-sensitive: "abc1" against "ABC1" counts as a mismatch.
       if (!password.get().equals(confirmPassword.get())){
           ToastUtils.showShort("两次输入密码不一致！");
           return;
       }
        // The confirmed password is sent as well, even though it already equals the new one.
        model.changePassword(oldPassword.get(),password.get(),confirmPassword.get())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        // The toast follows finish(), so it shows whether or not the change
                        // succeeded.
                        if (baseResponse.isSuccess()){
                            finish();
                        }
                        ToastUtils.showShort(baseResponse.getMsg());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
