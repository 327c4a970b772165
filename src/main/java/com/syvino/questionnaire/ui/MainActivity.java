/*
 * Main screen. It switches three tab fragments by showing and hiding them under the tags "0", "1"
 * and "2". It listens on RxBus for Bundle events carrying a "project". For each one it takes a
 * single location fix, adds the device position to the project, and opens QuestionActivity only
 * when the project has no target area or the device is inside it. It also sends unverified users
 * to name authentication and needs a second back press to exit.
 */
package com.syvino.questionnaire.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.syvino.questionnaire.BR;
import com.syvino.questionnaire.R;
import com.syvino.questionnaire.app.LocationService;
import com.syvino.questionnaire.databinding.ActivityMainBinding;
import com.syvino.questionnaire.entity.ServerLocation;
import com.syvino.questionnaire.entity.TodoProject;
import com.syvino.questionnaire.ui.project.ProjectFragment;
import com.syvino.questionnaire.ui.project.QuestionActivity;
import com.syvino.questionnaire.ui.project.UploadFragment;
import com.syvino.questionnaire.ui.user.NameAuthActivity;
import com.syvino.questionnaire.ui.user.UserFragment;
import com.syvino.questionnaire.utils.GsonUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

public class MainActivity extends BaseActivity<ActivityMainBinding, BaseViewModel> {
    /**
     * Window in milliseconds within which a second back press exits the app.
     */
    private static int TIME_TO_WAIT = 3000; //两次返回键操作的时间间隔
    private long lastEventTime; //记录上次点击事件的时间
    private List<Fragment> mFragments;
    Disposable mSubscription;
    RxPermissions rxPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra defaults to 1, so only an explicit 0 opens NameAuthActivity; setup below
        // still continues for this activity.
        int archive = getIntent().getIntExtra("isrealname", 1);// 1 已认证 0 需要认证
        if (archive == 0) {
            startActivity(NameAuthActivity.class);
        }
        initFragment();
        initBottomTab();
        createDb();
        subscribeLocationProject();
        rxPermissions = new RxPermissions(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * A fragment's index in this list is also its tab index and its fragment tag.
     */
    private void initFragment() {
        mFragments = new ArrayList<>();
        mFragments.add(new ProjectFragment());
        mFragments.add(new UploadFragment());
        mFragments.add(new UserFragment());
        // Shows the first tab at startup.
        commitAllowingStateLoss(0);
    }

    private void initBottomTab() {
        binding.bottomBar.material()
                .addItem(R.drawable.ic_project, "我的项目")
                .addItem(R.drawable.ic_upload, "待上传")
                .addItem(R.drawable.ic_user, "个人中心")
                .setDefaultColor(ContextCompat.getColor(this, R.color.black))
                .build()
                .addTabItemSelectedListener(new OnTabItemSelectedListener() {
                    @Override
                    public void onSelected(int index, int old) {
                        commitAllowingStateLoss(index);
                    }

                    @Override
                    public void onRepeat(int index) {

                    }
                });
    }

    /**
     * Hides every tagged fragment in one transaction, then shows or adds the chosen one in a
     * second transaction. A fragment found by tag is reused. Otherwise the list entry is added
     * under that tag. Example: the first time index 1 is selected, tag "1" is absent, so
     * UploadFragment is added; selecting it again later only shows it. commitAllowingStateLoss
     * avoids an exception when the activity state is already saved.
     */
    private void commitAllowingStateLoss(int position) {
        hideAllFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("" + position);
        if (fragment != null) {
            transaction.show(fragment);
        } else {
            fragment = mFragments.get(position);
            transaction.add(R.id.frameLayout, fragment, "" + position);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Looks up tags "0" up to size-1; fragments not yet added are skipped.
     */
    private void hideAllFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("" + i);
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void createDb() {
    }

    Bundle clickProjectBundle;

    public void subscribeLocationProject() {
        //订阅RxBus
        mSubscription = RxBus.getDefault()
                .toObservable(Bundle.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bundle>() {
                    @Override
                    public void accept(final Bundle projectBundle) throws Exception {
                        clickProjectBundle = projectBundle;
                        LocationService.getInstance(MainActivity.this).registerListener(locationListener);
                        LocationService.getInstance(MainActivity.this.viewModel.getApplication()).start();
                        ((BaseActivity) AppManager.getAppManager().currentActivity()).showDialog("请稍后");
                    }
                });
        //将订阅者加入管理站
        RxSubscriptions.add(mSubscription);
    }

    /**
     * 取消订阅
     */
    public void unsubscribe() {
        //取消订阅
        RxSubscriptions.remove(mSubscription);
    }

    /**
     * Drops the RxBus subscription and the location listener so no events arrive after
     * destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unsubscribe();
        LocationService.getInstance(MainActivity.this).unregisterListener(locationListener);
    }

    @Override
    public void onBackPressed() {
        // The first press, or any press more than 3000 ms after the last recorded press, shows a
        // toast and records the time; a press within the window exits. Example: pressing at 10000
        // ms shows the toast; pressing again at 12000 ms (gap 2000) exits; pressing at 14000 ms
        // instead (gap 4000) shows the toast again.
        long currentTime = System.currentTimeMillis();//获取系统时间
        if ((currentTime - lastEventTime) > TIME_TO_WAIT) {
            //对两次点击间的时间进行判断
            ToastUtils.showShort("再按一次退出");
            lastEventTime = currentTime;
        } else {
            AppManager.getAppManager().AppExit();
        }
    }

    /**
     * Handles a single location fix: it stops the service and unregisters itself first, so later
     * fixes do not open the question screen again.
     */
    public BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            LocationService.getInstance(MainActivity.this.viewModel.getApplication()).stop();
            LocationService.getInstance(MainActivity.this).unregisterListener(locationListener);
            ((BaseActivity) AppManager.getAppManager().currentActivity()).dismissDialog();
            // The project gets the device's address, latitude and longitude as JSON and is put
            // back into the bundle, so QuestionActivity receives it.
            TodoProject project = clickProjectBundle.getParcelable("project");
            ServerLocation myLocation = new ServerLocation();
            myLocation.setLocation(location.getAddrStr());
            myLocation.setLatitude(location.getLatitude());
            myLocation.setLongitude(location.getLongitude());
            project.setMyLocation(GsonUtil.toJson(myLocation));
            clickProjectBundle.putParcelable("project", project);
            // When the project has no parseable target location or an empty max_gap, the distance
            // check is skipped and the question opens directly. Otherwise max_gap must parse as a
            // double, and inCircle takes longitude before latitude for both points.
            ServerLocation targetLocation = GsonUtil.fromJson(project.getLocation(), ServerLocation.class);
            if (targetLocation == null || TextUtils.isEmpty(project.getMax_gap())) {
                startActivity(QuestionActivity.class, clickProjectBundle);
            } else if (LocationService.inCircle(location.getLongitude(), location.getLatitude(),
                    Double.parseDouble(project.getMax_gap()),
                    targetLocation.getLongitude(), targetLocation.getLatitude())) {
                startActivity(QuestionActivity.class, clickProjectBundle);
            } else {
                // Outside the area, a toast names the target location and no question screen is
                // opened.
                String locationStr = "您不在'" + targetLocation.getLocation() + "'附近，无法修改该问卷";
                ToastUtils.showShort(locationStr);
            }
        }
    };
}
