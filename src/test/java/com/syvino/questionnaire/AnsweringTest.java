/*
 * Drives QuestionActivity under Robolectric through whole surveys, then checks what reaches the
 * local database, the app's record directory and the server's answers. The open helper sets the
 * shared controller and activity fields; page, find, question, option, fill and next all read the
 * QuestionFragment on top, so they work only after open and while a question is shown. Each step
 * that loads a question is followed by at(), which waits for the question text, because fragments
 * and answers arrive asynchronously. The last two tests call ViewAdapter, the DAOs and
 * QuestRepository directly, without any activity.
 */
package com.syvino.questionnaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.EmptyResultSetException;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.dialog.AudioPlayDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.syvino.questionnaire.app.Injection;
import com.syvino.questionnaire.app.dao.ProjectDao;
import com.syvino.questionnaire.app.dao.QuestionDao;
import com.syvino.questionnaire.binding.ViewAdapter;
import com.syvino.questionnaire.data.BaseResponse;
import com.syvino.questionnaire.data.QuestRepository;
import com.syvino.questionnaire.entity.AnswerFile;
import com.syvino.questionnaire.entity.Question;
import com.syvino.questionnaire.entity.TodoProject;
import com.syvino.questionnaire.ui.project.FileListActivity;
import com.syvino.questionnaire.ui.project.QuestionActivity;
import com.syvino.questionnaire.ui.project.QuestionFragment;
import com.syvino.questionnaire.ui.project.VideoActivity;
import com.syvino.questionnaire.utils.FileManager;
import com.syvino.questionnaire.utils.GsonUtil;
import com.syvino.questionnaire.weiget.FillInTheBlanksView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * Answering a survey, its attachments and the whole-session recording; then the rules
 * they rest on (fill-in blanks, the local database, one s_id per survey).
 */
public class AnsweringTest extends AppTestBase {
    /**
     * Kept so tests can drive the activity's lifecycle themselves, as with configurationChange and
     * pause, stop and destroy.
     */
    private ActivityController<QuestionActivity> controller;
    private QuestionActivity activity;

    /**
     * Status 0 reads the to-do list; any other status reads the done list filtered by that status.
     * Only the first row of the returned data is used, so the keyword must match at least one
     * survey or get(0) throws.
     */
    private TodoProject survey(String keyword, int status) {
        QuestRepository repo = Injection.provideQuestRepository();
        return (status == 0 ? await(repo.getTodoProject(1, 10, keyword, 1))
                : await(repo.getDidList(1, 10, keyword, 1, status))).getData().get(0);
    }

    private void open(TodoProject project, boolean edit) {
        // isEdit true makes the questions answerable; false shows saved answers read-only, as the
        // second test checks.
        Intent intent = new Intent(app, QuestionActivity.class).putExtra("project", project).putExtra("isEdit", edit);
        // setup() runs create, start and resume, but the first question still loads
        // asynchronously, so callers follow this with at().
        controller = Robolectric.buildActivity(QuestionActivity.class, intent).setup();
        activity = controller.get();
    }

    /** The question on top. */
    private View page() {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Fragments are scanned from the end, so the most recently listed QuestionFragment is
        // taken as the question on top; with none, the test fails.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof QuestionFragment) {
                return fragments.get(i).getView();
            }
        }
        throw new AssertionError("no question shown");
    }

    private <T extends View> T find(int id) {
        // Searching only the top page keeps ids that repeat in earlier question fragments from
        // being matched.
        return page().findViewById(id);
    }

    /** The question text, each blank shown as [its text]. */
    private String question() {
        ViewGroup content = find(R.id.tv_content);
        StringBuilder sb = new StringBuilder();
        // Every child is cast to TextView, so a blank containing "35" followed by the text "岁"
        // yields "[35]岁" and an empty blank yields "[]".
        for (int i = 0; i < content.getChildCount(); i++) {
            View v = content.getChildAt(i);
            String text = ((TextView) v).getText().toString();
            sb.append(v instanceof EditText ? "[" + text + "]" : text);
        }
        return sb.toString();
    }

    private void at(String start) {
        // Prefix matching lets a caller leave out the rest of a long text, so at("家中共有[]口人") also
        // matches the full fill-in question.
        waitUntil("question " + start, () -> question().startsWith(start));
    }

    private View option(int index) {
        View radios = find(R.id.rg_choice);
        // When the radio group has no children the question is multiple choice, and the check
        // boxes in ll_checkbox are used instead; the index is zero-based.
        return ((ViewGroup) (((ViewGroup) radios).getChildCount() > 0 ? radios : find(R.id.ll_checkbox))).getChildAt(index);
    }

    /** Taps a radio button or check box (they toggle without a click listener). */
    private void choose(int index) {
        option(index).performClick();
        // Lets the choice reach the page before next() reads it.
        idle();
    }

    private void fill(String... answers) {
        ViewGroup content = find(R.id.tv_content);
        // Answers are used in blank order; fewer answers than blanks throws, and extra ones are
        // ignored. fill("35", "") leaves the second blank empty, which next() refuses with 请填写答案.
        for (int i = 0, blank = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof EditText) {
                ((EditText) content.getChildAt(i)).setText(answers[blank++]);
            }
        }
    }

    private void next() {
        click(find(R.id.btn_next));
    }

    private File[] recordings() {
        // listFiles gives null while the record directory doesn't exist yet, and this is reported
        // as no recordings.
        File[] files = new File(app.getFilesDir(), "record").listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void answeringABranchingSurveyRecordsEachTypeAndSavesTheFinishedSurvey() {
        newLoggedInUser();
        // the saved answers out of reach: the first question comes all the same
        offline.add("getAnswer");
        // getAnswer is taken offline only while the first question loads, and is put back so later
        // calls reach the server.
        open(survey("南京东路街道 1号楼", 0), true);
        at("您是否在本社区居住满一年？");
        offline.remove("getAnswer");
        // The first question has no previous one, so 上一题 is disabled.
        assertFalse(find(R.id.btn_last).isEnabled());
        next();
        assertEquals("请选择答案", latestToast());
        // Option B of question 1001 branches straight to the fill-in question 1003; after going
        // back, option A leads to 1002 instead.
        choose(1);
        next();
        at("我今年[]岁，住在[]市");
        click(find(R.id.btn_last));
        at("您是否在本社区居住满一年？");
        // Going back restores the earlier choice on the page.
        assertTrue(((RadioButton) option(1)).isChecked());
        choose(0);
        next();
        at("您平时使用过哪些社区服务？");
        // option labels are about the size of the question text
        float text = ((TextView) ((ViewGroup) find(R.id.tv_content)).getChildAt(0)).getTextSize();
        // The allowed difference is a third of the question's text size.
        assertEquals(text, ((TextView) option(0)).getTextSize(), text / 3);
        choose(0);
        choose(2);
        next();
        at("我今年[]岁，住在[]市");
        fill("35", "");
        next();
        assertEquals("请填写答案", latestToast());
        fill("35", "上海");
        next();
        at("您对社区环境的总体满意程度");
        choose(1);
        next();
        at("您希望社区增加哪些设施？");
        // The choice is made here and undone after coming back, so 1005 ends with no answer yet is
        // still passed, and it is stored as null.
        choose(0);
        next();
        at("您的最高学历");
        click(find(R.id.btn_last));
        at("您希望社区增加哪些设施？");
        choose(0);
        next();
        at("您的最高学历");
        // The fifth option of 1006 is stored as its plain text, not as a key and value pair.
        choose(4);
        next();
        at("家中共有[]口人");
        fill("3", "1");
        next();
        at("受访者性别");
        choose(1);
        next();
        at("请查看以下录音、图片和视频资料");
        // This question type shows the remark field, and its text is saved as the answer.
        assertEquals(View.VISIBLE, find(R.id.et_remark).getVisibility());
        ((EditText) find(R.id.et_remark)).setText("资料清楚");
        next();
        at("您对社区工作还有什么意见或建议？");
        ((EditText) find(R.id.et_remark)).setText("多种树");
        next();
        // Past the last question, textView9 shows the completion text and the next button is
        // hidden.
        waitUntil("the end", () -> find(R.id.textView9).getVisibility() == View.VISIBLE);
        assertEquals("全部题目已作答完成", ((TextView) find(R.id.textView9)).getText().toString());
        assertEquals(View.GONE, find(R.id.btn_next).getVisibility());

        // The finished survey appears as one waiting project with all ten questions stored under
        // s_id 5101.
        waitUntil("the saved survey", () -> waiting().size() == 1 && saved(5101).size() == 10);
        TodoProject project = waiting().get(0);
        assertEquals(101, project.getId());
        // Status 1 is the status the finished survey is saved with, and its whole-session
        // recording file must exist.
        assertEquals(1, project.getStatus());
        assertTrue(new File(project.getWholeRecordPath()).isFile());
        Map<Long, String> answers = new HashMap<>();
        for (Question q : saved(5101)) {
            // Each stored question carries the project id 101 as its us_id.
            assertEquals(101, q.getUs_id());
            answers.put(q.getId(), q.getAnswer());
        }
        // Single choice is stored as one key and value object, multiple choice as an array in
        // option order, blanks as an array of strings, and remarks as plain text.
        assertEquals("{\"key\":\"A\",\"value\":\"是\"}", answers.get(1001L));
        assertEquals("[{\"key\":\"A\",\"value\":\"社区食堂\"},{\"key\":\"C\",\"value\":\"社区图书室\"}]", answers.get(1002L));
        assertEquals("[\"35\",\"上海\"]", answers.get(1003L));
        assertEquals("{\"key\":\"B\",\"value\":\"比较满意\"}", answers.get(1004L));
        assertNull(answers.get(1005L));
        assertEquals("本科", answers.get(1006L));
        assertEquals("[\"3\",\"1\"]", answers.get(1007L));
        assertEquals("{\"key\":\"B\",\"value\":\"女\"}", answers.get(1008L));
        assertEquals("资料清楚", answers.get(1009L));
        assertEquals("多种树", answers.get(1010L));

        // a later branch left with 上一题: 不满意 leads to 2004, 满意 skips it; 2004 is not saved
        open(await(Injection.provideQuestRepository().getTodoProject(1, 10, "人民广场地铁站", 2)).getData().get(0), true);
        at("您日常通勤的主要方式是？");
        choose(0);
        next();
        at("您对本市公交服务的满意程度");
        // The third option, 不满意, leads to the follow-up question 2004.
        choose(2);
        next();
        at("您对公交服务有哪些不满意的地方？");
        next();
        at("您对改善城市交通有什么建议？");
        click(find(R.id.btn_last));
        at("您对公交服务有哪些不满意的地方？");
        click(find(R.id.btn_last));
        at("您对本市公交服务的满意程度");
        // Changing to 满意 skips 2004, so it must be dropped even though it was visited.
        choose(0);
        next();
        at("您对改善城市交通有什么建议？");
        // the project can't be kept: the user is told, and the questions are kept
        db().getOpenHelper().getWritableDatabase().execSQL("DROP TABLE project");
        // With the project table dropped, saving the project fails with the 保存失败 toast, but the
        // questions are still written.
        next();
        waitForToast("保存失败");
        waitUntil("the saved survey", () -> saved(5201).size() >= 3);
        List<Long> ids = new ArrayList<>();
        for (Question q : saved(5201)) {
            ids.add(q.getId());
        }
        Collections.sort(ids);
        // Sorting makes the check independent of the order rows come back in; 2004 must be absent.
        assertEquals(Arrays.asList(2001L, 2002L, 2003L), ids);
    }

    @Test
    public void savedAnswersRestoreReadOnlyAndTheQuestionsOwnFilesOpenTheirViewers() {
        newLoggedInUser();
        // The status-3 survey is opened with isEdit false, so every answer shows read-only.
        open(survey("示范户", 3), false);
        at("您是否在本社区居住满一年？");
        assertTrue(((RadioButton) option(0)).isChecked());
        // Saved options are checked but disabled.
        assertFalse(option(0).isEnabled());
        next();
        at("您平时使用过哪些社区服务？");
        assertTrue(((CheckBox) option(0)).isChecked() && ((CheckBox) option(1)).isChecked());
        assertFalse(((CheckBox) option(2)).isChecked());
        next();
        // Blanks come back filled with the saved answers.
        at("我今年[35]岁，住在[上海]市");
        next();
        at("您对社区环境的总体满意程度");
        assertTrue(((RadioButton) option(1)).isChecked());
        next();
        at("您希望社区增加哪些设施？");
        next();
        at("您的最高学历");
        assertTrue(((RadioButton) option(4)).isChecked());
        next();
        at("家中共有[3]口人，其中[1]位60岁以上老人");
        next();
        at("受访者性别");
        next();
        at("请查看以下录音、图片和视频资料");
        assertEquals("资料内容清楚，受访者表示认可", ((EditText) find(R.id.et_remark)).getText().toString());
        // The saved remark is shown and cannot be edited.
        assertFalse(find(R.id.et_remark).isEnabled());

        RecyclerView files = find(R.id.recyclerView);
        List<String> urls = rows(files, R.id.tvUrl);
        // Each file URL is the server_url resource plus the media path, listed in the order audio,
        // picture, video.
        String base = app.getString(R.string.server_url) + "cos/standin-seed/media/";
        assertEquals(List.of(base + "sample-audio.mp3", base + "sample-picture.jpg", base + "sample-video.mp4"), urls);
        click(files.getChildAt(0));
        // An audio row opens an AudioPlayDialog instead of starting an activity.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AudioPlayDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(files.getChildAt(1));
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureSelectorTransparentActivity.class.getName(), preview.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(files.getChildAt(2));
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        // The player is built from the started intent to check that it receives the same video
        // URL.
        VideoActivity player = Robolectric.buildActivity(VideoActivity.class, video).setup().get();
        assertEquals(base + "sample-video.mp4",
                shadowOf((android.widget.VideoView) player.findViewById(R.id.videoView)).getVideoURIString());

        next();
        at("您对社区工作还有什么意见或建议？");
        next();
        waitUntil("the end", () -> find(R.id.textView9).getVisibility() == View.VISIBLE);
        // Read-only viewing ends with its own text, creates no recording and saves no project.
        assertEquals("已查看到最后一题", ((TextView) find(R.id.textView9)).getText().toString());
        assertEquals(0, recordings().length);
        assertEquals(0, waiting().size());
    }

    /** Taps 添加附件 and picks the kind of file from the list dialog. */
    private void attach(int kind) {
        // The first child of ll_file is the add button; rows 0, 1 and 2 of the dialog record
        // audio, pick a picture and record a video.
        click(((ViewGroup) find(R.id.ll_file)).getChildAt(0));
        MaterialDialog kinds = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("文件类型", kinds.getTitleView().getText().toString());
        click(rows(kinds.getRecyclerView()).get(kind));
    }

    /** Records an audio note of that many seconds through the 录音 dialog. */
    private void recordNote(int seconds) {
        attach(0);
        MaterialDialog recording = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("录音中...", recording.getTitleView().getText().toString());
        // Advancing the main looper clock lets the recording run that many seconds before the
        // positive button stops and keeps it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        click(recording.getActionButton(DialogAction.POSITIVE));
    }

    private TextView fileCount() {
        // The second child of ll_file shows the 已上传N个文件 count, and tapping it opens the file list.
        return (TextView) ((ViewGroup) find(R.id.ll_file)).getChildAt(1);
    }

    @Test
    public void attachmentsAddARecordingAPictureAndAVideoAndTheFileListOpensThem() throws Exception {
        newLoggedInUser();
        // Granting both permissions up front lets recording and the camera start without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        open(survey("南京东路街道 2号楼", 0), true);
        at("您是否在本社区居住满一年？");
        assertEquals("已上传0个文件", fileCount().getText().toString());
        attach(0);
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE));
        // Cancelling keeps no note, so the record directory holds only the session file and the
        // count stays at 0.
        assertEquals("取消录音: only the session recording is left", 1, recordings().length);
        assertEquals("已上传0个文件", fileCount().getText().toString());
        recordNote(2);
        waitUntil("the recording", () -> fileCount().getText().toString().equals("已上传1个文件"));

        // 图片: PictureSelector's gallery opens, but under Robolectric MediaStore has no provider, so it
        // lists no pictures; the test puts a picture file in its selection and taps 完成 there
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        attach(1);
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), gallery.getComponent().getClassName());
        // Granted before the picker is built, so it loads its list.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        PictureSelectorSupporterActivity picker = Robolectric.buildActivity(PictureSelectorSupporterActivity.class, gallery).setup().get();
        idle();
        RecyclerView shown = picker.findViewById(com.luck.picture.lib.R.id.recycler);
        // The list has one item, the camera tile, and no pictures.
        assertEquals("only the camera tile", 1, shown.getAdapter().getItemCount());
        File picture = new File(app.getCacheDir(), "IMG_1.jpg");
        // The copied file's name, IMG_1.jpg, later appears in the file list.
        try (java.io.InputStream in = getClass().getResourceAsStream("/standin/media/sample-picture.jpg")) {
            java.nio.file.Files.copy(in, picture.toPath());
        }
        // Putting the picture straight into the selection lets ps_complete_select return it
        // without a gallery tap.
        SelectorProviders.getInstance().getSelectorConfig().addAllSelectResult(
                new java.util.ArrayList<>(List.of(LocalMedia.generateLocalMedia(app, picture.getPath()))));
        click(picker.findViewById(com.luck.picture.lib.R.id.ps_complete_select));
        waitUntil("the picture", () -> fileCount().getText().toString().equals("已上传2个文件"));
        // Completing the selection closes the picker and adds the second file.
        assertTrue(picker.isFinishing());

        // 录像: PictureSelector's camera step hands over to the camera stand-in, which records a video
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        attach(2);
        waitUntil("the video", () -> fileCount().getText().toString().equals("已上传3个文件"));

        click(fileCount());
        Intent listed = shadowOf(activity).getNextStartedActivity();
        // The question passed to the file list holds its files as AnswerFile JSON, with lists of
        // audio, picture and video paths.
        AnswerFile files = GsonUtil.fromJson(listed.<Question>getParcelableExtra("question").getAnswer_file(), AnswerFile.class);
        // Notes are kept in the record directory, pictures at the picked path, and videos in
        // FileManager's video cache directory.
        assertEquals(new File(app.getFilesDir(), "record").getPath(), new File(files.getAudio().get(0)).getParent());
        assertEquals(List.of(picture.getPath()), files.getPicture());
        assertEquals(FileManager.getVideoCacheDirPath(app), new File(files.getVideo().get(0)).getParent());
        FileListActivity fileList = Robolectric.buildActivity(FileListActivity.class, listed).setup().get();
        RecyclerView rows = fileList.findViewById(R.id.recyclerView);
        List<String> names = rows(rows, R.id.tvName);
        // Rows follow the AnswerFile order: audio, then pictures, then videos.
        assertEquals(List.of(new File(files.getAudio().get(0)).getName(), "IMG_1.jpg", new File(files.getVideo().get(0)).getName()), names);
        click(rows.getChildAt(0));
        assertTrue(ShadowDialog.getLatestDialog() instanceof AudioPlayDialog);
        for (int row = 1; row <= 2; row++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            click(rows.getChildAt(row));
            Intent preview = shadowOf(fileList).getNextStartedActivity();
            assertEquals(PictureSelectorTransparentActivity.class.getName(), preview.getComponent().getClassName());
            // Both picture and video rows start the same preview activity, so the previewed item's
            // MIME type tells them apart.
            LocalMedia previewed = SelectorProviders.getInstance().getSelectorConfig().selectedPreviewResult.get(0);
            assertEquals(row == 1 ? "image/jpeg" : "video/mp4", previewed.getMimeType());
        }
    }

    @Test
    public void sessionRecordingRunsWhileEditingLeavesOutAnAudioNoteAndIsDeletedIfUnfinished() {
        newLoggedInUser();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        TodoProject project = survey("南京东路街道 3号楼", 0);
        // Read before open, so the elapsed time below spans the whole session.
        long opened = SystemClock.elapsedRealtime();
        open(project, true);
        at("您是否在本社区居住满一年？");
        // Opening in edit mode starts the session recording at once.
        assertEquals(1, recordings().length);
        File session = recordings()[0];
        // turning the device keeps the one question and the session recording
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        idle();
        assertTrue(session.exists());
        assertEquals(1, recordings().length);
        // After recreation exactly one fragment is present, so the question is not added twice.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The note pauses the session recording for its ten seconds.
        recordNote(10);
        waitUntil("the note", () -> fileCount().getText().toString().equals("已上传1个文件"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        choose(0);
        next();
        at("您平时使用过哪些社区服务？");

        activity.onBackPressed();
        MaterialDialog leave = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Leaving an unfinished survey asks for confirmation first; accepting finishes the
        // activity.
        assertEquals("答题还未完成确定返回上一页？", leave.getTitleView().getText().toString());
        click(leave.getActionButton(DialogAction.POSITIVE));
        assertTrue(activity.isFinishing());
        // Destroying the activity stops both recorders so their file lengths can be read.
        controller.pause().stop().destroy();
        // just stopped, the session holds the time since opening but the note's 10 s
        // (each 100 ms is 160 bytes after a 10-byte header)
        File note = recordings()[0].equals(session) ? recordings()[1] : recordings()[0];
        // Ten seconds is 100 chunks of 100 ms, so 10 + 100 × 160 = 16010 bytes.
        assertEquals(10 + 100 * 160, note.length());
        // The session length in ms is the chunk count times 100; if 15000 ms had passed since
        // opening, 5000 ms (50 chunks, 8010 bytes) is expected, within one chunk.
        assertEquals(SystemClock.elapsedRealtime() - opened - 10000, (session.length() - 10) / 160 * 100, 100);
        idle();
        // Once the looper runs, the unfinished survey's session file is deleted while the note
        // stays.
        assertFalse(session.exists());
        assertTrue(note.exists());
    }

    @Test
    public void fillInQuestionsTurnEachQuestionMarkIntoABlankWithItsSavedAnswer() {
        FillInTheBlanksView view = new FillInTheBlanksView(app);
        Question q = new Question();
        q.setType(7);
        // Each ? becomes a blank, and two adjacent ?? become two blanks with no text between; the
        // answers "3" and "1" fill the first two, and the third stays empty.
        q.setContent("?口人，其中??位");
        q.setAnswer("[\"3\",\"1\"]");
        ViewAdapter.setEditQuestionSpan(view, q, false);
        String[] shown = new String[view.getChildCount()];
        for (int i = 0; i < shown.length; i++) {
            View child = view.getChildAt(i);
            shown[i] = (child instanceof EditText ? "edit:" : "") + ((TextView) child).getText();
            // With the last argument false the blanks are disabled, while the text pieces stay
            // enabled.
            assertEquals(!(child instanceof EditText), child.isEnabled());
        }
        assertEquals(List.of("edit:3", "口人，其中", "edit:1", "edit:", "位"), List.of(shown));
        float dp = app.getResources().getDisplayMetrics().density;
        // Type 7 blanks have a minimum width of 10 dp; type 3 blanks, checked below, have 50 dp.
        assertEquals((int) (10 * dp), ((EditText) view.getChildAt(0)).getMinWidth());

        q.setType(3);
        q.setContent("我今年?岁");
        q.setAnswer(null);
        ViewAdapter.setEditQuestionSpan(view, q, true);
        // A null answer still gives one empty blank between the two text pieces.
        assertEquals(3, view.getChildCount());
        assertTrue(view.getChildAt(1).isEnabled());
        assertEquals((int) (50 * dp), ((EditText) view.getChildAt(1)).getMinWidth());

        q.setType(1);
        q.setContent("您是否在本社区居住满一年？");
        ViewAdapter.setEditQuestionSpan(view, q, true);
        // Text without ? gives a single child, and the earlier children are replaced rather than
        // added to.
        assertEquals(1, view.getChildCount());
    }

    @Test
    public void surveysSharingQuestionsKeepTheirOwnSurveyIdLocallyAndOnTheServer() {
        newLoggedInUser();
        QuestRepository repo = Injection.provideQuestRepository();
        TodoProject first = survey("南京东路街道 1号楼", 0);
        TodoProject second = survey("南京东路街道 2号楼", 0);
        Question a = await(repo.getQuestion(first.getId(), 0, "")).getData();
        Question b = await(repo.getQuestion(second.getId(), 0, "")).getData();
        // Both surveys start with the same question id, but each copy carries its own survey's
        // s_id.
        assertEquals(a.getId(), b.getId());
        assertEquals(first.getS_id(), a.getS_id());
        assertEquals(second.getS_id(), b.getS_id());
        assertTrue(a.getS_id() != b.getS_id());
        a.setAnswer("{\"key\":\"A\",\"value\":\"是\"}");
        b.setAnswer("{\"key\":\"B\",\"value\":\"否\"}");

        QuestionDao questions = db().questionDao();
        questions.insertAll(a, b).subscribeOn(Schedulers.io()).blockingAwait();
        // Inserting a again replaces its row, so s_id 5101's count stays 1.
        questions.insertAll(a).subscribeOn(Schedulers.io()).blockingAwait();
        assertEquals(1, saved(first.getS_id()).size());
        assertEquals(a.getAnswer(), saved(first.getS_id()).get(0).getAnswer());
        assertEquals(b.getAnswer(), questions.getQuestion(b.getId(), b.getS_id(), b.getUs_id())
                .subscribeOn(Schedulers.io()).blockingGet().getAnswer());
        // Question 1002 was never stored, so the lookup fails with EmptyResultSetException instead
        // of returning null.
        assertTrue(questions.getQuestion(1002, b.getS_id(), b.getUs_id()).subscribeOn(Schedulers.io())
                .test().awaitDone(5, TimeUnit.SECONDS).errors().get(0) instanceof EmptyResultSetException);
        // deleteAllBySid reports one row deleted and leaves the other survey's question alone.
        assertEquals(Integer.valueOf(1), Single.fromCallable(() -> questions.deleteAllBySid(first.getS_id()))
                .subscribeOn(Schedulers.io()).blockingGet());
        assertEquals(0, saved(first.getS_id()).size());
        assertEquals(1, saved(second.getS_id()).size());

        ProjectDao projects = db().projectDao();
        first.setStatus(1);
        second.setStatus(2);
        Completable.mergeArray(projects.insert(first), projects.insert(second)).subscribeOn(Schedulers.io()).blockingAwait();
        first.setWholeRecordPath("/whole.mp3");
        projects.insert(first).subscribeOn(Schedulers.io()).blockingAwait();
        // Only the status-1 project is listed as waiting, and inserting it again replaced the row
        // with the new recording path.
        assertEquals(1, waiting().size());
        assertEquals("/whole.mp3", waiting().get(0).getWholeRecordPath());
        Completable.fromAction(() -> projects.delete(first)).subscribeOn(Schedulers.io()).blockingAwait();
        assertEquals(0, waiting().size());

        // on the server too, each survey keeps its answers and branches by its own questions
        BaseResponse uploaded = await(repo.uploadAnswer(first.getId(),
                "[{\"q_id\":1001,\"answer\":{\"key\":\"B\",\"value\":\"否\"},\"answer_file\":{}}]", "", ""));
        // The message is shown if the upload fails.
        assertTrue(uploaded.getMsg(), uploaded.isSuccess());
        // The server keeps the uploaded answer under the first survey only.
        assertEquals(b.getAnswer(), await(repo.getAnswer(String.valueOf(first.getId()))).getData().get(0).getAnswer_res());
        assertEquals(0, await(repo.getAnswer(String.valueOf(second.getId()))).getData().size());
        Question jumped = await(repo.getQuestion(first.getId(), 1001, b.getAnswer())).getData();
        // Answering B to 1001 jumps to 1003 on the server too, matching the branch taken in the
        // first test, and the result keeps the first survey's s_id.
        assertEquals(1003, jumped.getId());
        assertEquals(first.getS_id(), jumped.getS_id());
    }
}
