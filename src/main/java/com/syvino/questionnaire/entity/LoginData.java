package com.syvino.questionnaire.entity;

/**
 * Login result: the token to send with later calls and the user it belongs to.
 */
public class LoginData {
    private String token;
    private User user;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
