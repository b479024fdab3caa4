package listeners;

import java.util.function.Function;

import detection.FaceResult;

/**
 * Keeps the spoofing detector's latest verdict, which goes to the engine with the next frames.
 */
public final class SpoofingResultListener implements Function<FaceResult, Void>
{
    public static volatile FaceResult latestResult;

    @Override
    public Void apply(FaceResult result)
    {
        // Each verdict replaces the one before. The field is volatile so that other threads read
        // the newest verdict.
        latestResult = result;
        return null;
    }
}
