package com.syvino.questionnaire.data.source.http.service;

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

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit interface. Each call returns an RxJava Observable wrapping the server's BaseResponse,
 * and each annotation path is resolved against the Retrofit base URL. FormUrlEncoded methods send
 * their Field values as a form body. GET methods send Query values in the URL. Retrofit leaves out
 * a Query or Field whose value is null. logout is a POST with no form body.
 */
public interface ApiService {

    //示例
    @POST("action/apiv2/banner")
    @FormUrlEncoded
    Observable<BaseResponse<List<Project>>> demoPost(
            @Field("catalog") String catalog);

    /**
     * 登录
     * @param username 用户名/手机
     * @param password 密码
     */
    @POST("user/public/login")
    @FormUrlEncoded
    Observable<BaseResponse<LoginData>> login(@Field("username") String username,
                                              @Field("password") String password);


    /**
     * 注册
     * @param username 手机号
     * @param verification_code 验证码
     * @param password 密码
     */
    @POST("user/public/register")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> register(@Field("username") String username,
                                              @Field("password") String password,
                                              @Field("verification_code") String verification_code);

    /**
     * 发送验证码
     * @param username 手机号
     */
    @POST("user/verification_code/send")
    @FormUrlEncoded
    Observable<BaseResponse> sendCode(@Field("username") String username);


    /**
     * 重置密码
     * @param username 手机号
     * @param verification_code 验证码
     * @param password 密码
     */
    @POST("user/public/passwordReset")
    @FormUrlEncoded
    Observable<BaseResponse> passwordReset(@Field("username") String username,
                                           @Field("password") String password,
                                           @Field("verification_code") String verification_code);

    /**
     * 修改密码
     * @param oldPassword 原密码
     * @param newPassword 新密码
     * @param confirmPassword 确认密码
     */
    @POST("user/profile/changePassword")
    @FormUrlEncoded
    Observable<BaseResponse> changePassword(@Field("old_password") String oldPassword,
                                            @Field("password") String newPassword,
                                            @Field("confirm_password") String confirmPassword);


    /**
     * 退出登录
     */
    @POST("user/public/logout")
    Observable<BaseResponse> logout();


    /**
     * 意见反馈
     * @param content 反馈内容
     * @param phone 联系电话
     * @param linkman 联系人
     */
    @POST("user/question/add")
    @FormUrlEncoded
    Observable<BaseResponse> feedback(@Field("content") String content,
                                      @Field("mobile") String phone,
                                      @Field("realname") String linkman);


    /**
     * 用户信息
     */
    @GET("user/profile/userInfo")
    Observable<BaseResponse<User>> getUserInfo();

    /**
     * 用户信息修改
     * @param avatar 头像链接
     * @param userNickname 昵称
     * @param sex 性别
     * @param birthday 生日
     * @param company 公司名称
     */
    @POST("user/profile/userInfo")
    @FormUrlEncoded
    Observable<BaseResponse> modifyUserInfo(@Field("avatar") String avatar,
                                            @Field("user_nickname") String userNickname,
                                            @Field("sex") int sex,
                                            @Field("birthday") long birthday,
                                            @Field("company") String company);

    /**
     * 身份认证
     * @param realname 真实姓名
     * @param idcard 身份证
     */
    @POST("user/profile/realname")
    @FormUrlEncoded
    Observable<BaseResponse> nameAuth(@Field("realname") String realname,
                                      @Field("idcard") String idcard);


    /**
     * 问卷列表
     * @param page 页
     * @param limit 条目
     * @param project_keyword 搜索关键字
     */
    @GET("user/survey/index")
    Observable<BaseResponse<List<Project>>> getProject(@Query("page") int page,
                                                       @Query("limit") int limit,
                                                       @Query("keyword") String project_keyword);


    /**
     * 根据问卷id 获取问题
     * @param us_id 问卷id
     * @param last_question_id 上一题 question_id
     * @param last_question_answer 上一题答案
     */
    @GET("user/survey/getQuestion")
    Observable<BaseResponse<Question>> getQuestion(@Query("us_id") long us_id,
                                                   @Query("last_question_id") long last_question_id,
                                                   @Query("last_question_answer") String last_question_answer);


    /**
     * 上传答案
     * @param us_id 问卷 id
     * @param answers_json 答案json
     * @param location 作答地点
     * @param voucher 凭证
     */
    @POST("user/survey/uploadAnswer")
    @FormUrlEncoded
    Observable<BaseResponse> uploadAnswer(@Field("us_id") long us_id,
                                          @Field("answer_json") String answers_json,
                                          @Field("location") String location,
                                          @Field("voucher") String voucher
                                           );


    /**
     * 问卷提交
     * @param us_ids 问卷id 字符串
     */
    @POST("user/survey/submitAnswer")
    @FormUrlEncoded
    Observable<BaseResponse> submitAnswer(@Field("us_ids") String us_ids);


    /**
     * 已作答列表
     * @param page 页号
     * @param limit 条目数
     * @param keyword 问卷搜索词
     * @param p_id 分组id
     * @param status 问卷状态
     */
    @GET("user/survey/getDidList")
    Observable<BaseResponse<List<TodoProject>>> getDidList(@Query("page") int page,
                                                           @Query("limit") int limit,
                                                           @Query("keyword") String keyword,
                                                           @Query("p_id") long p_id,
                                                           @Query("status") int status);

    /**
     * 待作答列表
     * @param page 页号
     * @param limit 条目数
     * @param keyword 问卷搜索词
     * @param p_id 分组id
     */
    @GET("user/survey/getWillDoList")
    Observable<BaseResponse<List<TodoProject>>> getTodoProject(@Query("page") int page,
                                                               @Query("limit") int limit,
                                                               @Query("keyword") String keyword,
                                                               @Query("p_id") long p_id);

    /**
     * 该分组下已完成问卷
     * @param p_id 分组id
     */
    @GET("user/survey/getdidData")
    Observable<BaseResponse<List<FinishProject>>> getFinishProject(@Query("p_id") long p_id);


    /**
     * 答卷列表(已完成)
     * @param us_id 问卷 id
     */
    @GET("user/survey/getAnswer")
    Observable<BaseResponse<List<ServerQuestionAnswer>>> getAnswer(@Query("us_id") String us_id);

    /**
     * 获取上传临时密钥
     */
    @GET("user/upload/get_temporary_key")
    Observable<BaseResponse<CosKey>> getTemporaryKey();
}
