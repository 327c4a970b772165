/*
 * Robolectric tests for the user-centre tab of MainActivity and the screens its rows open. Each
 * test calls newLoggedInUser first, drives the views, then checks both the server, read back
 * through the repository, and the user cached on the device. openUserCentre stores the controller
 * and activity in fields, so any step that uses main or mainController must come after it.
 * Asynchronous results are awaited with waitUntil or waitForToast. OnePictureMediaStore gets its
 * file through a static field and answers the gallery's media queries in the avatar test.
 */
package com.syvino.questionnaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.syvino.questionnaire.app.Injection;
import com.syvino.questionnaire.data.QuestRepository;
import com.syvino.questionnaire.entity.LoginData;
import com.syvino.questionnaire.entity.User;
import com.syvino.questionnaire.ui.MainActivity;
import com.syvino.questionnaire.ui.user.LoginActivity;
import com.syvino.questionnaire.ui.user.ModifyPswActivity;
import com.syvino.questionnaire.ui.user.ModifyUserInfoAcriviry;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import javax.imageio.ImageIO;
import java.text.SimpleDateFormat;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.utils.SPUtils;

/** The user centre and the screens it opens, logout and re-login. */
public class UserCentreTest extends AccountTestBase {

    /**
     * Set only by openUserCentre; the realname test uses it to pause and resume the tab's
     * activity.
     */
    private ActivityController<MainActivity> mainController;
    /**
     * Null until openUserCentre runs; tests use it for follow(main), isFinishing and the
     * started-activity shadow.
     */
    private MainActivity main;

    /** The main screen (as after login) on its 个人中心 tab; returns the tab's view. */
    private View openUserCentre() {
        // The extra is 1, the value the realname test expects a verified user's login to pass, and
        // with which it asserts MainActivity opens no further screen; setup() takes the activity
        // through create, start and resume.
        mainController = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("isrealname", 1)).setup();
        main = mainController.get();
        tap(main.findViewById(R.id.bottomBar), "个人中心");
        // If the tab's fragment is not attached under tag "2", findFragmentByTag returns null and
        // this line throws a NullPointerException.
        return main.getSupportFragmentManager().findFragmentByTag("2").getView();
    }

    /**
     * Throws ClassCastException for a view that is not a TextView.
     */
    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * Lets tests read and change server state directly instead of through screens.
     */
    private static QuestRepository repo() {
        return Injection.provideQuestRepository();
    }

    @Test
    public void userCentreShowsTheServersUserAndStorageClearsCacheOnConfirmAndOpensEachRow() throws Exception {
        newLoggedInUser();
        // changed on the server after login: the tab must show the server's copy, not the cached one
        String avatar = app.getString(R.string.server_url) + "cos/standin-seed/media/sample-picture.jpg";
        assertTrue(await(repo().modifyUserInfo(avatar, "调查员甲", 1, 0, "")).isSuccess());
        File cached = new File(app.getCacheDir(), "page.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }

        View tab = openUserCentre();
        // The tab loads the user asynchronously, so the test waits instead of asserting at once.
        waitUntil("the server's nickname", () -> !withText(tab, "调查员甲").isEmpty());
        assertEquals("调查员甲", cachedUser().getUser_nickname());
        android.widget.ImageView avatarView = tab.findViewById(R.id.appCompatImageView);
        waitUntil("the server's avatar", () -> avatarView.getDrawable() != null);
        // The parent is the row's container: visible while the user is unverified, GONE after
        // verification, as the realname test checks.
        assertEquals(View.VISIBLE, ((View) withText(tab, "实名认证").get(0).getParent()).getVisibility());
        String free = text(tab.findViewById(R.id.tv_mem_unused));
        // Accepts free space with a space before the unit, e.g. "12.5 GB" or "512 B", unlike the
        // cache size "2.0KB".
        assertTrue(free, free.matches("[\\d.]+ [KMGT]?B"));
        TextView cacheSize = tab.findViewById(R.id.tv_cache_size);
        assertEquals("2.0KB", text(cacheSize));

        tap(tab, "清理缓存");
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定清理全部缓存？", dialog.getContentView().getText().toString());
        // Cancelling must leave both the file and the shown size unchanged.
        click(dialog.getActionButton(DialogAction.NEGATIVE));
        assertTrue(cached.exists());
        assertEquals("2.0KB", text(cacheSize));
        tap(tab, "清理缓存");
        dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        click(dialog.getActionButton(DialogAction.POSITIVE));
        assertFalse(cached.exists());
        // After confirming, the file is deleted and the size reads "0.0B".
        assertEquals("0.0B", text(cacheSize));

        tap(tab, "修改资料");
        // Only the intent is checked here, so it is taken from the shadow rather than by opening
        // the screen.
        Intent modify = shadowOf(main).getNextStartedActivity();
        // The greedy regex strips everything up to the last dot, e.g.
        // ".ui.user.ModifyUserInfoAcriviry" becomes "ModifyUserInfoAcriviry", whatever form the
        // component's class name takes.
        assertEquals("ModifyUserInfoAcriviry", modify.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // The parcelled user must carry the server's nickname, so the edit screen starts from the
        // refreshed user.
        assertEquals("调查员甲", modify.<User>getParcelableExtra("user").getUser_nickname());
        // Each row is label to tap, expected activity simple name and expected title; the two
        // WebViewActivity rows differ only by title.
        String[][] rows = {{"修改密码", "ModifyPswActivity", "修改密码"}, {"实名认证", "NameAuthActivity", "实名认证"},
                {"意见反馈", "FeedbackActivity", "意见反馈"}, {"关于", "AboutActivity", "关于"},
                {"用户协议", "WebViewActivity", "用户协议"}, {"隐私条款", "WebViewActivity", "隐私条款"}};
        for (String[] row : rows) {
            tap(tab, row[0]);
            Activity screen = follow(main);
            assertEquals(row[1], screen.getClass().getSimpleName());
            assertEquals(row[2], text(screen.findViewById(R.id.tv_title)));
            // Each opened screen is finished before the next row is tapped.
            screen.finish();
        }
    }

    @Test
    public void modifyProfileSavesPickedBirthdayAddressSexAndCompanyToServerAndCache() throws Exception {
        newLoggedInUser();
        View tab = openUserCentre();
        tap(tab, "修改资料");
        Activity modify = follow(main);

        // a new user's unknown sex shows 女 checked (left as it is); the user picks 男 before the
        // pickers, and it stays picked after them
        withText(root(modify), "男").get(0).performClick();
        tap(modify, "出生日期");
        // The picker views are found by tag in the dialog's decor view.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) picker.findViewWithTag("wheelpicker_year")).setValue(1990);
        ((NumberPicker) picker.findViewWithTag("wheelpicker_month")).setValue(5);
        ((NumberPicker) picker.findViewWithTag("wheelpicker_day")).setValue(17);
        click(picker.findViewWithTag("wheelpicker_confirm"));
        assertEquals(1, withText(root(modify), "1990-05-17").size());

        tap(modify, "所在地区");
        picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) picker.findViewWithTag("wheelpicker_province")).setValue(2);
        ((NumberPicker) picker.findViewWithTag("wheelpicker_city")).setValue(1);
        ((NumberPicker) picker.findViewWithTag("wheelpicker_county")).setValue(1);
        click(picker.findViewWithTag("wheelpicker_confirm"));
        assertEquals(1, withText(root(modify), "广东省深圳市南山区").size());

        assertTrue(((RadioButton) withText(root(modify), "男").get(0)).isChecked());
        type(modify, "请输入工作单位", "示例调研有限公司");
        tap(modify, "保存");
        // A successful save finishes the screen, which marks the save as done.
        waitUntil("the profile to be saved", modify::isFinishing);

        // Seconds since the epoch in the default time zone; in UTC, 1990-05-17 00:00 gives 7441
        // days × 86400 = 642902400.
        long birthday = new SimpleDateFormat("yyyy-MM-dd").parse("1990-05-17").getTime() / 1000;
        User server = await(repo().getUserInfo()).getData();
        assertEquals(birthday, server.getBirthday());
        assertEquals(1, server.getSex());
        assertEquals("示例调研有限公司", server.getCompany());
        User cached = cachedUser();
        assertEquals(birthday, cached.getBirthday());
        assertEquals(1, cached.getSex());
        assertEquals("示例调研有限公司", cached.getCompany());
        assertEquals("广东省深圳市南山区", cached.getAddress());
    }

    /** The device's media store as PictureSelector's gallery queries it: one JPEG, id 7. */
    public static class OnePictureMediaStore extends ContentProvider {
        /**
         * Static because Robolectric creates the provider by reflection, so the test can't pass
         * the file to a constructor; it must be set before the gallery queries.
         */
        static File picture;

        @Override public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
            // A paged query carries its limit in the bundle; only a limit ending in "offset 0"
            // (e.g. "60 offset 0") gets the row, so a second page such as "60 offset 60" comes
            // back empty.
            String limit = args == null ? null : args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT);
            return rows(uri, projection, limit == null || limit.endsWith("offset 0"));
        }

        /**
         * Queries without paging arguments are always treated as the first page.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return rows(uri, projection, true);
        }

        private static Cursor rows(Uri uri, String[] projection, boolean firstPage) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (!firstPage || !uri.getPath().endsWith("/file")) return cursor;
            // Width 160 and height 120 are the sizes the test later sees cropped to 120×120; _id 7
            // matches the content URI registered in the avatar test.
            Map<String, Object> values = Map.of("_id", 7L, "_data", picture.getPath(), "mime_type", "image/jpeg",
                    "width", 160, "height", 120, "_size", picture.length(), "bucket_id", 1L,
                    "bucket_display_name", "Camera", "_display_name", picture.getName(), "date_added", 1700000000L);
            // Values follow the caller's projection order, and any column not in the map gets 0,
            // so any column set the gallery asks for can be served.
            Object[] row = new Object[projection.length];
            for (int i = 0; i < row.length; i++) row[i] = values.getOrDefault(projection[i], 0);
            cursor.addRow(row);
            return cursor;
        }

        /**
         * Only queries are served; inserts return null and updates and deletes report zero rows.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarIsPickedFromTheGalleryCroppedUploadedAndSavedOnTheServer() throws Exception {
        File picture = new File(app.getFilesDir(), "IMG_0001.jpg");
        try (InputStream in = getClass().getResourceAsStream("/standin/media/sample-picture.jpg")) {
            Files.copy(in, picture.toPath());
        }
        OnePictureMediaStore.picture = picture;
        Robolectric.setupContentProvider(OnePictureMediaStore.class, "media");
        // the crop engine reads the picked picture by its content URI
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(Uri.parse("content://media/external/images/media/7"), () -> {
            try {
                return new FileInputStream(picture);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        // Both are granted since newer Android versions check READ_MEDIA_IMAGES and older ones
        // READ_EXTERNAL_STORAGE.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        newLoggedInUser();
        Activity modify = Robolectric.buildActivity(ModifyUserInfoAcriviry.class).setup().get();
        // PictureSelector drops a tap within 600 ms of its last one, by a clock that starts near 0 here
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        tap(modify, "头像");
        Activity gallery = follow(modify);
        // The gallery lists media asynchronously; the check button appears only once the picture
        // is listed.
        waitUntil("the gallery to list the picture", () -> gallery.findViewById(com.luck.picture.lib.R.id.btnCheck) != null);
        click(gallery.findViewById(com.luck.picture.lib.R.id.btnCheck));
        click(gallery.findViewById(com.luck.picture.lib.R.id.ps_complete_select));
        // The new URL is in the cache only after the crop and upload finish.
        waitUntil("the new avatar to be saved", () -> cachedUser().getAvatar() != null && !cachedUser().getAvatar().isEmpty());

        String url = cachedUser().getAvatar();
        assertTrue(url, url.startsWith(app.getString(R.string.server_url) + "cos/"));
        // The server must hold the same URL as the cache.
        assertEquals(url, await(repo().getUserInfo()).getData().getAvatar());
        assertTrue(gallery.isFinishing());
        assertFalse("modify(true) keeps the screen open", modify.isFinishing());
        // the stored object is the cropped (square) picture, not the 160x120 original
        BufferedImage stored = ImageIO.read(new URL(url));
        assertEquals(120, stored.getWidth());
        assertEquals(120, stored.getHeight());
    }

    @Test
    public void changePasswordChecksItsFieldsAndTheServerRefusesAWrongOldPassword() {
        // The phone is kept for the two logins at the end.
        String phone = newLoggedInUser().getUser().getMobile();
        Activity screen = Robolectric.buildActivity(ModifyPswActivity.class).setup().get();
        String path = "user/profile/changePassword";
        int sent = serverCalls(path);
        refused(path, "请输旧入密码", () -> tap(screen, "确认修改"));
        type(screen, "请输入旧密码", "wrong-" + PASSWORD);
        // A missing new password and a missing repeat give the same message; checks run old, new,
        // repeat, then match.
        refused(path, "请输入密码", () -> tap(screen, "确认修改"));
        type(screen, "请输入新密码", "new-" + PASSWORD);
        refused(path, "请输入密码", () -> tap(screen, "确认修改"));
        type(screen, "请再次输入新密码", "other-" + PASSWORD);
        refused(path, "两次输入密码不一致！", () -> tap(screen, "确认修改"));

        // Only the repeat is retyped; the other fields keep their earlier text.
        type(screen, "请再次输入新密码", "new-" + PASSWORD);
        tap(screen, "确认修改");
        waitForToast("原密码错误");
        assertFalse(screen.isFinishing());
        assertEquals(sent + 1, serverCalls(path));
        // This refusal must not clear the token, unlike the code 10001 case in the last test.
        assertNotEquals("a refusal other than 10001 keeps the session", "", SPUtils.getInstance().getString("token"));

        type(screen, "请输入旧密码", PASSWORD);
        tap(screen, "确认修改");
        waitForToast("密码修改成功");
        assertTrue(screen.isFinishing());
        // After the change, the old password is refused with "密码错误" and the new one accepted.
        assertEquals("密码错误", await(repo().login(phone, PASSWORD)).getMsg());
        assertTrue(await(repo().login(phone, "new-" + PASSWORD)).isSuccess());
    }

    @Test
    public void realNameCheckUpdatesServerAndCachedUserAndTheNextLogin() {
        String phone = newLoggedInUser().getUser().getMobile();
        View tab = openUserCentre();
        tap(tab, "实名认证");
        Activity screen = follow(main);
        String path = "user/profile/realname";
        refused(path, "请输入姓名", () -> tap(screen, "提交"));
        type(screen, "请输入姓名", "王小明");
        refused(path, "请输入身份证号", () -> tap(screen, "提交"));
        type(screen, "请输入身份证号", "110101199003071234");
        tap(screen, "提交");
        waitForToast("实名认证成功");
        assertTrue(screen.isFinishing());
        assertEquals(1, cachedUser().getIs_realname());
        User server = await(repo().getUserInfo()).getData();
        assertEquals("王小明", server.getRealname());
        assertEquals("110101199003071234", server.getIdcard());

        // back on the tab, the row is gone; the next login no longer asks
        mainController.pause().resume();
        idle();
        assertEquals(View.GONE, ((View) withText(tab, "实名认证").get(0).getParent()).getVisibility());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, "请输入账号", phone);
        type(login, "请输入密码", PASSWORD);
        tap(login, "登录");
        waitUntil("login", login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        // The default -1 keeps a missing extra apart from a value of 0.
        assertEquals(1, next.getIntExtra("isrealname", -1));
        MainActivity verified = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // With isrealname 1, MainActivity must start no further screen.
        assertNull(nextScreen(verified));
    }

    @Test
    public void feedbackRefusesEachEmptyFieldThenReachesTheServer() {
        newLoggedInUser();
        View tab = openUserCentre();
        tap(tab, "意见反馈");
        Activity screen = follow(main);
        String path = "user/question/add";
        // The count must grow by exactly one: the three refused submits before the last tap add
        // nothing.
        int sent = serverCalls(path);
        refused(path, "请输入反馈内容", () -> tap(screen, "提交"));
        type(screen, "请输入您的意见或建议", "希望增加离线地图");
        refused(path, "请输入姓名", () -> tap(screen, "提交"));
        type(screen, "请输入姓名", "王小明");
        refused(path, "请输入手机号", () -> tap(screen, "提交"));
        type(screen, "请输入手机号", "13900000000");
        tap(screen, "提交");
        waitForToast("提交成功，感谢您的反馈");
        assertTrue(screen.isFinishing());
        assertEquals(sent + 1, serverCalls(path));
    }

    @Test
    public void aboutShowsTheAppName() {
        newLoggedInUser();
        View tab = openUserCentre();
        tap(tab, "关于");
        Activity about = follow(main);
        assertEquals("关于", text(about.findViewById(R.id.tv_title)));
        // The app name must appear in exactly one view.
        assertEquals(1, withText(root(about), app.getString(R.string.app_name)).size());
    }

    @Test
    public void logoutEndsTheSessionOnTheServerClearsPrefsAndLeavesLoginAlone() throws Exception {
        LoginData session = newLoggedInUser();
        View tab = openUserCentre();
        tap(tab, "退出登录");
        // Logout finishes the main screen once the server has answered.
        waitUntil("logout", main::isFinishing);
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertNull(cachedUser());
        // The screen opened after logout is LoginActivity.
        LoginActivity login = follow(main);
        // AppManager's private static activity stack is read by reflection (get(null) since the
        // field is static); it must hold only the login screen, so every other activity is gone.
        java.lang.reflect.Field stack = AppManager.class.getDeclaredField("activityStack");
        stack.setAccessible(true);
        assertEquals(java.util.Collections.singletonList(login), stack.get(null));

        // Restoring the old token locally shows that the server ended the session too: it now
        // answers 10001.
        SPUtils.getInstance().put("token", session.getToken());
        assertEquals(10001, await(repo().getUserInfo()).getCode());
    }

    @Test
    public void aResponseWithCode10001ClearsPrefsAndReturnsToLogin() {
        newLoggedInUser();
        openUserCentre();
        Activity screen = Robolectric.buildActivity(ModifyPswActivity.class).setup().get();
        // the session ends on the server (as after logging out elsewhere)
        assertTrue(await(repo().logout()).isSuccess());
        type(screen, "请输入旧密码", PASSWORD);
        type(screen, "请输入新密码", "new-" + PASSWORD);
        type(screen, "请再次输入新密码", "new-" + PASSWORD);
        tap(screen, "确认修改");
        waitForToast("登录已失效，请重新登录");
        assertEquals("LoginActivity", nextScreen(screen));
        assertTrue(screen.isFinishing());
        // Code 10001 finishes every activity, not only the screen that made the request.
        assertTrue(main.isFinishing());
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertNull(cachedUser());
    }
}
