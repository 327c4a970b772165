package com.syvino.questionnaire.data.source.local;

import com.syvino.questionnaire.data.source.LocalDataSource;
import com.syvino.questionnaire.entity.User;

import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * Keeps the token and the current user in the default preferences, under "token" and "user".
 * Other screens read and write "user" directly, so the keys must not change.
 */
public class LocalDataSourceImpl implements LocalDataSource {
    private volatile static LocalDataSourceImpl INSTANCE = null;

    public static LocalDataSourceImpl getInstance() {
        if (INSTANCE == null) {
            synchronized (LocalDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LocalDataSourceImpl();
                }
            }
        }
        return INSTANCE;
    }

    public static void destroyInstance() {
        INSTANCE = null;
    }

    private LocalDataSourceImpl() {
    }

    @Override
    public void saveToken(String token) {
        SPUtils.getInstance().put("token", token);
    }

    @Override
    public String getToken() {
        return SPUtils.getInstance().getString("token");
    }

    @Override
    public void saveUser(User user) {
        SPUtils.getInstance().saveData("user", user);
    }

    @Override
    public User getUser() {
        return (User) SPUtils.getInstance().getData("user");
    }
}
