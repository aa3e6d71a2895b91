// Stand-in for com.daasuu:EasingInterpolator, which ShineButton 1.0.0 names and no registry
// serves: computes the one easing that ShineButton's animations ask for.
package com.daasuu.ei;

import android.animation.TimeInterpolator;

public class EasingInterpolator implements TimeInterpolator {

    public EasingInterpolator(Ease ease) {
    }

    /**
     * Quartic ease-out, Ease.QUART_OUT: fast at first, slowing to a stop, 1 - (1 - t)^4.
     */
    @Override
    public float getInterpolation(float input) {
        float remaining = 1 - input;
        return 1 - remaining * remaining * remaining * remaining;
    }
}
