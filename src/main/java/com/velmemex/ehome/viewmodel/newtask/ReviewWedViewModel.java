/*
 * Stores a piece of content plus a review title and review body, each setter announcing its change
 * with its own numeric id so bound text updates right after assignment.
 */
package com.velmemex.ehome.viewmodel.newtask;

import com.velmemex.ehome.viewmodel.ModelAdapter;

public class ReviewWedViewModel extends ModelAdapter {

    private String content;
    private String review_title;
    private String review_content;

    public String getContent() {
        return content;
    }

    public String getReview_content() {
        return review_content;
    }

    public String getReview_title() {
        return review_title;
    }

    public void setContent(String content) {
        this.content = content;
        notifyPropertyChanged(55);
    }

    /**
     * The underscore form of the field names carries into these getter and setter names unchanged.
     */
    public void setReview_content(String review_content) {
        this.review_content = review_content;
        notifyPropertyChanged(277);
    }

    public void setReview_title(String review_title) {
        this.review_title = review_title;
        notifyPropertyChanged(278);
    }
}
