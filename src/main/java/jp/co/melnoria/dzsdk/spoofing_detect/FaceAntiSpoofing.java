/*
 * Measures image sharpness by counting pixels where a 3x3 Laplacian on a grayscale copy gives a
 * strong response. laplacian resizes the bitmap when needed, convertGrayImg builds the gray array,
 * and the kernel pass counts; no state is kept between calls.
 */
package jp.co.melnoria.dzsdk.spoofing_detect;

import android.graphics.Bitmap;

public class FaceAntiSpoofing {
    public static final float LIVENESS_THRESHOLD = 0.2f;

    //なりすましの判定用
    public static final int LAPLACIAN_THRESHOLD = 300;
    public static final int LAPLACIAN_LOW_THRESHOLD = 10;  //ブレ
    private static final int INPUT_IMAGE_SIZE = 256;
    private static final int LAPLACIAN_SAMPLING_THRESHOLD = 50;

    /**
     * Returns rows by height and columns by width, each an opaque ARGB gray pixel; weights 0.3,
     * 0.59 and 0.11 give a luma truncated to 0 to 255, copied into all three channels.
     */
    private int[][] convertGrayImg(Bitmap input) {
        int width = input.getWidth();
        int height = input.getHeight();
        int[] pixels = new int[width * height];
        int pixel;
        int R, G, B;
        input.getPixels(pixels, 0, width, 0, 0, width, height);
        int[][] pixels2d = new int[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixel = pixels[x + y * width];
                R = (pixel >> 16) & 0xff; G = (pixel >> 8) & 0xff; B = (pixel) & 0xff;
                int color = (int) (B * 0.11 + (G * 0.59 + R * 0.3));
                pixels2d[y][x] = 0xff000000 | (color << 16) | (color << 8) | color;
            }
        }
        return pixels2d;
    }

    //グレースケール画像でラプラシアンの応答が閾値を超える画素数を数える
    public int laplacian(Bitmap inputBitmap, boolean takeImage) {
        int result = 0;
        Bitmap bitmap = inputBitmap;
        // takeImage true always resizes to 256 by 256; otherwise only images under 256 on a side
        // are resized, so larger ones are measured at full size and give counts that grow with
        // their area.
        if(takeImage){
            bitmap = Bitmap.createScaledBitmap(inputBitmap, 256, 256, true);
        }else {
            if(inputBitmap.getWidth() < 256 || inputBitmap.getHeight() < 256) {
                bitmap = Bitmap.createScaledBitmap(inputBitmap, 256, 256, true);
            }
        }
        int[][] nabla = { { 0, 1, 0 },
                        { 1, -4, 1 },
                        { 0, 1, 0 } };
        int[][] input = convertGrayImg(bitmap);
        int rows = input.length, cols = input[0].length;
        // Windows stop two short of each edge, so 256 by 256 yields at most 64516 positions.
        for(int x = 0; x < rows - 2; x++){
            for(int y = 0; y < cols - 2; y++){
                int sum = 0;
                for(int i = 0; i < 3; i++) {
                    for(int j = 0; j < 3; j++) {
                        sum += (input[x + i][y + j] & 0xff) * nabla[i][j];
                    }
                }
                // Only positive responses count: a center of 100 with four neighbours of 120 gives
                // 480 minus 400, that is 80, and is counted; the mirror case gives minus 80.
                if(sum > LAPLACIAN_SAMPLING_THRESHOLD) {
                    result++;
                }
            }
        }
        return result;
    }
}
