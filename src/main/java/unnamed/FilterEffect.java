/*
 * Pairs each preset with a GlFilter built from an effect name and alternating parameter names and
 * values, for FilterGlView to apply.
 */
package unnamed;

import android.media.effect.EffectFactory;

/**
 * The predefined filters.
 */
public enum FilterEffect {
    /**
     * A lone null fills effectName and leaves the parameter array empty, so this filter draws the
     * source unchanged.
     */
    NONE(null),
    AUTO_FIX(EffectFactory.EFFECT_AUTOFIX, "scale", 0.5f),
    BLACK_WHITE(EffectFactory.EFFECT_BLACKWHITE, "black", 0.1f, "white", 0.7f),
    BRIGHTNESS(EffectFactory.EFFECT_BRIGHTNESS, "brightness", 2.0f),
    CONTRAST(EffectFactory.EFFECT_CONTRAST, "contrast", 1.4f),
    GRAY_SCALE(EffectFactory.EFFECT_GRAYSCALE),
    NEGATIVE(EffectFactory.EFFECT_NEGATIVE),
    SATURATE(EffectFactory.EFFECT_SATURATE, "scale", 0.5f),
    SEPIA(EffectFactory.EFFECT_SEPIA),
    VIGNETTE(EffectFactory.EFFECT_VIGNETTE, "scale", 0.5f);

    public final GlFilter glFilter;

    FilterEffect(String effectName, Object... parameters) {
        this.glFilter = new GlFilter(effectName, parameters);
    }
}
