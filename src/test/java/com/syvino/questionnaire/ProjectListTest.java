/*
 * Drives the main screen's project page and a project's to-do list against the in-process server:
 * refreshing, paging by ten, recovering from a load-more that fails or is refused, searching from
 * the keyboard, and the permission and distance checks that come before a survey opens. The base
 * class's offline and refused sets make single calls fail. The project test changes the server's
 * live project map directly and puts it back afterwards. The last test calls
 * LocationService.inCircle directly, with distances worked out by hand.
 */
package com.syvino.questionnaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syvino.questionnaire.app.LocationService;
import com.syvino.questionnaire.entity.TodoProject;
import com.syvino.questionnaire.ui.MainActivity;
import com.syvino.questionnaire.ui.project.QuestionActivity;
import com.syvino.questionnaire.ui.project.TodoProjectActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.observers.TestObserver;
import me.goldze.mvvmhabit.bus.RxBus;

/** The project list, a project's to-do list and the location gate before answering. */
public class ProjectListTest extends AppTestBase {
    /** Pulls to refresh or up to load more, and lets the animation run. */
    private static boolean pull(SmartRefreshLayout layout, boolean refresh) {
        // The returned flag tells whether the layout accepted the pull. It is false while an
        // earlier pull is still running, or when there are no more pages. Idling two seconds of
        // looper time lets the animation and its callbacks finish.
        boolean started = refresh ? layout.autoRefresh() : layout.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return started;
    }

    private static int count(RecyclerView list) {
        // Before an adapter is set the count is 0, so a poll can start before the list is filled.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Joins the text of visible views, depth first, and skips any hidden subtree entirely. Only
     * what the user could read is compared.
     */
    private static String visibleText(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(visibleText(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    @Test
    public void projectListShowsPagesOfTenRefreshesLoadsMoreAndIsEmptyWithoutProjects() throws Exception {
        // This is the server's live map. It is shared across the JVM, so it is copied here and
        // restored in the finally block; other tests expect the three seeded projects.
        Map<Long, Object> projects = backendField("projects");
        Map<Long, Object> seeded = new LinkedHashMap<>(projects);
        try {
            projects.clear();
            newLoggedInUser();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Fragment tag "0" is the main screen's first page, the one holding the project list.
            View page = main.getSupportFragmentManager().findFragmentByTag("0").getView();
            SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
            RecyclerView list = page.findViewById(R.id.recyclerView);
            // With no projects the refresh layout is hidden and its parent shows the empty text
            // instead.
            waitUntil("the empty view", () -> refresh.getVisibility() == View.GONE);
            assertEquals("暂无数据", visibleText((View) refresh.getParent()));

            // the server now holds the 3 seeded projects and 9 more
            Object first = seeded.get(1L);
            projects.putAll(seeded);
            for (long id = 4; id <= 12; id++) {
                // The map's values are known here only as Object, so the copy and its new id and
                // title are set by reflection. Ids 4 to 12 plus the three seeded projects make 12.
                Object p = first.getClass().getMethod("deepCopy").invoke(first);
                p.getClass().getMethod("addProperty", String.class, Number.class).invoke(p, "id", id);
                p.getClass().getMethod("addProperty", String.class, String.class).invoke(p, "title", "项目" + id);
                projects.put(id, p);
            }
            assertTrue(pull(refresh, true));
            // The page size is 10, so the first page shows 10 of the 12 projects.
            waitUntil("page 1", () -> count(list) == 10);
            assertEquals(View.VISIBLE, refresh.getVisibility());
            assertEquals(Arrays.asList("社区居民生活状况调查", "城市居民出行方式调查", "老旧小区改造意见征集", "项目4"),
                    rows(list, R.id.tvTitle).subList(0, 4));
            // a load-more that fails or is refused gives its page back: the next one brings page 2
            offline.add("getProject");
            assertTrue(pull(refresh, false));
            offline.remove("getProject");
            refused.add("getProject");
            // The refused pull must also leave the page number where it was. The next pull is
            // retried until the layout accepts it.
            waitUntil("load-more to come back", () -> pull(refresh, false));
            refused.remove("getProject");
            waitUntil("load-more to come back", () -> pull(refresh, false));
            // 12 rows means 10 from page 1 plus 2 from page 2, so the two failed attempts did not
            // skip a page.
            waitUntil("page 2", () -> count(list) == 12);
            assertEquals("项目12", rows(list, R.id.tvTitle).get(11));
            // All 12 are loaded, so the layout refuses another load-more.
            assertFalse("all loaded: no more pages", pull(refresh, false));
            assertTrue(pull(refresh, true));
            waitUntil("page 1 again", () -> count(list) == 10);

            // Row 0 is project 1, so its to-do screen must receive id 1.
            click(list.getChildAt(0).findViewById(R.id.btnTodo));
            Intent todo = shadowOf(main).getNextStartedActivity();
            assertEquals(TodoProjectActivity.class.getName(), todo.getComponent().getClassName());
            assertEquals(1L, todo.getLongExtra("id", 0));
        } finally {
            projects.clear();
            projects.putAll(seeded);
        }
    }

    private TodoProjectActivity openTodo(long projectId) {
        Intent intent = new Intent(app, TodoProjectActivity.class).putExtra("id", projectId);
        return Robolectric.buildActivity(TodoProjectActivity.class, intent).setup().get();
    }

    private static void search(TodoProjectActivity todo, String keyword) {
        EditText search = todo.findViewById(R.id.etSearch);
        search.setText(keyword);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void todoListPagesSearchesFromTheKeyboardAndEditPostsTheProjectOnlyWithPermissions() {
        newLoggedInUser();
        TodoProjectActivity todo = openTodo(1);
        RecyclerView list = todo.findViewById(R.id.list);
        SmartRefreshLayout refresh = todo.findViewById(R.id.refreshLayout);
        waitUntil("page 1", () -> count(list) == 10);
        assertEquals("黄浦区南京东路街道 1号楼住户", rows(list, R.id.tvTitle).get(0));
        assertEquals("（SQ-2024-001）", rows(list, R.id.tvCode).get(0));
        offline.add("getTodoProject");
        // The offline load-more must still be accepted as a pull. Only after the retry does the
        // list grow from 10 to 12.
        assertTrue(pull(refresh, false));
        offline.remove("getTodoProject");
        waitUntil("load-more to come back", () -> pull(refresh, false));
        waitUntil("page 2", () -> count(list) == 12);
        assertEquals("人民广场周边商户", rows(list, R.id.tvTitle).get(11));

        search(todo, "外滩");
        waitUntil("the search result", () -> count(list) == 3);
        assertEquals(Arrays.asList("黄浦区外滩街道 1号楼住户", "黄浦区外滩街道 2号楼住户", "黄浦区外滩街道 3号楼住户"),
                rows(list, R.id.tvTitle));

        // The test subscribes before the click, so the Bundle that edit posts on the bus is
        // captured.
        TestObserver<Bundle> posted = RxBus.getDefault().toObservable(Bundle.class).test();
        shadowOf(app).grantPermissions(SURVEY_PERMISSIONS);
        // Row 1 of the three 外滩 results must carry survey 105 with its s_id and code.
        click(list.getChildAt(1).findViewById(R.id.btnEdit));
        TodoProject project = posted.values().get(0).getParcelable("project");
        assertEquals(105, project.getId());
        assertEquals(5105, project.getS_id());
        assertEquals("SQ-2024-005", project.getCode());

        search(todo, "没有这个任务");
        waitUntil("the empty view", () -> refresh.getVisibility() == View.GONE);

        search(todo, "外滩");
        waitUntil("the search result", () -> count(list) == 3);
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        click(list.getChildAt(0).findViewById(R.id.btnEdit));
        // The test answers the permission request itself, by handing the RxPermissions fragment a
        // denial for audio recording.
        Fragment asking = todo.getSupportFragmentManager().findFragmentByTag("RxPermissions");
        asking.onRequestPermissionsResult(42, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals("权限被拒绝", latestToast());
        // The count stays at 1 from the earlier edit: a denied permission posts nothing.
        assertEquals(1, posted.valueCount());
    }


    @Test
    public void editOpensTheSurveyOnlyWithinItsDistanceLimitOrWithoutLimit() {
        newLoggedInUser();
        shadowOf(app).grantPermissions(SURVEY_PERMISSIONS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TodoProjectActivity todo = openTodo(1);
        RecyclerView list = todo.findViewById(R.id.list);
        search(todo, "人民广场");
        waitUntil("survey 112", () -> count(list) == 1);

        // 2.2 km north of 人民广场: refused
        click(list.getChildAt(0).findViewById(R.id.btnEdit));
        MaterialDialog waiting = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(waiting.isShowing());
        assertEquals("请稍后", waiting.getContentView().getText().toString());
        // 31.2504 − 31.2304 = 0.02° of latitude, about 2.2 km, which is outside survey 112's
        // limit. The dialog closes, a toast names the place, and nothing starts.
        locateAt(31.2504, 121.4737);
        idle();
        assertFalse(waiting.isShowing());
        assertEquals("您不在'上海市黄浦区人民广场'附近，无法修改该问卷", latestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // 300 m away: the survey opens with the device's location
        locateAt(31.2331, 121.4737);
        idle();
        click(list.getChildAt(0).findViewById(R.id.btnEdit));
        Intent question = shadowOf(main).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), question.getComponent().getClassName());
        TodoProject project = question.getParcelableExtra("project");
        assertEquals(112, project.getId());
        assertTrue(project.getMyLocation().contains("\"latitude\":31.2331"));

        // survey 101 has no limit: it opens wherever the device is
        locateAt(39.9042, 116.4074);
        idle();
        search(todo, "南京东路街道 1号楼");
        // Old results may still be showing, so the test waits for the 1号楼 row itself and not just
        // for a count of one.
        waitUntil("survey 101", () -> count(list) == 1 && rows(list, R.id.tvTitle).get(0).contains("1号楼"));
        click(list.getChildAt(0).findViewById(R.id.btnEdit));
        question = shadowOf(main).getNextStartedActivity();
        assertEquals(101, question.<TodoProject>getParcelableExtra("project").getId());
    }

    @Test
    public void inCircleComparesTheGreatCircleDistanceWithTheRadius() {
        // 1000 m around 人民广场: about 0.00899 degrees of latitude, 0.01052 of longitude there
        assertTrue(LocationService.inCircle(121.4737, 31.2393, 1000, 121.4737, 31.2304));
        assertFalse(LocationService.inCircle(121.4737, 31.2395, 1000, 121.4737, 31.2304));
        // Along a parallel the same 1000 m is 0.00899 ÷ cos 31.23° ≈ 0.01052° of longitude, so
        // 0.0105 is inside and 0.0107 is outside.
        assertTrue(LocationService.inCircle(121.4842, 31.2304, 1000, 121.4737, 31.2304));
        assertFalse(LocationService.inCircle(121.4844, 31.2304, 1000, 121.4737, 31.2304));
        // A radius of 0 still contains the centre itself, so a distance equal to the radius counts
        // as inside.
        assertTrue(LocationService.inCircle(121.4737, 31.2304, 0, 121.4737, 31.2304));
    }
}
