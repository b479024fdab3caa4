/*
 * Square sticker whose width and height both equal size; it draws a background drawable and, over
 * it, an image scaled to fit and centred, both through the sticker's matrix. The image comes
 * either from a file, decoded with power-of-two subsampling, or from a given drawable. getDrawable
 * returns the background drawable, not the image.
 */
package studio.gallatec.kudanar.views.sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;

import studio.gallatec.kudanar.ResourceIds;

public class DrawableStickerSquare extends Sticker {
    private Drawable emptyDrawable;
    /**
     * Must be a BitmapDrawable, because draw casts it; any other Drawable type given to
     * setDrawable or the drawable constructor throws ClassCastException at draw time.
     */
    private Drawable imageDrawable;
    private Rect realBounds;
    private int size;
    private String name;

    @SuppressLint("UseCompatLoadingForDrawables")
    public DrawableStickerSquare(Context context, File file, int size, float curScale) {
        this.emptyDrawable = context.getResources().getDrawable(ResourceIds.drawable.stacker_square_empty);
        this.emptyDrawable.setBounds(0, 0, size, size);
        this.name = file.getName();
        this.size = size;
        // curScale is inherited from Sticker and assigned here.
        this.curScale = curScale;
        int sizeBigger = size*3;
        Bitmap bitmap = decodeSampledBitmapFromFile(file, sizeBigger, sizeBigger);
        this.imageDrawable = new BitmapDrawable(context.getResources(), bitmap);
        // Must come after size is assigned, because getWidth and getHeight return size.
        this.realBounds = new Rect(0, 0, getWidth(), getHeight());
    }

    @Override
    public DrawableStickerSquare setAlpha(int alpha) {
        // Only the image is faded; the background drawable keeps its alpha.
        imageDrawable.setAlpha(alpha);
        return this;
    }

    @Override
    public DrawableStickerSquare setDrawable(Drawable drawable) {
        this.imageDrawable = drawable;
        return this;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public DrawableStickerSquare(Context context, Drawable drawable, int size, float curScale) {
        this.emptyDrawable = context.getResources().getDrawable(ResourceIds.drawable.stacker_square_empty);
        this.emptyDrawable.setBounds(0, 0, size, size);
        this.size = size;
        this.curScale = curScale;
        this.imageDrawable = drawable;
        this.realBounds = new Rect(0, 0, getWidth(), getHeight());
    }

    /**
     * Doubles the sample size while both halved dimensions, divided by it, still reach the
     * request. For an 8000x6000 image against 2048: halves 4000 and 3000 pass at 1, giving 2; at 2
     * they are 2000 and 1500, which fail, so 2 is returned and a 4000x3000 bitmap is decoded.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
    {
        final int height = options.outHeight;
        final int width  = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width  > reqWidth )
        {
            final int halfHeight = height / 2;
            final int halfWidth  = width  / 2;

            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth )
            {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    public Bitmap decodeSampledBitmapFromFile(File file, int reqWidth, int reqHeight)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into outWidth and outHeight without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);

        // The sample size is computed against a fixed 2048 by 2048.
        options.inSampleSize = calculateInSampleSize(options, 2048, 2048);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    @Override
    public void draw(Canvas canvas) {
        Matrix matrix = getMatrix();
        canvas.save();
        canvas.concat(matrix);
        emptyDrawable.setBounds(realBounds);
        emptyDrawable.draw(canvas);
        canvas.restore();

        canvas.save();
        canvas.concat(matrix);

        BitmapDrawable bitmapDrawable = (BitmapDrawable) imageDrawable;
        Bitmap bitmap = bitmapDrawable.getBitmap();

        int dw = imageDrawable.getIntrinsicWidth();
        int dh = imageDrawable.getIntrinsicHeight();

        float vw = getWidth();
        float vh = getHeight();
        // Fit-inside scaling: with size 300 and a 600x400 image, scale = min(0.5, 0.75) = 0.5,
        // giving 300x200, dx = 0 and dy = (300 - 200) / 2 = 50. Since vw equals vh for this
        // square, using vw for dy gives the same centre.
        float scale = Math.min(vw / dw, vh / dh);
        float dx = ((vw - (dw * scale)) / 2.0f);
        float dy = ((vw - (dh * scale)) / 2.0f);
        // A null source rectangle draws the whole bitmap into the destination rectangle.
        canvas.drawBitmap(bitmap, null, new RectF(dx, dy, dx + (dw * scale), dy + (dh * scale)), null);
        canvas.restore();
    }

    @Override
    public Drawable getDrawable() {
        return emptyDrawable;
    }

    @Override
    public int getWidth() {
        return size;
    }

    @Override
    public int getHeight() {
        return size;
    }

    @Override
    public void release() {
        super.release();
        if (imageDrawable != null) {
            imageDrawable = null;
        }
        if (emptyDrawable != null) {
            emptyDrawable = null;
        }
    }

    /**
     * Null for stickers built from a drawable, since only the file constructor sets name.
     */
    public String getFilename() {
        return this.name;
    }
}
