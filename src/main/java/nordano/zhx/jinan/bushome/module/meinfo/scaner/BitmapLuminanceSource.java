package nordano.zhx.jinan.bushome.module.meinfo.scaner;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

/**
 * Gives ZXing one byte per pixel, stored row by row.
 */
public class BitmapLuminanceSource extends LuminanceSource {
    private byte bitmapPixels[];

    public BitmapLuminanceSource(Bitmap bitmap) {
        super(bitmap.getWidth(), bitmap.getHeight());

        int[] data = new int[bitmap.getWidth() * bitmap.getHeight()];
        this.bitmapPixels = new byte[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(data, 0, getWidth(), 0, 0, getWidth(), getHeight());
        // The cast keeps only the low 8 bits of each packed ARGB pixel int.
        for (int i = 0; i < data.length; i++) {
            this.bitmapPixels[i] = (byte) data[i];
        }
    }


    @Override
    public byte[] getMatrix() {
        return bitmapPixels;
    }

    /**
     * Copies row y starting at y * width: with width 100, y 3 copies indices 300 to 399. row must
     * hold at least width bytes.
     */
    @Override
    public byte[] getRow(int y, byte[] row) {
        System.arraycopy(bitmapPixels, y * getWidth(), row, 0, getWidth());
        return row;
    }
}
