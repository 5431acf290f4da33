/*
 * Holds state for a speech item: an ok text, the current time text, a colour int and a playing
 * flag. Only setColorInt notifies bound views, with a literal id; the other setters just store.
 */
package com.velmemex.ehome.viewmodel.schedule;

import com.velmemex.ehome.viewmodel.ModelAdapter;

public class SpeechViewModel extends ModelAdapter {
    public String getShowOk() {
        return showOk;
    }

    public void setShowOk(String showOk) {
        this.showOk = showOk;
    }

    private String showOk;
    public String getCurrTime() {
        return currTime;
    }

    public void setCurrTime(String currTime) {
        this.currTime = currTime;
    }

    private String currTime;

    public int getColorInt() {
        return colorInt;
    }

    public void setColorInt(int colorInt) {
        this.colorInt = colorInt;
        notifyPropertyChanged(48);
    }

    private  int colorInt;

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Does not notify, so bound views are not told when playback starts or stops.
     */
    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    private  boolean playing;
}
