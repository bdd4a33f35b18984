package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A filter: the name of an android.media.effect effect (null for none) and its parameters.
 */
public class GlFilter {
    public final String effectName;
    public final Map<String, Object> parameters = new LinkedHashMap<>();

    /** @param nameValuePairs parameter names, each followed by its value */
    public GlFilter(String effectName, Object... nameValuePairs) {
        this.effectName = effectName;
        // Only whole pairs are read, e.g. 3 arguments give 1 parameter. A name that is not a
        // String throws ClassCastException.
        for (int i = 0; i + 1 < nameValuePairs.length; i += 2) {
            parameters.put((String) nameValuePairs[i], nameValuePairs[i + 1]);
        }
    }
}
