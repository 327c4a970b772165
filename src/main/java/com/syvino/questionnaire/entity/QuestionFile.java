package com.syvino.questionnaire.entity;

/**
 * One attachment of a question. type: 1 audio, 2 picture, 3 video.
 */
public class QuestionFile {
    private int type;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
