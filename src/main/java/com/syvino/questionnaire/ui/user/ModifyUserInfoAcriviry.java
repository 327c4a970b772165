/*
 * Lets the user edit their profile. The user object cached in default preferences is handed to
 * ModifyUserInfoViewModel, which signals through three observable fields when the screen should
 * open a birthday picker, a province/city/county picker or the image gallery. Picked dates and
 * addresses go straight back into the view model. A picked and cropped avatar is first uploaded,
 * then the returned URL is set on the view model before modify(true) is called. Each trigger opens
 * a fresh picker.
 */
package com.syvino.questionnaire.ui.user;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.syvino.questionnaire.BR;
import com.syvino.questionnaire.R;
import com.syvino.questionnaire.app.AppViewModelFactory;
import com.syvino.questionnaire.app.GlideEngine;
import com.syvino.questionnaire.app.ImageCropEngine;
import com.syvino.questionnaire.data.source.http.cos.OnUploadListener;
import com.syvino.questionnaire.data.source.http.cos.TransferUploadObject;
import com.syvino.questionnaire.databinding.ActivityModifyUserInfoBinding;
import com.syvino.questionnaire.entity.User;
import com.syvino.questionnaire.ui.user.viewmodel.ModifyUserInfoViewModel;
import com.syvino.questionnaire.utils.TimeUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class ModifyUserInfoAcriviry extends BaseActivity<ActivityModifyUserInfoBinding, ModifyUserInfoViewModel> {

    /**
     * Replaced in initParam by the object stored in default preferences under "user"; initData
     * passes it on, so it relies on initParam having run first.
     */
    private User user = new User();

    @Override
    public ModifyUserInfoViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(ModifyUserInfoViewModel.class);
    }

    @Override
    public void initParam() {
        super.initParam();
        // The cast assumes the stored object is a User; any other type throws ClassCastException.
        user = (User) SPUtils.getInstance().getData("user");

    }

    @Override
    public void initData() {
        super.initData();

        viewModel.setUserEntity(user);
        viewModel.initToolbar();

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The field's value is never read here; each change only serves as the trigger to build
        // and show a new date picker.
        viewModel.uc.showDateDialogObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                final DatePicker picker = new DatePicker(ModifyUserInfoAcriviry.this);
                picker.getWheelLayout().setResetWhenLinkage(false);

                DateWheelLayout wheelLayout = picker.getWheelLayout();
                wheelLayout.setDateMode(0);
                wheelLayout.setDateLabel("年", "月", "日");
                // Selectable range runs from 1 January 1970 to today; the wheel starts on the
                // stored birthday when the view model has a user, otherwise on today.
                DateEntity startDate = DateEntity.target(1970, 1, 1);
                DateEntity endDate = DateEntity.today();
                DateEntity birthdayDate;
                if (viewModel.user != null) {
                    // The birthday is in seconds and the 1000L factor makes the product a long in
                    // milliseconds, e.g. 946684800 becomes 946684800000 before formatting as
                    // yyyy-MM-dd.
                    String birthday = TimeUtil.formatMsecToString(viewModel.user.getBirthday() * 1000L, "yyyy-MM-dd");
                    // Splitting on hyphens yields year, month and day strings; parseInt drops
                    // leading zeros, so "2000-01-05" gives 2000, 1, 5.
                    String[] ymd = birthday.split("-");
                    birthdayDate = DateEntity.target(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
                } else {
                    birthdayDate = null;
                }
                wheelLayout.setRange(startDate, endDate, birthdayDate == null ? DateEntity.today() : birthdayDate);
                wheelLayout.setResetWhenLinkage(false);
                picker.setOnDatePickedListener(new OnDatePickedListener() {
                    @Override
                    public void onDatePicked(int year, int month, int day) {
                        // The picked numbers go straight to the view model; the activity keeps no
                        // copy.
                        viewModel.setBir(year, month, day);
                    }
                });
                picker.show();
            }
        });
        // Like the date trigger, each change opens a new address picker.
        viewModel.uc.showAddressDialogObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                AddressPicker picker = new AddressPicker(ModifyUserInfoAcriviry.this);
                picker.setAddressMode(0);
                picker.setOnAddressPickedListener(new OnAddressPickedListener() {
                    @Override
                    public void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {
                        // Only the three names are passed on, not the entity objects.
                        viewModel.setAddress(province.getName(), city.getName(), county.getName());
                    }
                });
                picker.show();
            }
        });

        viewModel.uc.requestCameraPermissionsObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                requestCameraPermissions();
            }
        });
    }

    private void requestCameraPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // Only READ_EXTERNAL_STORAGE is requested; when it is granted the gallery opens, otherwise
        // a short toast is shown.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    // The gallery is limited to images and a single selection, with cropping by
                    // ImageCropEngine and image loading through Glide.
                    PictureSelector.create(ModifyUserInfoAcriviry.this)
                            .openGallery(SelectMimeType.ofImage())
                            .setMaxSelectNum(1)
                            .isPreviewFullScreenMode(false)
                            .setCropEngine(new ImageCropEngine())
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                // The upload uses getCutPath, the cropped file's path, of the
                                // first result, which is the only one setMaxSelectNum(1) allows.
                                // The path is wrapped as a file Uri and the outcome goes to
                                // uploadListener.
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    // 上传选中的头像
                                    TransferUploadObject.uploadFile(ModifyUserInfoAcriviry.this, TransferUploadObject.ACCOUNT_AVATAR, Uri.fromFile(new File(result.get(0).getCutPath())), uploadListener);

                                }

                                // Closing the gallery without a pick leaves the avatar unchanged.
                                @Override
                                public void onCancel() {

                                }
                            });
                } else {
                    ToastUtils.showShort("权限被拒绝");
                }
            }
        });
    }

    /**
     * Receives the avatar upload outcome; kept in a field that onDestroy sets to null.
     */
    private OnUploadListener uploadListener = new OnUploadListener() {
        @Override
        public void uploadSuccess(String resUrl) {
            // setAvatar runs before modify(true), so the view model already holds the new URL when
            // modify starts.
            viewModel.setAvatar(resUrl);

            viewModel.modify(true);
        }

        @Override
        public void uploadFail(String reason) {

        }

        @Override
        public void uploadProgress(int progress) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the activity's reference to the listener once the screen is destroyed.
        uploadListener = null;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_modify_user_info;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
