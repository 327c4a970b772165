package com.syvino.questionnaire;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syvino.questionnaire.app.Injection;
import com.syvino.questionnaire.data.BaseResponse;
import com.syvino.questionnaire.entity.Option;
import com.syvino.questionnaire.entity.Question;
import com.syvino.questionnaire.entity.ServerLocation;
import com.syvino.questionnaire.entity.TodoProject;
import com.syvino.questionnaire.ui.MainActivity;
import com.syvino.questionnaire.utils.GsonUtil;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.robolectric.Robolectric;


/** Helpers for the waiting-list, upload and finished-work tests. */
public abstract class UploadTestBase extends AppTestBase {

    @Before
    public void grantPermissions() {
        shadowOf(app).grantPermissions(SURVEY_PERMISSIONS);
    }

    /** The project's surveys still to do, as the to-do list gets them. */
    protected static List<TodoProject> todo(long projectId) {
        return await(Injection.provideQuestRepository().getTodoProject(1, 20, "", projectId)).getData();
    }

    protected static List<Long> ids(List<TodoProject> rows) {
        List<Long> ids = new ArrayList<>();
        for (TodoProject row : rows) ids.add(row.getId());
        return ids;
    }

    /**
     * Answers a survey the way QuestionFragment walks it (each next question from the server by the last id
     * and answer), in the form the app keeps: the first option (1, 4, 8), the first two (2, 5), a text per
     * blank (3, 7), the second string option (6), a remark (9, 10).
     */
    protected static List<Question> answer(long usId) {
        List<Question> answered = new ArrayList<>();
        long lastId = 0;
        String lastAnswer = "";
        while (true) {
            BaseResponse<Question> r = await(Injection.provideQuestRepository().getQuestion(usId, lastId, lastAnswer));
            assertTrue(r.getMsg(), r.isSuccess());
            Question q = r.getData();
            if (q == null) return answered;
            List<Option> options = GsonUtil.parseJsonArrayWithGson(q.getOption(), Option.class);
            switch (q.getType()) {
                case 1: case 4: case 8:
                    q.setAnswer(GsonUtil.toJson(options.get(0)));
                    break;
                case 2: case 5:
                    q.setAnswer(GsonUtil.toJson(options.subList(0, 2)));
                    break;
                case 3: case 7:
                    List<String> blanks = new ArrayList<>();
                    for (char c : q.getContent().toCharArray()) if (c == '?') blanks.add("填" + q.getId() + blanks.size());
                    q.setAnswer(GsonUtil.toJson(blanks));
                    break;
                case 6:
                    q.setAnswer(GsonUtil.parseJsonArrayWithGson(q.getOption(), String.class).get(1));
                    break;
                default:
                    q.setAnswer("备注" + q.getId());
            }
            answered.add(q);
            lastId = q.getId();
            lastAnswer = q.getAnswer();
        }
    }

    /** The answers as uploadAnswer carries them, for putting a survey on the server without the screens. */
    protected static String answerJson(List<Question> questions) {
        JsonArray list = new JsonArray();
        for (Question q : questions) {
            JsonObject a = new JsonObject();
            a.addProperty("q_id", q.getId());
            if (q.getType() == 6 || q.getType() >= 9) a.addProperty("answer", q.getAnswer());
            else a.add("answer", JsonParser.parseString(q.getAnswer()));
            list.add(a);
        }
        return list.toString();
    }

    /**
     * What the app keeps at the end of answering: the questions, then the project with the device's
     * location, the whole-session recording and status 1.
     */
    protected TodoProject saveFinished(TodoProject project, List<Question> questions) throws Exception {
        ServerLocation here = new ServerLocation();
        here.setLocation("上海市黄浦区南京东路");
        here.setLatitude(31.2381);
        here.setLongitude(121.4822);
        project.setMyLocation(GsonUtil.toJson(here));
        project.setWholeRecordPath(file("record/whole-" + project.getId() + ".mp3").getAbsolutePath());
        project.setStatus(1);
        db().questionDao().insertAll(questions.toArray(new Question[0])).subscribeOn(Schedulers.io()).blockingAwait();
        db().projectDao().insert(project).subscribeOn(Schedulers.io()).blockingAwait();
        return project;
    }

    /** A file in the app's files dir whose bytes name it. */
    protected File file(String name) throws Exception {
        File f = new File(app.getFilesDir(), name);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), ("bytes of " + name).getBytes(StandardCharsets.UTF_8));
        return f;
    }

    protected static byte[] bytesAt(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    protected static byte[] bytesOf(File f) throws Exception {
        return Files.readAllBytes(f.toPath());
    }

    protected MainActivity openMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** The activity the main screen starts once the row's survey passed the location gate. */
    protected static Intent nextStarted(MainActivity main) {
        Intent[] started = new Intent[1];
        waitUntil("the survey to open", () -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The row's title (the first TextView), as the user reads the list. */
    protected static List<String> titles(RecyclerView list) {
        return rows(list, R.id.appCompatTextView12);
    }
}
