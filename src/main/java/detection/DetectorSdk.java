package detection;

import java.util.function.Function;

/**
 * A detector that the DZ runtime feeds with frames (SingleUserAuthDZSDK.setSpoofingDetectSDK).
 */
public abstract class DetectorSdk
{
    public abstract void clearCache();

    public abstract String getName();

    public abstract String getVersion();

    public abstract Long getVersionCode();

    public abstract void post(DetectorInput values);

    /**
     * post returns nothing. Verdicts come back through the function set here.
     */
    public abstract void setResultListener(Function<FaceResult, Void> function);
}
