package camera;

/**
 * The runtime's camera module; the camera itself is driven by CameraSensoryManager.
 */
public final class CameraModule
{
}
