/*
 * Gives view models one object that serves both the network calls and the stored token and user,
 * by implementing both data-source interfaces and handing every call unchanged to the matching
 * source. A single instance is kept in a static volatile field. getInstance creates it on first
 * use with the two sources passed in. destroyInstance clears it, so the next getInstance call
 * builds a new one with whatever sources it is then given.
 */
package com.syvino.questionnaire.data;

import com.syvino.questionnaire.data.source.HttpDataSource;
import com.syvino.questionnaire.data.source.LocalDataSource;
import com.syvino.questionnaire.entity.CosKey;
import com.syvino.questionnaire.entity.FinishProject;
import com.syvino.questionnaire.entity.LoginData;
import com.syvino.questionnaire.entity.Project;
import com.syvino.questionnaire.entity.Question;
import com.syvino.questionnaire.entity.ServerQuestionAnswer;
import com.syvino.questionnaire.entity.TodoProject;
import com.syvino.questionnaire.entity.User;

import io.reactivex.Observable;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseModel;

/**
 * 数据仓库Repository统一管理多个数据源HttpDataSource(网络数据源)、LocalDataSource（本地数据源），
 * 因此我们的ViewModel只需要和Repository进行交互，但Repository中没有任何数据操作，只是把具体的数据操作交给具体的数据源。
 */
public class QuestRepository extends BaseModel implements HttpDataSource, LocalDataSource {

    /**
     * Both sources are fixed for the life of this instance, and every method below forwards to one
     * of them without changing arguments or results.
     */
    private final HttpDataSource mHttpDataSource;
    private final LocalDataSource mLocalDataSource;
    //用volatile修饰避免指令重排
    private volatile static QuestRepository INSTANCE = null;

    private QuestRepository(HttpDataSource httpDataSource,
                            LocalDataSource localDataSource) {
        this.mHttpDataSource = httpDataSource;
        this.mLocalDataSource = localDataSource;
    }

    /**
     * 这个方法也是单例模式的实现，两个if判断，双重锁定，
     * 所谓“双重锁”机制，指的是：只有在对象还没有成功创建之前进入加锁处理。
     * 对于对象已经创建的情况下，所有线程在进行对象访问时完全不加锁。
     */
    public static QuestRepository getInstance(HttpDataSource httpDataSource, LocalDataSource localDataSource) {
        // The unlocked check lets calls after creation skip the lock, and the second check inside
        // the lock stops two threads that both saw null from each building an instance.
        if (INSTANCE == null) {
            synchronized (QuestRepository.class) {
                if (INSTANCE == null) {
                    // The arguments only take effect here: once an instance exists, sources passed
                    // to later calls are ignored until destroyInstance runs.
                    INSTANCE = new QuestRepository(httpDataSource, localDataSource);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Clearing the field makes the next getInstance build a new repository, while callers still
     * holding the old one keep using its sources.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * 这里我们主要用于从服务器获取新数据
     */

    @Override
    public Observable<BaseResponse<LoginData>> login(String account, String password) {
        // Network methods return the data source's Observable as is, so subscribing, scheduling
        // and error handling belong to the caller.
        return mHttpDataSource.login(account, password);
    }

    @Override
    public Observable<BaseResponse> logout() {
        return mHttpDataSource.logout();
    }

    @Override
    public Observable<BaseResponse<Object>> register(String username, String password, String verificationCode) {
        return mHttpDataSource.register(username, password, verificationCode);
    }

    @Override
    public Observable<BaseResponse> passwordReset(String username, String password, String verificationCode) {
        return mHttpDataSource.passwordReset(username, password, verificationCode);
    }

    @Override
    public Observable<BaseResponse> changePassword(String old_password, String password, String confirm_password) {
        return mHttpDataSource.changePassword(old_password, password, confirm_password);
    }

    @Override
    public Observable<BaseResponse> sendCode(String username) {
        return mHttpDataSource.sendCode(username);
    }

    @Override
    public Observable<BaseResponse<User>> getUserInfo() {
        return mHttpDataSource.getUserInfo();
    }

    @Override
    public Observable<BaseResponse> modifyUserInfo(String avatar, String nickname, int sex, long birthday, String company) {
        return mHttpDataSource.modifyUserInfo(avatar, nickname, sex, birthday, company);
    }

    @Override
    public Observable<BaseResponse> nameAuth(String realname, String idcard) {
        return mHttpDataSource.nameAuth(realname, idcard);
    }

    @Override
    public Observable<BaseResponse> feedback(String content, String mobile, String realname) {
        return mHttpDataSource.feedback(content, mobile, realname);
    }

    @Override
    public Observable<List<Project>> loadMore() {
        // Unlike the other list calls, this result is a bare list of projects rather than one
        // wrapped in BaseResponse.
        return mHttpDataSource.loadMore();
    }

    @Override
    public Observable<BaseResponse<List<Project>>> getProject(int page, int limit, String keyword) {
        return mHttpDataSource.getProject(page, limit, keyword);
    }

    @Override
    public Observable<BaseResponse<List<FinishProject>>> getFinishProject(long id) {
        return mHttpDataSource.getFinishProject(id);
    }

    @Override
    public Observable<BaseResponse<List<TodoProject>>> getTodoProject(int page, int limit, String keyword, long p_id) {
        return mHttpDataSource.getTodoProject(page, limit, keyword, p_id);
    }

    @Override
    public Observable<BaseResponse<Question>> getQuestion(long us_id, long last_question_id, String lastAnswer) {
        // The previous question's id and answer go along with us_id, so the next question is
        // requested with the last answer attached.
        return mHttpDataSource.getQuestion(us_id, last_question_id, lastAnswer);
    }

    @Override
    public Observable<BaseResponse> uploadAnswer(long us_id, String answer_json, String location, String voucher) {
        return mHttpDataSource.uploadAnswer(us_id, answer_json, location, voucher);
    }

    @Override
    public Observable<BaseResponse<List<TodoProject>>> getDidList(int page, int limit, String keyword, long p_id, int status) {
        return mHttpDataSource.getDidList(page, limit, keyword, p_id, status);
    }

    @Override
    public Observable<BaseResponse> submitAnswer(String us_ids) {
        return mHttpDataSource.submitAnswer(us_ids);
    }

    @Override
    public Observable<BaseResponse<List<ServerQuestionAnswer>>> getAnswer(String us_ids) {
        return mHttpDataSource.getAnswer(us_ids);
    }
    @Override
    public Observable<BaseResponse<List<Project>>> demoPost(String catalog) {
        return mHttpDataSource.demoPost(catalog);
    }

    @Override
    public Observable<BaseResponse<CosKey>> getTemporaryKey() {
        return mHttpDataSource.getTemporaryKey();
    }


    /**
     * 这里我们主要用于对本地数据的管理
     */

    @Override
    public void saveToken(String token) {
        // No caching happens here; each save and each read of the token or user goes straight to
        // the local source.
        mLocalDataSource.saveToken(token);
    }

    @Override
    public String getToken() {
        return mLocalDataSource.getToken();
    }

    @Override
    public void saveUser(User user) {
        mLocalDataSource.saveUser(user);
    }

    @Override
    public User getUser() {
        return mLocalDataSource.getUser();
    }
}
