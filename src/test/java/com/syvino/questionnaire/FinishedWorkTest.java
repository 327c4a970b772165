/*
 * Checks a project's finished work as the app shows it: the status groups with their counts, the
 * list for one status with its submit button, and reopening a finished survey for editing or
 * reading. Surveys are brought to status 1 through the app's own repository. The in-process server
 * is steered through the base class's offline and holding settings and its gate, so a single call
 * can fail or arrive late. The server keeps its state for the whole JVM, so each test begins with
 * a fresh account and counts only that account's surveys.
 */
package com.syvino.questionnaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvino.questionnaire.app.Injection;
import com.syvino.questionnaire.data.QuestRepository;
import com.syvino.questionnaire.entity.FinishProject;
import com.syvino.questionnaire.entity.Option;
import com.syvino.questionnaire.entity.ServerQuestionAnswer;
import com.syvino.questionnaire.entity.TodoProject;
import com.syvino.questionnaire.ui.MainActivity;
import com.syvino.questionnaire.ui.project.DIdProjectActivity;
import com.syvino.questionnaire.ui.project.FinishProjectActivity;
import com.syvino.questionnaire.ui.project.QuestionActivity;
import com.syvino.questionnaire.ui.project.viewmodel.DidProjectViewModel;
import com.syvino.questionnaire.utils.GsonUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import me.goldze.mvvmhabit.base.BaseActivity;

/** A project's finished work by status; 提交; reopening a finished survey. */
public class FinishedWorkTest extends UploadTestBase {
    private static final long PROJECT = 1;

    /** Uploads the survey's answers as the waiting list's upload ends: the server then has it at status 1. */
    private static void uploaded(TodoProject p) {
        QuestRepository repo = Injection.provideQuestRepository();
        // The last two arguments are passed as empty strings. The call must succeed, or later
        // group counts and lists would be off.
        assertTrue(await(repo.uploadAnswer(p.getId(), answerJson(answer(p.getId())), "", "")).isSuccess());
    }

    private static List<String> groups(RecyclerView list) {
        List<String> groups = new ArrayList<>();
        for (View row : rows(list)) {
            // Each group row is reduced to "title count", for example "已上传 3", so a whole screen
            // can be compared with one list.
            groups.add(((TextView) row.findViewById(R.id.tvTitle)).getText() + " " + ((TextView) row.findViewById(R.id.tvNum)).getText());
        }
        return groups;
    }

    private DIdProjectActivity statusList(int status) {
        FinishProject group = new FinishProject();
        group.setStatus(status);
        group.setTitle("状态" + status);
        // Builds the same kind of intent the groups screen sends (a FinishProject under "project"
        // plus the project id), so a status list can be opened without going through the groups
        // screen. The title is made up because only the status decides which rows load.
        Intent intent = new Intent(app, DIdProjectActivity.class).putExtra("project", group).putExtra("id", PROJECT);
        return Robolectric.buildActivity(DIdProjectActivity.class, intent).setup().get();
    }

    @Test
    public void statusGroupsThenTheStatusListWhereSubmitMovesTheSurveyOn() throws Exception {
        newLoggedInUser();
        List<TodoProject> todo = todo(PROJECT);
        TodoProject a = todo.get(0), b = todo.get(1), c = todo.get(2);
        uploaded(a);
        uploaded(b);
        uploaded(c);
        Intent open = new Intent(app, FinishProjectActivity.class).putExtra("id", PROJECT);
        FinishProjectActivity finished = Robolectric.buildActivity(FinishProjectActivity.class, open).setup().get();
        RecyclerView groups = finished.findViewById(R.id.recyclerView);
        // Three uploads give the uploaded group its count of 3. The groups come back from the
        // server asynchronously, so the test polls instead of reading them once.
        waitUntil("the groups", () -> groups(groups).equals(Arrays.asList("已上传 3", "已提交 0", "已通过 1", "已退回 1")));

        click(rows(groups).get(0));
        Intent next = shadowOf(finished).getNextStartedActivity();
        assertEquals(DIdProjectActivity.class.getName(), next.getComponent().getClassName());
        DIdProjectActivity did = Robolectric.buildActivity(DIdProjectActivity.class, next).setup().get();
        assertEquals("已上传", ((TextView) did.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = did.findViewById(R.id.recyclerView);
        waitUntil("the uploaded surveys", () -> titles(list).equals(Arrays.asList(a.getTitle(), b.getTitle(), c.getTitle())));

        // b was submitted from elsewhere meanwhile: the server refuses, and the row stays
        assertTrue(await(Injection.provideQuestRepository().submitAnswer("[\"" + b.getId() + "\"]")).isSuccess());
        click(firstWithText(rows(list).get(1), "提交"));
        waitForToast("问卷「" + b.getTitle() + "」未上传或已提交，不能提交");
        assertEquals(3, rows(list).size());
        // a and c submitted together, c's answer arriving after a's row left: both rows leave
        holding = (method, args) -> method.equals("submitAnswer") && args[0].equals("[\"" + c.getId() + "\"]");
        // c's row is clicked before a's. After that click the list still holds three rows, because
        // c's call is held, so index 0 still points at a.
        click(firstWithText(rows(list).get(2), "提交"));
        click(firstWithText(rows(list).get(0), "提交"));
        waitForToast("提交成功");
        waitUntil("a's row to leave", () -> titles(list).equals(Arrays.asList(b.getTitle(), c.getTitle())));
        gate.onComplete();
        waitUntil("c's row to leave", () -> titles(list).equals(Collections.singletonList(b.getTitle())));
        List<TodoProject> submitted = await(Injection.provideQuestRepository().getDidList(1, 20, "", PROJECT, 2)).getData();
        // The server's status-2 list must now hold all three surveys. That includes b, which was
        // refused in the app but submitted earlier through the repository.
        assertEquals(Arrays.asList(a.getId(), b.getId(), c.getId()), ids(submitted));

        // a load-more that fails asks for the same page again
        Field shown = BaseActivity.class.getDeclaredField("viewModel");
        shown.setAccessible(true);
        DidProjectViewModel model = (DidProjectViewModel) shown.get(did);
        offline.add("getDidList");
        model.onLoadCommand.execute();
        waitForToast("连接失败");
        offline.remove("getDidList");
        model.onLoadCommand.execute();
        // The first argument of getDidList is the page. After the failed load-more, the retry must
        // ask for page 2 again and not go on to page 3.
        assertEquals(2, sent.get("getDidList")[0]);
    }

    @Test
    public void aRowReopensTheSurveyEditableFor1And4ReadOnlyOtherwiseWithTheStoredAnswers() {
        newLoggedInUser();
        uploaded(todo(PROJECT).get(0));
        MainActivity main = openMain();
        locateAt(31.2381, 121.4822);
        // Status 3 is the only one opened read-only. Statuses 1 and 4 must open editable.
        for (int status : new int[]{1, 3, 4}) {
            boolean editable = status != 3;
            RecyclerView list = statusList(status).findViewById(R.id.recyclerView);
            // Each status list must show exactly one row: the survey uploaded above for status 1,
            // and one row each for statuses 3 and 4.
            waitUntil("the status " + status + " list", () -> rows(list).size() == 1);
            View submit = firstWithText(rows(list).get(0), "提交");
            assertEquals(status == 1 ? View.VISIBLE : View.GONE, submit.getVisibility());

            click(rows(list).get(0));
            Intent opened = nextStarted(main);
            assertEquals(QuestionActivity.class.getName(), opened.getComponent().getClassName());
            // The default is the opposite of the expected value, so an intent without "isEdit"
            // fails the check.
            assertEquals(editable, opened.getBooleanExtra("isEdit", !editable));
            TodoProject survey = opened.getParcelableExtra("project");
            QuestionActivity question = Robolectric.buildActivity(QuestionActivity.class, opened).setup().get();
            RadioGroup choice = question.findViewById(R.id.rg_choice);
            // The stored answer loads asynchronously, so the test waits until some radio button is
            // checked.
            waitUntil("the stored answer", () -> choice.getCheckedRadioButtonId() != View.NO_ID);
            ServerQuestionAnswer first = await(Injection.provideQuestRepository().getAnswer(String.valueOf(survey.getId()))).getData().get(0);
            RadioButton checked = question.findViewById(choice.getCheckedRadioButtonId());
            // The server keeps the answer as JSON. Its Option value must equal the label of the
            // checked button.
            assertEquals(GsonUtil.fromJson(first.getAnswer_res(), Option.class).getValue(), checked.getText().toString());
            assertEquals(editable, checked.isEnabled());
            // The screen is closed before the next status opens another one.
            question.finish();
        }
    }
}
