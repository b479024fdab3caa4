package capture;

/**
 * The steps of a face capture on the registration camera.
 */
public enum CaptureState
{
    /**
     * ordinal() follows this order, so reordering changes any ordinal that is stored or compared.
     */
    BeforeBegin, Created, Ready, Collecting, Retake, Aborted, Finished
}
