/*
 * Drives the waiting-upload tab of the main screen and the storage upload helper end to end.
 * Answered surveys are put into the local tables with saveFinished; the tab's list must follow
 * those tables, and its upload and delete buttons are confirmed through dialogs. Upload results
 * are checked three ways: in the storage log from a mark (storedSince), in the arguments recorded
 * under sent, and in what the server then holds through the repository. Stored objects are also
 * fetched back by URL and compared byte for byte. The last test calls TransferUploadObject
 * directly to check that the temporary key is fetched once, cached in SPUtils, and fetched again
 * after it expires.
 */
package com.syvino.questionnaire;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syvino.questionnaire.app.Injection;
import com.syvino.questionnaire.data.QuestRepository;
import com.syvino.questionnaire.data.source.http.cos.OnUploadListener;
import com.syvino.questionnaire.data.source.http.cos.OnUploadsListener;
import com.syvino.questionnaire.data.source.http.cos.TransferUploadObject;
import com.syvino.questionnaire.entity.AnswerFile;
import com.syvino.questionnaire.entity.CosKey;
import com.syvino.questionnaire.entity.Option;
import com.syvino.questionnaire.entity.Question;
import com.syvino.questionnaire.entity.ServerQuestionAnswer;
import com.syvino.questionnaire.entity.TodoProject;
import com.syvino.questionnaire.ui.MainActivity;
import com.syvino.questionnaire.ui.project.QuestionActivity;
import com.syvino.questionnaire.utils.GsonUtil;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import me.goldze.mvvmhabit.utils.SPUtils;

/** The waiting list, the upload, the upload key. */
public class UploadTest extends UploadTestBase {
    /**
     * Taken from Injection before each test and used to ask the server what it holds after an
     * upload.
     */
    private QuestRepository repo;

    @Before
    public void takeTheRepository() {
        repo = Injection.provideQuestRepository();
    }

    private RecyclerView waitingList(MainActivity main) {
        click(firstWithText(main.findViewById(R.id.bottomBar), "待上传"));
        // The tab's fragment is found by the tag "1"; if it is missing or has no view, this throws
        // a NullPointerException.
        View page = main.getSupportFragmentManager().findFragmentByTag("1").getView();
        return page.findViewById(R.id.recyclerView);
    }

    /** 上传 on the row, then 确定 on the question it asks. */
    private void upload(View row) {
        click(row.findViewById(R.id.tv_upload));
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Asserting the question text makes a click on the wrong button fail here, not later as a
        // missing upload.
        assertEquals("确定上传该问卷？", confirm.getContentView().getText().toString());
        click(confirm.getActionButton(DialogAction.POSITIVE));
    }

    /** Keys of the objects the storage stored since the mark, in order. */
    private static List<String> storedSince(int mark) {
        List<String> keys = new ArrayList<>();
        // Each stored object is logged as a PUT under /cos/, then one bucket segment, then the
        // key, which group 1 captures. For example, "PUT /cos/bkt/Project/File/a.mp3 stored" gives
        // "Project/File/a.mp3". Starting at the mark keeps earlier uploads out.
        Matcher m = Pattern.compile("PUT /cos/[^/]+/(\\S+) stored").matcher(printed().substring(mark));
        while (m.find()) keys.add(m.group(1));
        return keys;
    }

    private List<ServerQuestionAnswer> heldBy(TodoProject p) {
        // Blocks until the server returns the answers it holds for the project id.
        return await(repo.getAnswer(String.valueOf(p.getId()))).getData();
    }

    private TodoProject local(long id) {
        // A linear scan of the projects still waiting locally; null means the project's row is
        // gone.
        for (TodoProject p : waiting()) if (p.getId() == id) return p;
        return null;
    }

    @Test
    public void waitingListFollowsTheLocalTableAndARowReopensTheSurvey() throws Exception {
        newLoggedInUser();
        TodoProject a = todo(1).get(0);
        TodoProject b = todo(2).get(0);
        List<Question> answersOfA = answer(a.getId());
        ActivityController<MainActivity> shown = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = shown.get();
        RecyclerView list = waitingList(main);
        // With nothing saved, the list must be hidden.
        waitUntil("the empty view", () -> list.getVisibility() == View.GONE);

        saveFinished(a, answersOfA);
        waitUntil("a listed", () -> titles(list).equals(Collections.singletonList(a.getTitle())));
        assertEquals(View.VISIBLE, list.getVisibility());
        saveFinished(b, answer(b.getId()));
        waitUntil("a and b listed", () -> titles(list).equals(Arrays.asList(a.getTitle(), b.getTitle())));
        // Saving b again with status 2 must remove it from the list, so the list follows the
        // stored status, not just which rows exist.
        b.setStatus(2);
        db().projectDao().insert(b).subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingAwait();
        waitUntil("b done with", () -> titles(list).equals(Collections.singletonList(a.getTitle())));

        // the row reopens its survey with the answers kept on the device
        locateAt(31.2381, 121.4822);
        click(rows(list).get(0));
        Intent opened = nextStarted(main);
        assertEquals(QuestionActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(a.getId(), opened.<TodoProject>getParcelableExtra("project").getId());
        QuestionActivity question = Robolectric.buildActivity(QuestionActivity.class, opened).setup().get();
        RadioGroup choice = question.findViewById(R.id.rg_choice);
        // A checked radio button shows that the first question's saved answer was restored.
        waitUntil("the first question", () -> choice.getCheckedRadioButtonId() != View.NO_ID);
        Option kept = GsonUtil.fromJson(answersOfA.get(0).getAnswer(), Option.class);
        // The checked button's text equals the value of the option kept as the first answer.
        assertEquals(kept.getValue(), ((RadioButton) question.findViewById(choice.getCheckedRadioButtonId())).getText().toString());
        // The option stays enabled, so a reopened survey can still be changed.
        assertTrue(choice.getChildAt(0).isEnabled());

        // once the screen is gone its list no longer follows the table
        shown.pause().stop().destroy();
        // A separate subscriber on the same query confirms that the table did change:
        // awaitCount(2) waits for its first result and the one after b is saved again.
        io.reactivex.subscribers.TestSubscriber<List<TodoProject>> live = db().projectDao().getAllWaitUpload()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).test();
        saveFinished(b, answer(b.getId()));
        live.awaitCount(2);
        // A 500 ms pause gives a list that is still subscribed time to react; a count of 1 then
        // shows it did not pick up b.
        long until = System.currentTimeMillis() + 500;
        waitUntil("a moment", () -> System.currentTimeMillis() > until);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void uploadSendsEachFileInOrderThenTheRecordingThenTheAnswersAndTheRowLeaves() throws Exception {
        newLoggedInUser();
        TodoProject p = todo(2).get(0);
        List<Question> answers = answer(p.getId());
        // Each file's bytes contain its name, so byte comparisons later tell the stored objects
        // apart.
        File voice = file("voice.mp3"), photo = file("photo.jpg"), clip = file("clip.mp4");
        AnswerFile files = new AnswerFile();
        files.getAudio().add(voice.getAbsolutePath());
        files.getPicture().add(photo.getAbsolutePath());
        files.getVideo().add(clip.getAbsolutePath());
        answers.get(0).setAnswer_file(GsonUtil.toJson(files));
        saveFinished(p, answers);
        MainActivity main = openMain();
        RecyclerView list = waitingList(main);
        waitUntil("the row", () -> rows(list).size() == 1);

        // The mark is the log's current length, so storedSince sees only this upload.
        int mark = printed().length();
        upload(rows(list).get(0));
        waitForToast("上传成功");
        waitUntil("the row to leave", () -> rows(list).isEmpty());
        assertNull(local(p.getId()));

        // the storage got the question's files in order, then the whole recording, and holds their bytes
        List<String> keys = storedSince(mark);
        // Four objects: the first answer's audio, picture and video in that order, then the
        // whole-session recording, also an mp3, which the suffix array on the next line mirrors.
        assertEquals(4, keys.size());
        for (int i = 0; i < 4; i++) assertTrue(keys.get(i), keys.get(i).endsWith(new String[]{".mp3", ".jpg", ".mp4", ".mp3"}[i]));
        List<ServerQuestionAnswer> held = heldBy(p);
        AnswerFile stored = GsonUtil.fromJson(held.get(0).getAnswer_file(), AnswerFile.class);
        assertArrayEquals(bytesOf(voice), bytesAt(stored.getAudio().get(0)));
        assertArrayEquals(bytesOf(photo), bytesAt(stored.getPicture().get(0)));
        assertArrayEquals(bytesOf(clip), bytesAt(stored.getVideo().get(0)));
        // The held video URL ends with the third logged key, tying the server record to the object
        // that was stored.
        assertTrue(stored.getVideo().get(0).endsWith(keys.get(2)));
        // then uploadAnswer with the answers, the device location and the recording as voucher
        assertEquals(answers.size(), held.size());
        for (int i = 0; i < answers.size(); i++) {
            assertEquals(answers.get(i).getId(), held.get(i).getQ_id());
            assertEquals(answers.get(i).getAnswer(), held.get(i).getAnswer_res());
            // Answers other than the first had no files and are held with an empty string.
            if (i > 0) assertEquals("", held.get(i).getAnswer_file());
        }
        // Recorded uploadAnswer arguments: index 1 is the answers, index 2 the location and index
        // 3 the voucher files.
        Object[] call = sent.get("uploadAnswer");
        // The location arrives JSON-encoded as a string, so parsing it and taking the string gives
        // back the JSON saved on the project.
        assertEquals(p.getMyLocation(), JsonParser.parseString((String) call[2]).getAsString());
        String recording = GsonUtil.fromJson((String) call[3], AnswerFile.class).getAudio().get(0);
        assertTrue(recording.endsWith(keys.get(3)));
        assertArrayEquals(bytesOf(new File(p.getWholeRecordPath())), bytesAt(recording));
        // the server counts it uploaded
        assertEquals(Collections.singletonList(p.getId()), ids(await(repo.getDidList(1, 20, "", 2, 1)).getData()));
        assertFalse(ids(todo(2)).contains(p.getId()));

        // two rows at once, the second's answers accepted only after the first row left: both leave
        TodoProject q = todo(2).get(0), r = todo(2).get(1);
        saveFinished(q, answer(q.getId()));
        saveFinished(r, answer(r.getId()));
        waitUntil("both rows", () -> titles(list).equals(Arrays.asList(q.getTitle(), r.getTitle())));
        // The predicate matches only r's uploadAnswer call, holding r's answers until gate
        // completes while q's pass.
        holding = (method, args) -> method.equals("uploadAnswer") && (long) args[0] == r.getId();
        upload(rows(list).get(1));
        // The progress text shows r's upload is in flight before q's starts, so the two overlap.
        waitUntil("r's upload to start", () -> ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString().equals("上传中请耐心等待..."));
        upload(rows(list).get(0));
        // q leaves while r is still held, so one pending upload does not block another row.
        waitUntil("q to leave", () -> titles(list).equals(Collections.singletonList(r.getTitle())));
        gate.onComplete();
        waitUntil("r to leave", () -> rows(list).isEmpty());
        assertTrue(waiting().isEmpty());
    }

    @Test
    public void answersTravelInTheirTypesFormAndUploadedFilesAreSortedBySuffix() throws Exception {
        newLoggedInUser();
        TodoProject p = todo(1).get(0);
        List<Question> answers = answer(p.getId());
        List<Integer> types = new ArrayList<>();
        for (Question q : answers) types.add(q.getType());
        // Every type from 1 to 10 must appear, so each answer form below is exercised.
        assertEquals(new TreeSet<>(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10)), new TreeSet<>(types));
        // The first type 9 question carries the files; its index matches the uploaded array
        // because the answers keep their order.
        int withFiles = types.indexOf(9);
        AnswerFile files = new AnswerFile();
        // An mp3 and an amr both go into audio, to show that sorting follows the suffix and not
        // the source list.
        files.getAudio().addAll(Arrays.asList(file("voice.mp3").getPath(), file("memo.amr").getPath()));
        files.getPicture().add(file("scan.png").getPath());
        files.getVideo().add(file("clip.mp4").getPath());
        answers.get(withFiles).setAnswer_file(GsonUtil.toJson(files));
        saveFinished(p, answers);
        RecyclerView list = waitingList(openMain());
        waitUntil("the row", () -> rows(list).size() == 1);
        upload(rows(list).get(0));
        waitForToast("上传成功");

        JsonArray answerJson = JsonParser.parseString((String) sent.get("uploadAnswer")[1]).getAsJsonArray();
        assertEquals(answers.size(), answerJson.size());
        for (int i = 0; i < answers.size(); i++) {
            Question q = answers.get(i);
            JsonObject a = answerJson.get(i).getAsJsonObject();
            assertEquals(q.getId(), a.get("q_id").getAsLong());
            JsonElement answer = a.get("answer");
            int type = q.getType();
            // Types 1, 4 and 8 travel as an object, 6, 9 and 10 as a plain string, and the rest
            // (2, 3, 5, 7) as an array.
            if (type == 1 || type == 4 || type == 8) assertEquals(JsonParser.parseString(q.getAnswer()), answer.getAsJsonObject());
            else if (type == 6 || type == 9 || type == 10) assertEquals(q.getAnswer(), answer.getAsJsonPrimitive().getAsString());
            else assertEquals(JsonParser.parseString(q.getAnswer()), answer.getAsJsonArray());
            // Questions without files send an object with three empty lists.
            if (i != withFiles) assertEquals(JsonParser.parseString("{\"audio\":[],\"video\":[],\"picture\":[]}"), a.get("answer_file"));
        }
        // mp3 is audio, mp4 video, anything else a picture, whichever list the file came from
        AnswerFile sorted = GsonUtil.fromJson(answerJson.get(withFiles).getAsJsonObject().get("answer_file").toString(), AnswerFile.class);
        assertEquals(1, sorted.getAudio().size());
        assertTrue(sorted.getAudio().get(0).endsWith(".mp3"));
        assertEquals(2, sorted.getPicture().size());
        // The amr lands among pictures, because only mp3 counts as audio.
        assertTrue(sorted.getPicture().get(0).endsWith(".amr"));
        assertTrue(sorted.getPicture().get(1).endsWith(".png"));
        assertEquals(1, sorted.getVideo().size());
        assertTrue(sorted.getVideo().get(0).endsWith(".mp4"));
        // Comparing the re-serialised forms checks that the server holds the same sorted lists,
        // whatever the field order of the stored string.
        assertEquals(GsonUtil.toJson(sorted), GsonUtil.toJson(GsonUtil.fromJson(heldBy(p).get(withFiles).getAnswer_file(), AnswerFile.class)));
    }

    @Test
    public void deleteRemovesTheQuestionsAndTheRowLeaves() throws Exception {
        newLoggedInUser();
        TodoProject p = todo(2).get(0);
        saveFinished(p, answer(p.getId()));
        RecyclerView list = waitingList(openMain());
        waitUntil("the row", () -> rows(list).size() == 1);

        click(rows(list).get(0).findViewById(R.id.tv_del));
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定删除该问卷？", confirm.getContentView().getText().toString());
        click(confirm.getActionButton(DialogAction.POSITIVE));
        waitUntil("the row to leave", () -> rows(list).isEmpty());
        // Deleting removes the survey's saved questions found by its s_id, and the server holds no
        // answers for it.
        assertTrue(saved(p.getS_id()).isEmpty());
        assertTrue(heldBy(p).isEmpty());
    }

    @Test
    public void anUploadTheServerRefusesLeavesTheRow() throws Exception {
        newLoggedInUser();
        TodoProject p = todo(2).get(0);
        List<Question> answers = answer(p.getId());
        // meanwhile the survey was uploaded and submitted from another device
        assertTrue(await(repo.uploadAnswer(p.getId(), answerJson(answers), "", "")).isSuccess());
        assertTrue(await(repo.submitAnswer("[\"" + p.getId() + "\"]")).isSuccess());
        AnswerFile files = new AnswerFile();
        files.getPicture().add(file("photo.jpg").getPath());
        answers.get(0).setAnswer_file(GsonUtil.toJson(files));
        saveFinished(p, answers);
        RecyclerView list = waitingList(openMain());
        waitUntil("the row", () -> rows(list).size() == 1);

        // the storage out of reach: the photo fails, the progress closes and the user is told
        String storage = System.getProperty("cos.endpoint");
        // The test relies on the upload reading this property, so the photo cannot reach the
        // storage; the old value is kept in storage and restored below.
        System.setProperty("cos.endpoint", "http://localhost:1/cos");
        upload(rows(list).get(0));
        waitForToast("上传失败");
        // After the failure, the progress dialog must be closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // the photo goes but the session recording is gone: the user is told too
        System.setProperty("cos.endpoint", storage);
        // With the recording deleted, the upload fails after the photo has gone up.
        assertTrue(new File(p.getWholeRecordPath()).delete());
        // Clearing toasts lets waitForToast see the new failure, not the first one.
        ShadowToast.reset();
        upload(rows(list).get(0));
        waitForToast("上传失败");
        // Recreating the recording lets the third attempt reach the server.
        file("record/whole-" + p.getId() + ".mp3");

        upload(rows(list).get(0));
        waitForToast("问卷已提交，不能再修改");
        // The server refuses answers for a submitted survey, so the row stays and its local status
        // is still 1.
        assertEquals(1, rows(list).size());
        assertEquals(1, local(p.getId()).getStatus());
    }

    /** An upload the way the avatar screen does it; the object's URL, or why it failed. */
    private String uploadOne(File f) {
        // Stays null until a callback fires; a failure stores a "failed: " text, so the wait ends
        // either way and the byte fetch on it then fails.
        AtomicReference<String> url = new AtomicReference<>();
        TransferUploadObject.uploadFile(app, TransferUploadObject.ACCOUNT_AVATAR, Uri.fromFile(f), new OnUploadListener() {
            @Override public void uploadProgress(int progress) { }
            @Override public void uploadSuccess(String u) { url.set(u); }
            @Override public void uploadFail(String errorMsg) { url.set("failed: " + errorMsg); }
        });
        waitUntil("the upload", () -> url.get() != null);
        return url.get();
    }

    @Test
    public void uploadKeyIsFetchedOnceCachedAndFetchedAgainOnceItExpires() throws Exception {
        newLoggedInUser();
        // Counted before the first upload, so the later checks are relative to this number.
        int fetches = serverCalls("user/upload/get_temporary_key");
        File avatar = file("avatar.jpg");
        assertArrayEquals(bytesOf(avatar), bytesAt(uploadOne(avatar)));
        assertEquals(fetches + 1, serverCalls("user/upload/get_temporary_key"));
        // The fetched key is cached in the default SPUtils store under COS_KEY.
        CosKey key = (CosKey) SPUtils.getInstance().getData(TransferUploadObject.COS_KEY);
        assertNotNull(key);

        // reused while it lasts, by both kinds of upload
        List<String> urls = new ArrayList<>();
        File a = file("a.jpg"), b = file("b.mp3");
        TransferUploadObject.uploadFiles(app, TransferUploadObject.PROJECT_FILE, Arrays.asList(a.getPath(), b.getPath()), new OnUploadsListener() {
            @Override public void uploadProgress(int progress) { }
            // On success the list is replaced by the URLs in path order, which is why index 1 is
            // compared with b.
            @Override public void uploadSuccess(List<String> u) { urls.clear(); urls.addAll(u); }
            @Override public void uploadFail(String errorMsg) { urls.add("failed: " + errorMsg); }
        });
        waitUntil("both files", () -> urls.size() == 2);
        assertArrayEquals(bytesOf(b), bytesAt(urls.get(1)));
        assertArrayEquals(bytesOf(a), bytesAt(uploadOne(a)));
        // Still one fetch, so the batch upload and the single upload both reused the cached key.
        assertEquals(fetches + 1, serverCalls("user/upload/get_temporary_key"));

        // once expired the storage refuses it, and the next upload fetches a new one
        key.setExpiredTime(System.currentTimeMillis() / 1000 - 1);
        SPUtils.getInstance().saveData(TransferUploadObject.COS_KEY, key);
        // A PUT signed with the expired key gets AccessDenied from the storage, so the key really
        // is unusable, not just marked expired.
        assertTrue(refusal(key).contains("AccessDenied"));
        assertArrayEquals(bytesOf(avatar), bytesAt(uploadOne(avatar)));
        assertEquals(fetches + 2, serverCalls("user/upload/get_temporary_key"));
        CosKey next = (CosKey) SPUtils.getInstance().getData(TransferUploadObject.COS_KEY);
        // A different temporary secret id shows that a new key was issued, not the old one read
        // back.
        assertNotEquals(key.getCredentials().getTmpSecretId(), next.getCredentials().getTmpSecretId());

        // a batch puts each file under a key of its own
        Map<String, File> batch = new ConcurrentHashMap<>();
        TransferUploadObject.transferBatchUploadObjects(service(next), TransferUploadObject.PROJECT_FILE, Arrays.asList(a.getPath(), b.getPath()), new OnUploadListener() {
            @Override public void uploadProgress(int progress) { }
            // The URL is the map key, so two entries mean two distinct object keys; the file is
            // chosen by suffix for the byte check.
            @Override public void uploadSuccess(String u) { batch.put(u, u.endsWith(".jpg") ? a : b); }
            @Override public void uploadFail(String errorMsg) { batch.put("failed: " + errorMsg, a); }
        });
        waitUntil("both files", () -> batch.size() == 2);
        for (Map.Entry<String, File> stored : batch.entrySet()) assertArrayEquals(bytesOf(stored.getValue()), bytesAt(stored.getKey()));
    }

    /** An upload service signing with the key, as the app builds one. */
    private CosXmlService service(CosKey key) {
        BasicLifecycleCredentialProvider provider = new BasicLifecycleCredentialProvider() {
            @Override
            protected QCloudLifecycleCredentials fetchNewCredentials() {
                // Hands out exactly the key's session credentials, with its start and expiry
                // times, so requests are signed with this key and no other.
                return new SessionQCloudCredentials(key.getCredentials().getTmpSecretId(), key.getCredentials().getTmpSecretKey(),
                        key.getCredentials().getSessionToken(), key.getStartTime(), key.getExpiredTime());
            }
        };
        return new CosXmlService(app, new CosXmlServiceConfig.Builder().setRegion("ap-shanghai").builder(), provider);
    }

    /** The storage's answer to a PUT signed with the key. */
    private String refusal(CosKey key) throws Exception {
        AtomicReference<String> code = new AtomicReference<>();
        // Puts one file at a fixed bucket and key; success records "stored", and failure records
        // the service message if there is one, otherwise the client message.
        new TransferManager(service(key), new TransferConfig.Builder().build())
                .upload("example-bucket-0000000000", "Project/File/x.jpg", file("x.jpg").getPath(), null)
                .setCosXmlResultListener(new CosXmlResultListener() {
                    @Override public void onSuccess(CosXmlRequest request, CosXmlResult result) { code.set("stored"); }
                    @Override public void onFail(CosXmlRequest request, CosXmlClientException c, CosXmlServiceException s) {
                        code.set(s != null ? s.getMessage() : c.getMessage());
                    }
                });
        waitUntil("the storage's answer", () -> code.get() != null);
        return code.get();
    }
}
