/*
 * Implements HttpDataSource as a process-wide singleton whose network methods pass their arguments
 * straight to the Retrofit ApiService and return its Observable unchanged. Nothing here adds
 * threading, caching or error handling, so callers such as TransferUploadObject compose schedulers
 * and subscribe themselves. The ApiService in use is the one given to the first getInstance call
 * after start-up or after destroyInstance.
 */
package com.syvino.questionnaire.data.source.http;

import com.syvino.questionnaire.data.BaseResponse;
import com.syvino.questionnaire.data.source.HttpDataSource;
import com.syvino.questionnaire.data.source.http.service.ApiService;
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

public class HttpDataSourceImpl implements HttpDataSource {
    /**
     * volatile so that the double-checked locking in getInstance never lets another thread see a
     * partly built instance.
     */
    private volatile static HttpDataSourceImpl INSTANCE = null;
    /**
     * Set only by the constructor; a null passed to the first getInstance goes unnoticed until a
     * method calls through it and throws NullPointerException.
     */
    private ApiService apiService;

    /**
     * The unlocked first check skips synchronization once the instance exists; the second check
     * inside the lock stops two threads that both saw null from each building one. Later calls
     * ignore their apiService argument, so a different ApiService takes effect only after
     * destroyInstance.
     */
    public static HttpDataSourceImpl getInstance(ApiService apiService) {
        if (INSTANCE == null) {
            synchronized (HttpDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpDataSourceImpl(apiService);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Clears the shared reference so the next getInstance builds a new instance; objects already
     * holding the old instance keep using its ApiService.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    private HttpDataSourceImpl(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public Observable<List<Project>> loadMore() {
        return null;
    }

    @Override
    public Observable<BaseResponse<LoginData>> login(String account, String password) {
        return apiService.login(account, password);
    }

    @Override
    public Observable<BaseResponse> logout() {
        return apiService.logout();
    }

    @Override
    public Observable<BaseResponse<Object>> register(String username, String password, String verificationCode) {
        return apiService.register(username, password, verificationCode);
    }


    @Override
    public Observable<BaseResponse> passwordReset(String username, String password, String verificationCode) {
        return apiService.passwordReset(username, password, verificationCode);
    }

    @Override
    public Observable<BaseResponse> changePassword(String old_password, String password, String confirm_password) {
        return apiService.changePassword(old_password, password, confirm_password);
    }

    @Override
    public Observable<BaseResponse> sendCode(String username) {
        return apiService.sendCode(username);
    }

    @Override
    public Observable<BaseResponse<User>> getUserInfo() {
        return apiService.getUserInfo();
    }

    @Override
    public Observable<BaseResponse> modifyUserInfo(String avatar, String nickname, int sex, long birthday, String company) {
        return apiService.modifyUserInfo(avatar, nickname, sex, birthday, company);
    }


    @Override
    public Observable<BaseResponse> nameAuth(String realname, String idcard) {
        return apiService.nameAuth(realname, idcard);
    }

    @Override
    public Observable<BaseResponse> feedback(String content, String mobile, String realname) {
        return apiService.feedback(content, mobile, realname);
    }

    @Override
    public Observable<BaseResponse<List<Project>>> getProject(int page, int limit, String keyword) {
        return apiService.getProject(page, limit, keyword);
    }

    @Override
    public Observable<BaseResponse<List<FinishProject>>> getFinishProject(long id) {
        return apiService.getFinishProject(id);
    }

    @Override
    public Observable<BaseResponse<List<TodoProject>>> getTodoProject(int page, int limit, String keyword, long p_id) {
        return apiService.getTodoProject(page, limit, keyword, p_id);
    }


    @Override
    public Observable<BaseResponse<Question>> getQuestion(long us_id, long last_question_id, String lastAnswer) {
        return apiService.getQuestion(us_id, last_question_id, lastAnswer);
    }

    @Override
    public Observable<BaseResponse> uploadAnswer(long us_id, String answer_json, String location, String voucher) {
        return apiService.uploadAnswer(us_id, answer_json, location, voucher);
    }

    @Override
    public Observable<BaseResponse<List<TodoProject>>> getDidList(int page, int limit, String keyword, long p_id, int status) {
        return apiService.getDidList(page, limit, keyword, p_id, status);
    }

    @Override
    public Observable<BaseResponse> submitAnswer(String us_ids) {
        return apiService.submitAnswer(us_ids);
    }

    @Override
    public Observable<BaseResponse<List<ServerQuestionAnswer>>> getAnswer(String us_ids) {
        return apiService.getAnswer(us_ids);
    }

    @Override
    public Observable<BaseResponse<List<Project>>> demoPost(String catalog) {
        return apiService.demoPost(catalog);
    }

    @Override
    public Observable<BaseResponse<CosKey>> getTemporaryKey() {
        return apiService.getTemporaryKey();
    }


}
