package vision.face;

import android.util.Size;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;

import java.util.function.Function;

import face.FaceData;
import face.MlKitFaceData;

/**
 * Maps an ML Kit face to the SDK's face data, judged against the size of the image it was found in.
 */
public final class FaceMapper implements Function<Face, FaceData>
{
    /**
     * Every face this mapper converts is judged against this image, so use one mapper per image.
     */
    public final InputImage image;

    public FaceMapper(InputImage image)
    {
        this.image = image;
    }

    @Override
    public FaceData apply(Face face)
    {
        return new MlKitFaceData(face, new Size(image.getWidth(), image.getHeight()));
    }
}
