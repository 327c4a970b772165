/*
 * Plain holder pairing a question id with an answer and an answer-file value, both typed as Object
 * so any kind of value fits; unlike the other entities it is not Parcelable.
 */
package com.syvino.questionnaire.entity;

public class QuestionAnswer {
    private long q_id;//目标调查的问题id
    private Object answer;
    private Object answer_file;

    public long getQ_id() {
        return q_id;
    }

    public void setQ_id(long q_id) {
        this.q_id = q_id;
    }

    public Object getAnswer() {
        return answer;
    }

    public void setAnswer(Object answer) {
        this.answer = answer;
    }

    public Object getAnswer_file() {
        return answer_file;
    }

    public void setAnswer_file(Object answer_file) {
        this.answer_file = answer_file;
    }
}
