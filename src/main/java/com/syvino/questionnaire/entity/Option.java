package com.syvino.questionnaire.entity;

/**
 * One choice of a question: key identifies it, value is the text shown.
 */
public class Option {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
