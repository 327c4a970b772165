/*
 * Drives one questionnaire screen: it loads a question, prefills a stored or earlier answer and
 * its attached files, collects the user's choice and signals the view to move forward or back.
 * setBundle must run before getData or initToolbar, since both read the Bundle. For the first
 * question getData fetches the server's saved answers and then the question; for later ones it
 * fetches the question directly. Radio and check-box commands fill answerMap, and
 * nextOnClickCommand turns its values into the question's answer string before firing
 * uc.nextQuestion. When the server returns no question the survey ends, and the finished questions
 * in the Bundle are written to the local database.
 */
package com.syvino.questionnaire.ui.project.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.syvino.questionnaire.BR;
import com.syvino.questionnaire.R;
import com.syvino.questionnaire.app.AllRecordManager;
import com.syvino.questionnaire.app.AppDatabase;
import com.syvino.questionnaire.data.BaseResponse;
import com.syvino.questionnaire.data.QuestRepository;
import com.syvino.questionnaire.data.source.http.BaseSubscriber;
import com.syvino.questionnaire.entity.AnswerFile;
import com.syvino.questionnaire.entity.CheckBoxState;
import com.syvino.questionnaire.entity.Option;
import com.syvino.questionnaire.entity.Question;
import com.syvino.questionnaire.entity.QuestionFile;
import com.syvino.questionnaire.entity.ServerQuestionAnswer;
import com.syvino.questionnaire.ui.project.FileListActivity;
import com.syvino.questionnaire.ui.viewmodel.ToolbarViewModel;
import com.syvino.questionnaire.utils.GsonUtil;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class QuestionViewModel extends ToolbarViewModel<QuestRepository> {
    public ObservableField<Question> entity = new ObservableField<>();
    /**
     * Set to true only in getServerQuestion, when the server returns no further question.
     */
    public ObservableField<Boolean> isLastQusetion = new ObservableField<>(false);
    /**
     * True for question types 3 and 7, recomputed each time a question arrives from the server.
     */
    public ObservableField<Boolean> isInputQues = new ObservableField<>(false);
    /**
     * True for types 9 and 10; these, together with 3 and 7, are the types nextOnClickCommand does
     * not convert from answerMap.
     */
    public ObservableField<Boolean> isNeedEditText = new ObservableField<>(false);
    public ObservableField<Boolean> isFirstQusetion = new ObservableField<>(true);
    /**
     * Number of files in the answer, read as the AnswerFile size from the answer_file JSON; it
     * stays 0 when that field is empty.
     */
    public ObservableField<Integer> fileCount = new ObservableField<>(0);
    /**
     * Defaults to true unless the Bundle says otherwise; when false, reaching the end of the
     * survey neither posts "saveProject" nor stops the recorder.
     */
    public ObservableField<Boolean> isEdit = new ObservableField<>(true);
    Bundle bundle;
    /**
     * Selected options keyed by their index in the parsed option list; the radio command keeps at
     * most one entry, the check-box command one per checked box.
     */
    public Map<Integer, Object> answerMap = new HashMap<>();
    /**
     * Answers already stored on the server, first from the Bundle and, for the first question,
     * replaced by getServerAnswer's response; getDbQuestion falls back to them when no local copy
     * exists.
     */
    public List<ServerQuestionAnswer> serverAnswerList = new ArrayList<>();

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
        // Null when the Bundle lacks this key; getDbQuestion checks for null before reading it.
        serverAnswerList = bundle.getParcelableArrayList("serverQuestionAnswerList");
        setIsFirstQusetion(bundle.getBoolean("isFirst"));
        isEdit.set(bundle.getBoolean("isEdit", true));
    }

    public ObservableList<QuestionItemViewModel> observableList = new ObservableArrayList<>();
    /**
     * Each row in observableList is inflated from item_project_file with the row model bound to
     * its viewModel variable.
     */
    public ItemBinding<QuestionItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_project_file);

    public void setIsLastQusetion(boolean isLast) {
        isLastQusetion.set(isLast);
    }

    public void setIsFirstQusetion(boolean isFirst) {
        isFirstQusetion.set(isFirst);
    }

    public void setIsInputQues(boolean isShow) {
        isInputQues.set(isShow);
    }

    public void setIsNeedEditText(boolean isShow) {
        isNeedEditText.set(isShow);
    }

    public void setFileCount(int count) {
        fileCount.set(count);
    }

    public QuestionViewModel(Application application, QuestRepository repository) {
        super(application, repository);
    }

    // UI界面数据刷新, 订阅者模式, 不用频繁修改UI, LiveData结合DataBinding技术
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * The three SingleLiveEvents here are fired by the button commands below; a SingleLiveEvent
     * delivers each call to its observer once.
     */
    public class UIChangeObservable {
        //下一题的时候
        public SingleLiveEvent nextQuestion = new SingleLiveEvent<>();
        public SingleLiveEvent lastQuestion = new SingleLiveEvent<>();
        public SingleLiveEvent showFileDialog = new SingleLiveEvent<>();
        public SingleLiveEvent setAnswerUi = new SingleLiveEvent<>();
        public ObservableField setInputView = new ObservableField<>("");
    }

    /**
     * Requires setBundle first; only the first question loads the server's earlier answers, so
     * later questions rely on the list passed in the Bundle.
     */
    public void getData() {
        long id = bundle.getLong("id");
        if (isFirstQusetion.get()) {
            getServerAnswer(id);
        } else {
            getServerQuestion();
        }
    }

    private void getServerQuestion() {
        long id = bundle.getLong("id");
        // The previous question's id and answer are sent with the survey id; if these keys are
        // absent getLong gives 0 and getString gives null.
        long lastId = bundle.getLong("lastId");
        String lastAnswer = bundle.getString("lastAnswer");
        model.getQuestion(id, lastId, lastAnswer)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .doOnSubscribe(this)
            .subscribe(new BaseSubscriber<BaseResponse<Question>>() {
                @Override
                public void onNext(BaseResponse<Question> response) {
                    super.onNext(response);
                    if (response.isSuccess()) {
                        if (response.getData() != null) {
                            //我需要先去查询本地的数据，如果本地数据系没有，就用服务器返回的，如果有，就设置本地的
                            getDbQuestion(response.getData());
                            // getDbQuestion completes asynchronously, so the file rows and type
                            // flags below are set from the server copy before entity may be
                            // replaced by the local one.
                            setFileData(response.getData());
                            setIsInputQues(response.getData().getType() == 3 || response.getData().getType() == 7);
                            setIsNeedEditText(response.getData().getType() == 9 || response.getData().getType() == 10);
                        } else {
                            //null结束页面
                            setIsLastQusetion(true);
                            // In edit mode the end of the survey requests a project save over
                            // RxBus and stops the recording manager; in read-only mode both are
                            // skipped.
                            if (isEdit.get()) {
                                RxBus.getDefault().post("saveProject");
                                AllRecordManager.getInstance().stop();
                            }
                            // Questions held under "finisQuesList" are written with one insertAll
                            // call; if the key is missing nothing is written.
                            List<Question> quesList = bundle.getParcelableArrayList("finisQuesList");
                            if (quesList != null) {
                                //结束时保存数据到本地数据库
                                Question[] questions = quesList.toArray(new Question[quesList.size()]);
                                Completable completable = AppDatabase.getInstance(getApplication().getApplicationContext()).questionDao().insertAll(questions);
                                CompositeDisposable compositeDisposable = new CompositeDisposable();
                                // The insert runs on the io scheduler and reports on the main
                                // thread: success only logs, failure shows a toast.
                                compositeDisposable.add(completable
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Action() {
                                        @Override
                                        public void run() throws Exception {
                                            KLog.e("QuesList 插入成功");
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            ToastUtils.showShort("保存失败");
                                        }
                                    }));

                            }
                        }
                    } else {
                        // A failed response shows the server's message and leaves the screen as it
                        // was.
                        ToastUtils.showShort(response.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
    }

    /**
     * Looks up a local copy by the question's id, s_id and us_id; a found row replaces entity, so
     * a locally saved answer wins over anything from the server.
     */
    public void getDbQuestion(Question serverQuest) {
        Single<Question> result = AppDatabase.getInstance(getApplication().getApplicationContext()).questionDao().getQuestion(serverQuest.getId(), serverQuest.getS_id(), serverQuest.getUs_id());
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(result
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Question>() {
                @Override
                public void accept(Question question) throws Exception {
                    entity.set(question);
                    // Only a non-empty answer_file is parsed; its AnswerFile size becomes
                    // fileCount.
                    if (!TextUtils.isEmpty(question.getAnswer_file())) {
                        AnswerFile answerFile = GsonUtil.fromJson(question.getAnswer_file(), AnswerFile.class);
                        setFileCount(answerFile.getSize());
                    }
                    KLog.e("查询到本地数据库数据 = " + GsonUtil.toJson(question));
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Reached when the lookup fails, which for a Room Single includes finding no
                    // row; the server question then takes answer and answer_file from the first
                    // server answer whose q_id equals its id, e.g. id 12 with answers for q_id 10
                    // and 12 uses the second.
                    if (serverAnswerList != null && serverAnswerList.size() > 0) {
                        for (int i = 0; i < serverAnswerList.size(); i++) {
                            if (serverQuest.getId() == serverAnswerList.get(i).getQ_id()) {
                                serverQuest.setAnswer(serverAnswerList.get(i).getAnswer_res());
                                serverQuest.setAnswer_file(serverAnswerList.get(i).getAnswer_file());
                                if (!TextUtils.isEmpty(serverQuest.getAnswer_file())) {
                                    setFileCount(GsonUtil.fromJson(serverQuest.getAnswer_file(), AnswerFile.class).getSize());
                                }
                                entity.set(serverQuest);
                                return;
                            }
                        }
                    }
                    // 没有对应的服务器答案时直接使用服务器返回的题目
                    entity.set(serverQuest);
                }
            }));
    }

    /**
     * The question request starts from onComplete, so serverAnswerList is filled before
     * getDbQuestion looks into it. When the answers can't be had, it starts from onError.
     */
    private void getServerAnswer(long id) {
        model.getAnswer(String.valueOf(id))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .doOnSubscribe(this)
            .subscribe(new BaseSubscriber<BaseResponse<List<ServerQuestionAnswer>>>() {
                @Override
                public void onNext(BaseResponse<List<ServerQuestionAnswer>> response) {
                    if (response.isSuccess()) {
                        serverAnswerList = response.getData();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    getServerQuestion();
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    getServerQuestion();
                }
            });
    }

    /**
     * Only type 9 questions with a non-empty option string get file rows: the option JSON is read
     * as an AnswerFile and rows are appended audio first (type 1), then pictures (type 2), then
     * videos (type 3), so two audio URLs and one picture give rows 1, 1, 2. The list is appended
     * to, never cleared here.
     */
    private void setFileData(Question mEntity) {
        if (mEntity.getType() == 9 && !TextUtils.isEmpty(mEntity.getOption())) {
            AnswerFile answerFile = GsonUtil.fromJson(mEntity.getOption(), AnswerFile.class);
            if (answerFile != null) {
                for (int j = 0; j < answerFile.getAudio().size(); j++) {
                    QuestionFile questionFile = new QuestionFile();
                    questionFile.setType(1);
                    questionFile.setUrl(answerFile.getAudio().get(j));
                    QuestionItemViewModel items = new QuestionItemViewModel(QuestionViewModel.this, questionFile);
                    observableList.add(items);
                }
                for (int j = 0; j < answerFile.getPicture().size(); j++) {
                    QuestionFile questionFile = new QuestionFile();
                    questionFile.setType(2);
                    questionFile.setUrl(answerFile.getPicture().get(j));
                    QuestionItemViewModel items = new QuestionItemViewModel(QuestionViewModel.this, questionFile);
                    observableList.add(items);
                }
                for (int j = 0; j < answerFile.getVideo().size(); j++) {
                    QuestionFile questionFile = new QuestionFile();
                    questionFile.setType(3);
                    questionFile.setUrl(answerFile.getVideo().get(j));
                    QuestionItemViewModel items = new QuestionItemViewModel(QuestionViewModel.this, questionFile);
                    observableList.add(items);
                }
            }
        }
    }


    public BindingCommand nextOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Types 3, 7, 9 and 10 bypass the required check and the answer conversion and go
            // straight to the next question.
            if (!(entity.get().getType() == 3 || entity.get().getType() == 7 || entity.get().getType() == 9 || entity.get().getType() == 10)) {
                // A required question (is_must 1) with nothing selected shows a toast and stays on
                // the current question.
                if (entity.get().getIs_must() == 1 && answerMap.values().size() == 0) {
                    ToastUtils.showShort("请选择答案");
                    return;
                }
                // Values are copied in the HashMap's iteration order, not in the order the user
                // selected them.
                List<Object> list = new ArrayList<>();
                for (Object item : answerMap.values()) {
                    list.add(item);
                }
                // Single-choice types 1, 4 and 8 store the chosen Option serialized as JSON; with
                // nothing chosen the previous answer is kept.
                if (entity.get().getType() == 1 || entity.get().getType() == 4 || entity.get().getType() == 8) {
                    if (list.size() > 0) {
                        entity.get().setAnswer(GsonUtil.toJson(list.get(0)));
                    }
                } else {
                    // Type 6 stores the chosen string itself rather than JSON.
                    if (entity.get().getType() == 6) {
                        if (list.size() > 0) {
                            entity.get().setAnswer(list.get(0).toString());
                        }
                    } else {
                        // Check boxes mirror answerMap, so with every box unchecked the answer is
                        // cleared.
                        entity.get().setAnswer(list.size() > 0 ? GsonUtil.toJson(list) : null);
                    }
                }
            }
            // Fires for every type once the checks above pass.
            uc.nextQuestion.call();
        }
    });
    public BindingCommand lastOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.lastQuestion.call();
        }
    });
    public BindingCommand onShowFileCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.showFileDialog.call();
        }
    });
    public BindingCommand onFileListCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The whole current question is handed to FileListActivity under the key "question".
            Bundle bundle = new Bundle();
            bundle.putParcelable("question", entity.get());
            startActivity(FileListActivity.class, bundle);
        }
    });

    public BindingCommand onRgCheckChangeListener = new BindingCommand(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer index) {
            // Clearing first keeps at most one entry, so a new radio choice replaces the previous
            // one.
            answerMap.clear();
            if (entity.get().getType() == 6) {
                // Type 6 options are a JSON array of plain strings, while types 1, 4 and 8 hold
                // Option objects; the index picks from the parsed list, e.g. index 2 of
                // ["a","b","c"] stores "c". Other types leave answerMap empty after the clear.
                List<String> answerList = GsonUtil.parseJsonArrayWithGson(entity.get().getOption(), String.class);
                answerMap.put(index, answerList.get(index));
            } else if (entity.get().getType() == 1 || entity.get().getType() == 4 || entity.get().getType() == 8) {
                List<Option> option = GsonUtil.parseJsonArrayWithGson(entity.get().getOption(), Option.class);
                answerMap.put(index, option.get(index));
            }
        }
    });

    //choose改变
    public BindingCommand onCbCheckChangeListener = new BindingCommand(new BindingConsumer<CheckBoxState>() {
        @Override
        public void call(CheckBoxState state) {
            // Only types 2 and 5 react: checking stores the Option at the box's index and
            // unchecking removes that key, so the map tracks exactly the boxes currently checked.
            if (entity.get().getType() == 2 || entity.get().getType() == 5) {
                List<Option> option = GsonUtil.parseJsonArrayWithGson(entity.get().getOption(), Option.class);
                //多选逻辑
                if (state.isChecked()) {
                    answerMap.put(state.getIndex(), option.get(state.getIndex()));
                } else {
                    answerMap.remove(state.getIndex());
                }
            }
        }
    });

    public void initToolbar() {
        //初始化标题
        String title = bundle.getString("title");
        // The title comes from the Bundle's "title" key, so setBundle must have run; the
        // right-hand toolbar text is hidden.
        setRightTextVisible(View.GONE);
        setTitleText(title);
    }
}
