/*
 * Each test builds an activity with Robolectric, acts on its views through the base class's
 * helpers, and checks the resulting toasts, started screens and saved login state. The
 * registration tests read the code sent to a phone with loggedCode and count requests per path
 * with serverCalls. One test freezes RxJava's computation scheduler so it can step the resend
 * countdown by hand. The last test calls the response converter directly, without any screen.
 */
package com.syvino.questionnaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.syvino.questionnaire.data.BaseResponse;
import com.syvino.questionnaire.data.source.http.MyGsonConverterFactory;
import com.syvino.questionnaire.data.source.http.service.ApiService;
import com.syvino.questionnaire.entity.LoginData;
import com.syvino.questionnaire.app.Injection;
import com.syvino.questionnaire.ui.MainActivity;
import com.syvino.questionnaire.ui.project.ProjectFragment;
import com.syvino.questionnaire.ui.project.UploadFragment;
import com.syvino.questionnaire.ui.user.LoginActivity;
import com.syvino.questionnaire.ui.user.RegisterActivity;
import com.syvino.questionnaire.ui.user.UserFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.robolectric.Robolectric;

import retrofit2.Converter;

import me.goldze.mvvmhabit.utils.SPUtils;

/** The main screen, login, register and forgot password. */
public class AccountTest extends AccountTestBase {

    /**
     * Looks up the fragments tagged "0", "1" and "2" and fails unless exactly one is added and not
     * hidden, printing the visible ones. That one fragment is returned.
     */
    private static Fragment shownTab(FragmentManager fm) {
        List<Fragment> shown = new ArrayList<>();
        for (String tag : new String[]{"0", "1", "2"}) {
            Fragment f = fm.findFragmentByTag(tag);
            if (f != null && f.isAdded() && !f.isHidden()) shown.add(f);
        }
        assertEquals("tabs shown: " + shown, 1, shown.size());
        return shown.get(0);
    }

    @Test
    public void mainScreenSwitchesTabsAsksForRealNameAndExitsOnDoubleBack() {
        newLoggedInUser();
        // An isrealname of 0 in the intent makes the main screen open NameAuthActivity right after
        // it starts.
        Intent intent = new Intent(app, MainActivity.class).putExtra("isrealname", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        assertEquals("NameAuthActivity", nextScreen(main));

        FragmentManager fm = main.getSupportFragmentManager();
        View bar = main.findViewById(R.id.bottomBar);
        Fragment projects = shownTab(fm);
        assertTrue(projects instanceof ProjectFragment);
        tap(bar, "待上传");
        assertTrue(shownTab(fm) instanceof UploadFragment);
        tap(bar, "个人中心");
        assertTrue(shownTab(fm) instanceof UserFragment);
        tap(bar, "我的项目");
        // assertSame shows that switching back reuses the first ProjectFragment rather than
        // creating a new one, so tabs are hidden and shown, not replaced.
        assertSame(projects, shownTab(fm));

        // The first back press only shows the hint toast. The second press, made right away,
        // finishes the screen.
        main.onBackPressed();
        assertEquals("再按一次退出", latestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void loginOpensMainWithGoodPasswordAndShowsServersMessageWithWrongOne() {
        // The account used here is the phone number returned by registerUser, with PASSWORD.
        String phone = registerUser(PASSWORD);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, "请输入账号", phone);
        type(login, "请输入密码", "wrong-" + PASSWORD);
        // the network down: the progress closes
        offline.add("login");
        // With "login" in offline the request fails. The test only needs the progress dialog to
        // close again before it tries once more.
        tap(login, "登录");
        waitUntil("the progress to close", () -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        offline.remove("login");
        tap(login, "登录");
        waitForToast("密码错误");
        assertFalse(login.isFinishing());
        assertNull(nextScreen(login));
        // A refused login must leave the saved token empty.
        assertEquals("", SPUtils.getInstance().getString("token"));

        type(login, "请输入密码", PASSWORD);
        tap(login, "登录");
        waitUntil("login to finish", login::isFinishing);
        Intent main = org.robolectric.Shadows.shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // -1 as the default makes a missing extra fail this check instead of passing as 0.
        assertEquals(0, main.getIntExtra("isrealname", -1));
        // cachedUser reads back the User saved at login, whose mobile must be the phone that was
        // typed.
        assertEquals(phone, cachedUser().getMobile());
        // the saved token is the server's: it answers with this user
        assertEquals(phone, await(Injection.provideQuestRepository().getUserInfo()).getData().getMobile());
    }

    @Test
    public void registerCountsDownOnlyOnceTheServerSentTheCodeAndCreatesTheAccount() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, "注册");
        RegisterActivity register = follow(login);
        // The register button opens RegisterActivity in registration mode, which the title "用户注册"
        // confirms.
        assertEquals("用户注册", ((TextView) register.findViewById(R.id.tv_title)).getText().toString());
        TextView getCode = register.findViewById(R.id.textView6);

        // a number the server refuses: its message, no countdown
        type(register, "请输入手机号码", "23800000000");
        click(getCode);
        waitForToast("手机号码格式不正确");
        assertTrue(getCode.isEnabled());

        // Replacing the computation scheduler with a TestScheduler means any timer on it runs only
        // when the test moves the clock. RxJavaPlugins.reset in finally restores the real
        // scheduler even if an assert fails.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            String phone = newPhone();
            type(register, "请输入手机号码", phone);
            click(getCode);
            waitForToast("发送成功");
            // triggerActions runs what is due at time 0: the button turns disabled and shows 60
            // seconds left.
            clock.triggerActions();
            idle();
            assertFalse(getCode.isEnabled());
            assertEquals("60秒后结束", getCode.getText().toString());
            // After 59 more seconds the button must be enabled again with its first label, so the
            // count ends on the 59th tick after the 60 shown at start.
            clock.advanceTimeBy(59, TimeUnit.SECONDS);
            idle();
            assertTrue(getCode.isEnabled());
            assertEquals("获取验证码", getCode.getText().toString());

            // loggedCode supplies the code sent to this phone, so the form passes the server's
            // check.
            type(register, "请输入验证码", loggedCode(phone));
            type(register, "请输入密码", PASSWORD);
            type(register, "请再次输入密码", PASSWORD);
            tap(register, "注册");
            waitForToast("注册成功");
            assertTrue(register.isFinishing());
            // Logging in afterwards with the same password proves the account was created.
            assertEquals(phone, loginAs(phone, PASSWORD).getUser().getMobile());
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void forgotPasswordResetsItSoOnlyTheNewOneLogsIn() {
        String phone = registerUser(PASSWORD);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, "忘记密码");
        RegisterActivity reset = follow(login);
        // The same RegisterActivity, opened from "忘记密码", must show the reset title, and its submit
        // button reads "修改密码".
        assertEquals("忘记密码", ((TextView) reset.findViewById(R.id.tv_title)).getText().toString());
        type(reset, "请输入手机号码", phone);
        tap(reset, "获取验证码");
        waitForToast("发送成功");
        type(reset, "请输入验证码", loggedCode(phone));
        type(reset, "请输入密码", "new-" + PASSWORD);
        type(reset, "请再次输入密码", "new-" + PASSWORD);
        tap(reset, "修改密码");
        waitForToast("密码重置成功");
        assertTrue(reset.isFinishing());

        // Back on the login screen, which is still open, the old password is now refused and only
        // the new one reaches MainActivity.
        type(login, "请输入账号", phone);
        type(login, "请输入密码", PASSWORD);
        tap(login, "登录");
        waitForToast("密码错误");
        type(login, "请输入密码", "new-" + PASSWORD);
        tap(login, "登录");
        waitUntil("login with the new password", login::isFinishing);
        assertEquals("MainActivity", nextScreen(login));
    }

    /** Every empty or malformed field of the register form is refused on the spot. */
    @Test
    public void registerFormRefusesEachBadFieldWithItsToastAndSendsNothing() {
        Intent intent = new Intent(app, RegisterActivity.class).putExtra("type", 0);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        // sent holds the register request count from before this test, so the final check can
        // demand exactly one more.
        int sent = serverCalls("user/public/register");
        String send = "user/verification_code/send";
        String reg = "user/public/register";
        refused(send, "请输入手机号码", () -> tap(register, "获取验证码"));
        refused(reg, "请输入手机号码", () -> tap(register, "注册"));
        // 1390000000 has only 10 digits, so both buttons answer with the format toast.
        type(register, "请输入手机号码", "1390000000");
        refused(send, "手机号码格式不正确", () -> tap(register, "获取验证码"));
        refused(reg, "手机号码格式不正确", () -> tap(register, "注册"));
        String phone = newPhone();
        type(register, "请输入手机号码", phone);
        refused(reg, "请输入验证码", () -> tap(register, "注册"));
        type(register, "请输入验证码", "123456");
        refused(reg, "请输入密码", () -> tap(register, "注册"));
        type(register, "请输入密码", PASSWORD);
        // A password alone still gets the password toast, so the repeat field is required too.
        refused(reg, "请输入密码", () -> tap(register, "注册"));
        type(register, "请再次输入密码", PASSWORD + "x");
        refused(reg, "两次输入密码不一致！", () -> tap(register, "注册"));

        // the first complete form is the first request; the server checks the code it never sent
        type(register, "请再次输入密码", PASSWORD);
        tap(register, "注册");
        waitForToast("请先获取验证码");
        assertFalse(register.isFinishing());
        // sent + 1 means the register path was hit only once, by the complete form. A null
        // loggedCode confirms no code was ever sent to this phone.
        assertEquals(sent + 1, serverCalls(reg));
        assertNull(loggedCode(phone));
    }

    /** The converter keeps every reply's code and msg, and parses data only when the code is 1. */
    @Test
    @SuppressWarnings("unchecked")
    public void converterParsesDataOnlyForCodeOne() throws Exception {
        // The converter is built for the actual type argument of ApiService.login's return type,
        // the type that is cast to BaseResponse<LoginData> below. The annotations and the Retrofit
        // instance are passed as null.
        java.lang.reflect.Type loginReply = ((java.lang.reflect.ParameterizedType) ApiService.class
                .getMethod("login", String.class, String.class).getGenericReturnType()).getActualTypeArguments()[0];
        Converter<ResponseBody, ?> converter = MyGsonConverterFactory.create().responseBodyConverter(loginReply, null, null);
        java.util.function.Function<String, BaseResponse<LoginData>> convert = json -> {
            try {
                return (BaseResponse<LoginData>) converter.convert(ResponseBody.create(MediaType.get("application/json"), json));
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        };

        BaseResponse<LoginData> ok = convert.apply("{\"code\":1,\"msg\":\"登录成功\",\"data\":{\"token\":\"t1\",\"user\":{\"mobile\":\"13800000000\"}}}");
        assertTrue(ok.isSuccess());
        assertEquals("t1", ok.getData().getToken());
        assertEquals("13800000000", ok.getData().getUser().getMobile());

        // A code other than 1 keeps code and msg but drops data, even though a token was sent.
        BaseResponse<LoginData> refused = convert.apply("{\"code\":10001,\"msg\":\"请先登录\",\"data\":{\"token\":\"t1\"}}");
        assertEquals(10001, refused.getCode());
        assertEquals("请先登录", refused.getMsg());
        assertNull(refused.getData());

        BaseResponse<LoginData> noCode = convert.apply("{\"msg\":\"?\"}");
        assertEquals(0, noCode.getCode());
        assertFalse(noCode.isSuccess());

        // Data of the wrong shape under code 1 does not throw: the reply stays a success with its
        // msg, and data is null.
        BaseResponse<LoginData> badData = convert.apply("{\"code\":1,\"msg\":\"ok\",\"data\":\"not a login\"}");
        assertTrue(badData.isSuccess());
        assertEquals("ok", badData.getMsg());
        assertNull(badData.getData());
    }
}
