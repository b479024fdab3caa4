/*
 * Measures a video by decoding one frame with MediaMetadataRetriever and reading that bitmap's
 * size.
 */
package studio.gallatec.kudanar.helper;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class UtilHelper {


	/**
	 * Returns {width, height} of the frame from getFrameAtTime. A missing file, an I/O error or a
	 * runtime error (a null frame fails inside the catch range) gives {0, 0}. The retriever is
	 * released in every case.
	 */
	public static float[] getVideoWidthOrHeight(File inputFile) throws IOException {

		float[] videoWidthHeight = { 0, 0 };

		MediaMetadataRetriever retriever = null;
		try {
			retriever = new MediaMetadataRetriever();
			FileInputStream inputStream = new FileInputStream(inputFile.getAbsolutePath());
			retriever.setDataSource(inputStream.getFD());

			{
				Bitmap bitmap = retriever.getFrameAtTime();
				videoWidthHeight[0] = bitmap.getWidth();
				videoWidthHeight[1] = bitmap.getHeight();
			}
			inputStream.close();
		}
		catch (FileNotFoundException e) {
			return videoWidthHeight;
		}
		catch (IOException e) {
			return videoWidthHeight;
		}
		catch (RuntimeException e) {
			// no frame could be read; keep the zero size
			return videoWidthHeight;
		}
		finally {
			if (retriever != null) {
				retriever.release();
			}
		}
		return videoWidthHeight;
	}
}
