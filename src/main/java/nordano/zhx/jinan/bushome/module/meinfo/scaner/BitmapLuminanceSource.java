/*
 * Adapts an Android Bitmap for ZXing decoding. The constructor reads all pixels once and turns
 * each into one grey byte. getMatrix returns the whole row-major array, and getRow copies one
 * width-long row out of it.
 */
package nordano.zhx.jinan.bushome.module.meinfo.scaner;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

public class BitmapLuminanceSource extends LuminanceSource {
    private byte bitmapPixels[];

    public BitmapLuminanceSource(Bitmap bitmap) {
        super(bitmap.getWidth(), bitmap.getHeight());

        int[] data = new int[bitmap.getWidth() * bitmap.getHeight()];
        this.bitmapPixels = new byte[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(data, 0, getWidth(), 0, 0, getWidth(), getHeight());
        // Each byte is the pixel's luminance, 0.299 R + 0.587 G + 0.114 B.
        for (int i = 0; i < data.length; i++) {
            // Alpha is ignored. Pure red (0xFFFF0000) gives 255 * 299 / 1000 = 76, and white gives
            // 255, which is stored as the byte -1.
            this.bitmapPixels[i] = (byte) ((((data[i] >> 16) & 0xff) * 299 + ((data[i] >> 8) & 0xff) * 587 + (data[i] & 0xff) * 114) / 1000);
        }
    }


    @Override
    public byte[] getMatrix() {
        return bitmapPixels;
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        // Row y starts at y * width in the flat array; at width 100, row 3 copies indices 300 to
        // 399, so row must hold at least width bytes.
        System.arraycopy(bitmapPixels, y * getWidth(), row, 0, getWidth());
        return row;
    }
}
