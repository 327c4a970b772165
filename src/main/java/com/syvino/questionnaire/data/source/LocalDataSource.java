/*
 * Saves and reads back the login token and the current user.
 */
package com.syvino.questionnaire.data.source;

import com.syvino.questionnaire.entity.User;

/**
 * 本地数据源：登录令牌和当前用户
 */
public interface LocalDataSource {
    void saveToken(String token);

    String getToken();

    void saveUser(User user);

    User getUser();
}
