// The Facebook SDK's suggested-events feature extraction under a shrunk name (DispatchTask's button
// tracker): hands on to the served FeatureExtractor (Kotlin-internal, so called from Java); saving a
// predicted event is names only.
package prediction;

import com.facebook.appevents.suggestedevents.FeatureExtractor;
import org.json.JSONObject;

public final class FeatureUtils {
    private FeatureUtils() {}

    public static float[] extractFeatures(String appName, JSONObject viewData) {
        return viewData == null ? null : FeatureExtractor.getDenseFeatures(viewData, appName);
    }

    public static String buildKey(String buttonText, String activityName, String appName) {
        return FeatureExtractor.getTextFeature(buttonText == null ? "" : buttonText, activityName, appName);
    }

    public static void saveFeatures(String prediction, String buttonText, float[] features) {}
}
