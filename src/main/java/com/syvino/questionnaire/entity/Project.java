/*
 * Plain holder of a project's numeric id, title and description, filled through setters; nothing
 * is checked, so unset fields stay 0 or null.
 */
package com.syvino.questionnaire.entity;

/**
 * One project (survey group) in the project list.
 */
public class Project {
    private long id;
    private String title;
    private String description;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
