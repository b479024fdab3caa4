/*
 * Mutable holder pairing a photo with its face detections, an image data URL and a feature vector.
 * equals and hashCode compare the list and string null-safely and the float array by content
 * through Arrays, so two vectors with the same values match. A changed field also changes the hash
 * code, so change no field while an instance is a hash key.
 */
package app.bridge;

import android.graphics.Bitmap;

import java.util.Arrays;
import java.util.List;

import face.FaceBounds;

public final class PhotoWithFaceDetected {

    public  Bitmap photo;

    public List<FaceBounds> detectionResult;

    public  String imageDataUrl;

    public  float[] featureVector;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PhotoWithFaceDetected)) {
            return false;
        }
        PhotoWithFaceDetected other = (PhotoWithFaceDetected) o;
        if (this.photo == null ? other.photo != null : !this.photo.equals(other.photo)) {
            return false;
        }
        if (this.detectionResult == null ? other.detectionResult != null : !this.detectionResult.equals(other.detectionResult)) {
            return false;
        }
        if (!Arrays.equals(this.featureVector, other.featureVector)) {
            return false;
        }
        if (this.imageDataUrl == null ? other.imageDataUrl != null : !this.imageDataUrl.equals(other.imageDataUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = result * 59 + (this.photo == null ? 43 : this.photo.hashCode());
        result = result * 59 + (this.detectionResult == null ? 43 : this.detectionResult.hashCode());
        // Arrays.hashCode gives 0 for a null array; with all four fields null the result is
        // ((102*59+43)*59+0)*59+43 = 21098384.
        result = result * 59 + Arrays.hashCode(this.featureVector);
        result = result * 59 + (this.imageDataUrl == null ? 43 : this.imageDataUrl.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PhotoWithFaceDetected(photo=" + this.photo + ", detectionResult=" + this.detectionResult
                + ", featureVector=" + Arrays.toString(this.featureVector) + ", imageDataUrl=" + this.imageDataUrl + ")";
    }
}
