// The Facebook SDK's prediction history under a shrunk name (DispatchTask's button tracker): the
// served PredictionHistoryManager (Kotlin-internal, so called from Java).
package prediction;

import com.facebook.appevents.suggestedevents.PredictionHistoryManager;

public final class PathLogger {
    private PathLogger() {}

    public static void logPath(String pathId, String prediction) {
        if (pathId != null) PredictionHistoryManager.addPrediction(pathId, prediction);
    }
}
