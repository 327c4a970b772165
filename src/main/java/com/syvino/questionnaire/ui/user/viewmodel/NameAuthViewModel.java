/*
 * Submits a name and ID card number for real-name verification. The submit command stops at the
 * first empty field and shows a toast. Otherwise it calls model.nameAuth, and on success marks the
 * cached user as verified, saves it back and closes the page. The server message is shown for
 * every reply.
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
import com.syvino.questionnaire.entity.User;
import com.syvino.questionnaire.ui.viewmodel.ToolbarViewModel;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 实名认证
 *
 */
public class NameAuthViewModel extends ToolbarViewModel<QuestRepository> {
    //姓名
    public ObservableField<String> name = new ObservableField<>("");
    //身份证号
    public ObservableField<String> idcard = new ObservableField<>("");
    //提交
    public BindingCommand submitOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The name is checked before the ID number, so only the first empty field is reported.
            if (TextUtils.isEmpty(name.get())) {
                ToastUtils.showShort("请输入姓名");
                return;
            }
            if (TextUtils.isEmpty(idcard.get())) {
                ToastUtils.showShort("请输入身份证号");
                return;
            }
            model.nameAuth(name.get(), idcard.get())
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .doOnSubscribe(NameAuthViewModel.this).subscribe(new BaseSubscriber<BaseResponse>() {
                @Override
                public void onNext(BaseResponse baseResponse) {
                    super.onNext(baseResponse);

                    if (baseResponse.isSuccess()) {
                        // This expects a User already cached under "user", the key that
                        // ModifyUserInfoViewModel also writes. Only is_realname changes: it is set
                        // to 1, the same value login derives from a non-empty idcard.
                        User user = (User) SPUtils.getInstance().getData("user");
                        user.setIs_realname(1);
                        SPUtils.getInstance().saveData("user",user);
                        finish();
                    }
                    // The toast also runs after finish(), so success and failure both show the
                    // message.
                    ToastUtils.showShort(baseResponse.getMsg());
                }

            });
        }
    });

    public NameAuthViewModel(@NonNull Application application, QuestRepository repository) {
        super(application, repository);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void initToolbar() {
        // As on the feedback page, only the right-hand text is hidden and the back icon keeps its
        // default.
        setRightTextVisible(View.GONE);
        setTitleText("实名认证");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
