/*
 * Edits the signed-in user's profile in place on one User object that the view hands in through
 * setUserEntity. The date, address and avatar setters write into that object and call notifyChange
 * so bound views refresh; setSex only writes the value. The click commands only flip flags in uc,
 * which the view watches to open the date picker, the address picker or the camera-permission
 * request. modify sends avatar, nickname, sex, birthday and company to the server and caches the
 * user on success.
 */
package com.syvino.questionnaire.ui.user.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.syvino.questionnaire.data.BaseResponse;
import com.syvino.questionnaire.data.QuestRepository;
import com.syvino.questionnaire.data.source.http.BaseSubscriber;
import com.syvino.questionnaire.entity.User;
import com.syvino.questionnaire.ui.viewmodel.ToolbarViewModel;
import com.syvino.questionnaire.utils.TimeUtil;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 *
 * 修改用户信息
 */
public class ModifyUserInfoViewModel extends ToolbarViewModel<QuestRepository> {
    public User user;

    public ModifyUserInfoViewModel(@NonNull final Application application, final QuestRepository repository) {
        super(application, repository);
    }

    public void initToolbar() {
        setRightTextVisible(View.GONE);
        setTitleText("修改资料");
    }

    /**
     * Only the first call takes effect, so later calls cannot overwrite edits in progress. user
     * stays null until this runs, and setBir, setAddress, setSex, setAvatar and modify all
     * dereference it.
     */
    public void setUserEntity(User user) {
        if (this.user == null) {
            this.user = user;
        }
    }

    //出生年月日
    public void setBir(int year, int month, int day) {
        // Builds an unpadded date string, so year 1990, month 5, day 7 gives "1990-5-7". It parses
        // this with the "yyyy-MM-dd" pattern and divides the parsed value by 1000 before storing
        // it as the birthday.
        user.setBirthday(TimeUtil.formatStringToMsec(year + "-" + month + "-" + day, "yyyy-MM-dd") / 1000);
        user.notifyChange();
    }

    //所在地
    public void setAddress(String province, String city, String area) {
        // The three parts are joined with no separator, so "A", "B" and "C" give "ABC".
        user.setAddress(province + city + area);
        user.notifyChange();
    }

    //用户头像
    public void setAvatar(String url) {
        this.user.setAvatar(url);
        user.notifyChange();
    }


    /**
     * --------------------------------关于View的一些操作逻辑在下面------------------------------------
     */
    //获取时间
    public BindingCommand onBirClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Each click flips the flag instead of setting it to true, because ObservableBoolean
            // notifies only when its value changes. Setting true a second time would not reach the
            // view.
            uc.showDateDialogObservable.set(!uc.showDateDialogObservable.get());
        }
    });
    //获取地址
    public BindingCommand onAddressClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Same toggle as for the date dialog, so every click produces a change the view can
            // observe.
            uc.showAddressDialogObservable.set(!uc.showAddressDialogObservable.get());
        }
    });
    //选择图片
    public BindingCommand avaterOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.requestCameraPermissionsObservable.set(!uc.requestCameraPermissionsObservable.get());
        }
    });


    //性别选择
    public BindingCommand onRgCheckChangeListener = new BindingCommand(new BindingConsumer() {
        @Override
        public void call(Object o) {
            // The bound value must be an Integer. It is unboxed and shifted by one, so radio index
            // 0 stores sex 1 and index 1 stores sex 2.
            int i = (int) o;
            setSex(i+1);
        }
    });

    public void setSex(int i) {
        // Kept in user, so that rebinding the user after a later pick keeps this sex checked.
        user.setSex(i);
    }


    public BindingCommand submitOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Passing false makes the page close after a successful save.
            modify(false);
        }
    });

    public void modify(final boolean isModifyAvatar) {
        // Only these five fields are sent, read from user at the moment of the call, so
        // setUserEntity must have run by then.
        model.modifyUserInfo(user.getAvatar(), user.getUser_nickname(), user.getSex(), user.getBirthday(),user.getCompany())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(ModifyUserInfoViewModel.this)
                .subscribe(new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse o) {
                        super.onNext(o);
                        if (o.isSuccess()) {
                            // Once the server accepts it, user is cached under "user" with the
                            // sex that was sent. Passing true keeps the page open after saving.
                            SPUtils.getInstance().saveData("user",user);
                            if (!isModifyAvatar) {
                                finish();
                            }
                        }else {
                            // On failure the page stays open and user keeps its unsaved edits.
                            ToastUtils.showShort(o.getMsg());
                        }
                    }
                });
    }
    /**
     * Created together with the ViewModel; all three flags start out false.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        //选择时间弹窗
        public ObservableBoolean showDateDialogObservable = new ObservableBoolean(false);
        //选择地址弹窗
        public ObservableBoolean showAddressDialogObservable = new ObservableBoolean(false);

        //申请相机权限通知
        public ObservableBoolean requestCameraPermissionsObservable = new ObservableBoolean(false);

    }


}
