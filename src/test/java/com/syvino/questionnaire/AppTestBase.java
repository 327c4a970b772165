package com.syvino.questionnaire;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvino.questionnaire.app.AppDatabase;
import com.syvino.questionnaire.app.AppViewModelFactory;
import com.syvino.questionnaire.data.QuestRepository;
import com.syvino.questionnaire.data.source.http.HttpDataSourceImpl;
import com.syvino.questionnaire.data.source.http.service.ApiService;
import com.syvino.questionnaire.data.source.local.LocalDataSourceImpl;
import com.syvino.questionnaire.entity.LoginData;
import com.syvino.questionnaire.entity.Question;
import com.syvino.questionnaire.entity.TodoProject;
import com.syvino.questionnaire.app.Injection;
import com.syvino.questionnaire.data.BaseResponse;
import com.syvino.questionnaire.utils.RetrofitClient;

import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.net.ConnectException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BiPredicate;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.CompletableSubject;
import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.utils.SPUtils;
import standin.server.StandInServer;

/**
 * Runs the app under Robolectric against the stand-in server of stubs/, started in-process on the
 * address the app's server_url setting names. Each test starts from fresh singletons and an empty
 * activity stack.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** Everything printed to stdout, kept so tests can read the server's log (the SMS stand-in). */
    private static final StringBuffer LOG = new StringBuffer();
    private static final AtomicLong PHONES = new AtomicLong(System.currentTimeMillis() % 100000000L);

    static {
        final PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override public void write(int b) { out.write(b); LOG.append((char) b); }
            @Override public void write(byte[] b, int off, int len) {
                out.write(b, off, len);
                LOG.append(new String(b, off, len, java.nio.charset.StandardCharsets.UTF_8));
            }
        }, true));
    }

    protected Application app;
    /** The last arguments of each server call the app made, by ApiService method name. */
    protected final Map<String, Object[]> sent = new ConcurrentHashMap<>();
    /** ApiService calls that fail as a dropped connection would, by method name. */
    protected final Set<String> offline = ConcurrentHashMap.newKeySet();
    /** ApiService calls the server answers with a refusal (code 0), by method name. */
    protected final Set<String> refused = ConcurrentHashMap.newKeySet();
    /** Calls (method name, arguments) that reach the server only once the gate completes. */
    protected BiPredicate<String, Object[]> holding = (method, args) -> false;
    protected final CompletableSubject gate = CompletableSubject.create();

    @Before
    public void startServerAndResetApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        URI server = URI.create(app.getString(R.string.server_url));
        try {
            // kept JVM-wide: the sandbox that started the server may not be this one
            System.getProperties().putIfAbsent("standin.server:" + server.getPort(), StandInServer.start(server.getPort()));
        } catch (java.io.UncheckedIOException alreadyServedByAnotherSandbox) {
            // another Robolectric sandbox of this JVM runs the server on that port
        }
        System.setProperty("cos.endpoint", server.resolve("/cos").toString());
        QuestRepository.destroyInstance();
        HttpDataSourceImpl.destroyInstance();
        ApiService real = RetrofitClient.getInstance().create(ApiService.class);
        HttpDataSourceImpl.getInstance((ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                new Class<?>[]{ApiService.class}, (proxy, method, args) -> {
                    if (args != null) sent.put(method.getName(), args);
                    if (offline.contains(method.getName())) return Observable.error(new ConnectException("offline"));
                    if (refused.contains(method.getName())) return Observable.just(new BaseResponse<>());
                    try {
                        Observable<?> call = (Observable<?>) method.invoke(real, args);
                        return holding.test(method.getName(), args) ? call.delaySubscription(gate.toObservable()) : call;
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }));
        LocalDataSourceImpl.destroyInstance();
        AppViewModelFactory.destroyInstance();
        setStatic(AppDatabase.class, "INSTANCE", null);
        // singletons of the stand-ins and the survey screens outlive a test's Application
        setStatic(com.syvino.questionnaire.app.LocationService.class, "INSTANCE", null);
        setStatic(com.syvino.questionnaire.app.AllRecordManager.class, "INSTANCE", null);
        setStatic(com.zlw.main.recorderlib.RecordManager.class, "instance", null);
        setStatic(me.goldze.mvvmhabit.bus.RxBus.class, "defaultInstance", null);
        setStatic(com.luck.picture.lib.utils.DoubleUtils.class, "lastClickTime", 0L);
        // FirstDialog was agreed to on this device, unless a test says otherwise
        SPUtils.getInstance("first").put("agreed", true);
    }

    @After
    public void finishActivities() throws Exception {
        AppManager.getAppManager().finishAllActivity();
        idle();
        Field f = AppDatabase.class.getDeclaredField("INSTANCE");
        f.setAccessible(true);
        AppDatabase db = (AppDatabase) f.get(null);
        if (db != null) db.close();
    }

    protected static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network and database work run on other threads). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            try { Thread.sleep(15); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void click(View v) {
        assertTrue("clickable: " + v, v.performClick());
        idle();
    }

    /** A phone number no test used before. */
    protected static String newPhone() {
        return "139" + String.format("%08d", PHONES.incrementAndGet() % 100000000L);
    }

    /** The verification code the server logged for the phone (its SMS stand-in). */
    protected static String loggedCode(String phone) {
        Matcher m = Pattern.compile("verification code for " + phone + ": (\\d+)").matcher(LOG);
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    protected static <T> T await(io.reactivex.Observable<T> call) {
        return call.blockingFirst();
    }

    /** Registers a fresh account through the app's repository, the way the register screen does. */
    protected String registerUser(String password) {
        QuestRepository repo = Injection.provideQuestRepository();
        String phone = newPhone();
        BaseResponse sent = await(repo.sendCode(phone));
        assertTrue(sent.getMsg(), sent.isSuccess());
        BaseResponse<Object> reg = await(repo.register(phone, password, loggedCode(phone)));
        assertTrue(reg.getMsg(), reg.isSuccess());
        return phone;
    }

    /** Logs in through the repository and keeps token and user as LoginViewModel does. */
    protected LoginData loginAs(String phone, String password) {
        QuestRepository repo = Injection.provideQuestRepository();
        BaseResponse<LoginData> r = await(repo.login(phone, password));
        assertTrue(r.getMsg(), r.isSuccess());
        repo.saveToken(r.getData().getToken());
        repo.saveUser(r.getData().getUser());
        return r.getData();
    }

    /** A fresh account, logged in; its password is PASSWORD. */
    protected LoginData newLoggedInUser() {
        return loginAs(registerUser(PASSWORD), PASSWORD);
    }

    protected static final String PASSWORD = "secret1";

    // ---- upload and finished-work helpers

    /** Everything printed so far; the server logs each call and each object it stores or refuses. */
    protected static String printed() {
        return LOG.toString();
    }

    // ---- added for the account jobs' tests (AccountTest, UserCentreTest)

    /** How many requests for the API path (e.g. "user/public/login") the server has answered so far. */
    protected static int serverCalls(String path) {
        Matcher m = Pattern.compile(Pattern.quote("[stand-in] ") + "\\w+ " + Pattern.quote("/" + path + " ->")).matcher(LOG);
        int n = 0;
        while (m.find()) n++;
        return n;
    }

    // ------------------------------------------------------------ survey jobs (14-19)

    protected static final String[] SURVEY_PERMISSIONS = {Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    protected AppDatabase db() {
        return AppDatabase.getInstance(app);
    }

    /** The questions the local database holds for the survey. */
    protected List<Question> saved(long sId) {
        return db().questionDao().getAllBySid_Maybe(sId).subscribeOn(Schedulers.io()).blockingGet();
    }

    /** The surveys the local database holds for upload. */
    protected List<TodoProject> waiting() {
        return db().projectDao().getAllWaitUpload().subscribeOn(Schedulers.io()).blockingFirst();
    }

    /** A field of the running stand-in backend (e.g. its projects), to arrange server data directly. */
    @SuppressWarnings("unchecked")
    protected <T> T backendField(String name) throws Exception {
        Object server = System.getProperties().get("standin.server:" + URI.create(app.getString(R.string.server_url)).getPort());
        Field backend = server.getClass().getDeclaredField("backend");
        backend.setAccessible(true);
        Field f = backend.get(server).getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(backend.get(server));
    }

    // ---- finding views and placing the device

    /** The text views showing the text (or, for an edit field, its hint). */
    protected static List<TextView> withText(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        return found;
    }

    private static void collect(View v, String text, List<TextView> found) {
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            CharSequence hint = tv.getHint();
            if (text.equals(tv.getText().toString()) || (v instanceof EditText && hint != null && text.equals(hint.toString()))) {
                found.add(tv);
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), text, found);
            }
        }
    }

    /** The list's rows, laid out as on a phone screen. */
    protected static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 5000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    /** The texts of the views with that id in every row, the list laid out tall enough for all. */
    protected static List<String> rows(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) texts.add(((TextView) row.findViewById(id)).getText().toString());
        return texts;
    }

    /** The first view showing the text. */
    protected static View firstWithText(View root, String text) {
        List<TextView> found = withText(root, text);
        assertTrue("no view shows " + text, !found.isEmpty());
        return found.get(0);
    }

    /** The device's next fix; the location client hands it on when it starts. */
    protected void locateAt(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }
}
