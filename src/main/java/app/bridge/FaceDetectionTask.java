/*
 * Picks the face list for one frame. Pre-detected faces, mapped through a converter, win when any
 * remain; otherwise dlib runs on the raw pixels and its results are filtered by FaceAreaFilter.
 * The returned pair's first element labels the source and the second holds the faces.
 */
package app.bridge;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import jp.co.melnoria.priv.dzsdk.util.image.DlibFaceDetector;

public final class FaceDetectionTask implements Function {
   public final List rawMlkitFaces;
   public final int[] pixels;
   public final int width;
   public final int height;
   public final ArrayList mlkitFaces;

   public FaceDetectionTask(List rawFaces, int[] px, int w, int h, ArrayList mlkit) {
      this.rawMlkitFaces = rawFaces;
      this.pixels = px;
      this.width = w;
      this.height = h;
      this.mlkitFaces = mlkit;
   }

   public final Pair detectFaces() {
      List mlkitResult = (List)this.rawMlkitFaces.stream().map(new com.google.ar.sceneform.rendering.t_2(4)).collect(Collectors.toList());
      if (!mlkitResult.isEmpty()) {
         return Pair.create("mlkit", mlkitResult);
      } else {
         List filtered = (List)DlibFaceDetector.detectFaces(this.width, this.height, this.pixels).stream().filter(new FaceAreaFilter(this.width, this.height)).collect(Collectors.toList());
         if (!filtered.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            // Reports "mlkit dlib" when the separate mlkitFaces list is non-empty even though the
            // mapped list was empty, and "dlib" otherwise.
            String label = this.mlkitFaces.isEmpty() ? "dlib" : "mlkit dlib";
            sb.append(label);
            return Pair.create(sb.toString(), filtered);
         } else {
            // The empty filtered list is returned, so callers still get a list to iterate.
            return Pair.create("not detected", filtered);
         }
      }
   }

   @Override
   public final Object apply(Object o) {
      Void unused = (Void)o;
      // The Void input is ignored, so the detection can run as a function stage.
      return this.detectFaces();
   }
}
