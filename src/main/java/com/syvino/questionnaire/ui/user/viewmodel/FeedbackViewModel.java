/*
 * Collects feedback text, name and phone through two-way bound fields and sends them when the
 * submit command fires. The command checks the three fields in a fixed order and sends
 * model.feedback only when none is empty. It then closes the page on a successful reply and shows
 * the server message either way. initToolbar sets the title and hides the right-hand text.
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

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 意见反馈
 *
 */
public class FeedbackViewModel extends ToolbarViewModel<QuestRepository> {
    //内容
    public ObservableField<String> content = new ObservableField<>("");
    //电话
    public ObservableField<String> mobile = new ObservableField<>("");
    //姓名
    public ObservableField<String> name = new ObservableField<>("");
    //提交
    public BindingCommand submitOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Checks run content, then name, then mobile, and only the first empty one is
            // reported: with both content and name empty, just the content prompt shows.
            // TextUtils.isEmpty treats null the same as "".
            if (TextUtils.isEmpty(content.get())) {
                ToastUtils.showShort("请输入反馈内容");
                return;
            }
            if (TextUtils.isEmpty(name.get())) {
                ToastUtils.showShort("请输入姓名");
                return;
            }
            if (TextUtils.isEmpty(mobile.get())) {
                ToastUtils.showShort("请输入手机号");
                return;
            }
            // Arguments go in the order content, mobile, name, which differs from the order of the
            // checks above. doOnSubscribe hands the subscription to this ViewModel, which accepts
            // it as a Consumer<Disposable>.
            model.feedback(content.get(), mobile.get(), name.get())
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .doOnSubscribe(FeedbackViewModel.this).subscribe(new BaseSubscriber<BaseResponse>() {
                @Override
                public void onNext(BaseResponse baseResponse) {
                    super.onNext(baseResponse);
                    // The message toast runs after finish(), so it appears on success and on
                    // failure alike.
                    if (baseResponse.isSuccess()){
                        finish();
                    }
                    ToastUtils.showShort(baseResponse.getMsg());
                }

            });
        }
    });

    public FeedbackViewModel(@NonNull Application application, QuestRepository repository) {
        super(application, repository);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void initToolbar() {
        setRightTextVisible(View.GONE);
        setTitleText("意见反馈");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
