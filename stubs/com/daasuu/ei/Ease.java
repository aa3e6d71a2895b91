// Stand-in for com.daasuu:EasingInterpolator, which ShineButton 1.0.0 names and no registry
// serves: only the easing that ShineButton's animations ask for.
package com.daasuu.ei;

public enum Ease {
    QUART_OUT
}
