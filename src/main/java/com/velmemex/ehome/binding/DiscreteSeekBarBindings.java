/*
 * Forwards a bound integer progress value directly to the DiscreteSeekBar's setProgress.
 */
package com.velmemex.ehome.binding;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * 游标绑定
 */

public class DiscreteSeekBarBindings {
    public static void bindProgress(DiscreteSeekBar view, int progress) {
        view.setProgress(progress);
    }
}
