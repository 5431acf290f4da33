package com.velmemex.ehome.media.callback;

import java.util.List;

/** Receives the files MediaLoader found. */
public interface ResultCallback<T> {

    void onLoaded(List<T> results);
}
