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

/**
 * Pass-through from HttpDataSource to the Retrofit ApiService. Each method returns the service's
 * Observable unchanged, so scheduling and error handling are left to the caller.
 */
public class HttpDataSourceImpl implements HttpDataSource {
    /**
     * volatile so the double-checked lock in getInstance never hands another thread a partly built
     * instance.
     */
    private volatile static HttpDataSourceImpl INSTANCE = null;
    private ApiService apiService;

    /**
     * The apiService argument is used only when no instance exists yet. Later calls ignore it and
     * return the existing instance until destroyInstance clears it.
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
     * After this, the next getInstance call builds a new instance around whatever service it is
     * given.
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
    public Observable<BaseResponse<LoginData>> login(String certificate, String password) {
        return apiService.login(certificate, password);
    }

    @Override
    public Observable<BaseResponse> logout() {
        return apiService.logout();
    }

    @Override
    public Observable<BaseResponse<Object>> register(String account, String password, String code) {
        return apiService.register(account, password, code);
    }


    @Override
    public Observable<BaseResponse> passwordReset(String mobile, String password, String sms_code) {
        return apiService.passwordReset(mobile, password, sms_code);
    }

    @Override
    public Observable<BaseResponse> changePassword(String old_password, String new_password, String confirm_password) {
        return apiService.changePassword(old_password, new_password, confirm_password);
    }

    @Override
    public Observable<BaseResponse> sendCode(String mobile) {
        return apiService.sendCode(mobile);
    }

    @Override
    public Observable<BaseResponse<User>> getUserInfo() {
        return apiService.getUserInfo();
    }

    @Override
    public Observable<BaseResponse> modifyUserInfo(String nick_name, String rel_name, int gender, long birthday, String compony) {
        return apiService.modifyUserInfo(nick_name, rel_name, gender, birthday, compony);
    }


    @Override
    public Observable<BaseResponse> nameAuth(String rel_name, String id_card) {
        return apiService.nameAuth(rel_name, id_card);
    }

    @Override
    public Observable<BaseResponse> feedback(String content, String email, String mobile) {
        return apiService.feedback(content, email, mobile);
    }

    @Override
    public Observable<BaseResponse<List<Project>>> getProject(int page, int page_size, String nick_name) {
        return apiService.getProject(page, page_size, nick_name);
    }

    @Override
    public Observable<BaseResponse<List<FinishProject>>> getFinishProject(long sjr_id) {
        return apiService.getFinishProject(sjr_id);
    }

    @Override
    public Observable<BaseResponse<List<TodoProject>>> getTodoProject(int page, int page_size, String nick_name, long sjr_id) {
        return apiService.getTodoProject(page, page_size, nick_name, sjr_id);
    }


    @Override
    public Observable<BaseResponse<Question>> getQuestion(long us_id, long question_id, String options_id) {
        return apiService.getQuestion(us_id, question_id, options_id);
    }

    @Override
    public Observable<BaseResponse> uploadAnswer(long us_id, String answer, String course, String signimg) {
        return apiService.uploadAnswer(us_id, answer, course, signimg);
    }

    @Override
    public Observable<BaseResponse<List<TodoProject>>> getDidList(int page, int page_size, String nick_name, long sjr_id, int submit_status) {
        return apiService.getDidList(page, page_size, nick_name, sjr_id, submit_status);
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
    public Observable<BaseResponse<List<Project>>> demoPost(String postId) {
        return apiService.demoPost(postId);
    }

    /**
     * Returns the temporary upload key that TransferUploadObject caches under COS_KEY and reuses
     * until it expires.
     */
    @Override
    public Observable<BaseResponse<CosKey>> getTemporaryKey() {
        return apiService.getTemporaryKey();
    }


}
