/*
 * Carries one article's title, body text and an integer drawable id; implementing Serializable
 * lets a whole instance be written with Java serialization, for example to pass it between Android
 * components.
 */
package com.obbetix.bmi.exercise.home.data.Bean;

import java.io.Serializable;

public class InspireArticleBean implements Serializable {

    private int drawableId;
    private String title;
    private String content;

    public String getContent() {
        return content;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
