/*
 * Declares one Observable-returning call per server endpoint that the repository can reach over
 * the network. All calls but loadMore emit a BaseResponse envelope, so callers check its code
 * before using data. The calls typed with a raw BaseResponse carry no typed data and report only
 * code and msg. Listing calls take page, limit and keyword, some add ids that scope the list, and
 * getDidList also filters by status.
 */
package com.syvino.questionnaire.data.source;

import com.syvino.questionnaire.data.BaseResponse;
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
 * 网络数据源：每个方法对应一个服务器接口
 */
public interface HttpDataSource {
    //登录
    Observable<BaseResponse<LoginData>> login(String account, String password);

    //退出登录
    Observable<BaseResponse> logout();

    //注册
    Observable<BaseResponse<Object>> register(String username, String password, String verificationCode);

    //重置密码
    Observable<BaseResponse> passwordReset(String username, String password, String verificationCode);

    //修改密码
    Observable<BaseResponse> changePassword(String old_password, String password, String confirm_password);

    //发送验证码
    Observable<BaseResponse> sendCode(String username);

    //用户信息
    Observable<BaseResponse<User>> getUserInfo();

    //修改用户信息
    Observable<BaseResponse> modifyUserInfo(String avatar, String nickname, int sex, long birthday, String company);

    //实名认证
    Observable<BaseResponse> nameAuth(String realname, String idcard);

    //意见反馈
    Observable<BaseResponse> feedback(String content, String mobile, String realname);

    /**
     * Emits a bare list of projects, unlike every other call here, so there is no code or msg to
     * check.
     */
    Observable<List<Project>> loadMore();

    //项目列表
    Observable<BaseResponse<List<Project>>> getProject(int page, int limit, String keyword);

    //该分组下已完成问卷
    Observable<BaseResponse<List<FinishProject>>> getFinishProject(long id);

    //待作答列表
    Observable<BaseResponse<List<TodoProject>>> getTodoProject(int page, int limit, String keyword, long p_id);

    //获取下一题
    Observable<BaseResponse<Question>> getQuestion(long us_id, long last_question_id, String lastAnswer);

    //上传答案
    Observable<BaseResponse> uploadAnswer(long us_id, String answer_json, String location, String voucher);

    //已作答列表
    Observable<BaseResponse<List<TodoProject>>> getDidList(int page, int limit, String keyword, long p_id, int status);

    //问卷提交
    Observable<BaseResponse> submitAnswer(String us_ids);

    //答卷
    Observable<BaseResponse<List<ServerQuestionAnswer>>> getAnswer(String us_ids);

    /**
     * Takes a single catalog string and yields the same enveloped project list type as getProject.
     */
    Observable<BaseResponse<List<Project>>> demoPost(String catalog);

    //上传临时密钥
    Observable<BaseResponse<CosKey>> getTemporaryKey();
}
