// Stand-in for ImageZipper (com.developers.imagezipper), written for this project.
package com.developers.imagezipper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Re-encodes an image file as a JPEG of the set quality in the app's cache folder. */
public class ImageZipper {
    private final Context context;
    private int quality = 80;

    public ImageZipper(Context context) {
        this.context = context;
    }

    /** @param quality JPEG quality, 0 to 100 */
    public ImageZipper setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    /** @return the JPEG, named after imageFile with a .jpg extension */
    public File compressToFile(File imageFile) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
        if (bitmap == null) throw new IOException("Cannot decode image " + imageFile);
        String name = imageFile.getName();
        int dot = name.lastIndexOf('.');
        File out = new File(context.getCacheDir(), (dot > 0 ? name.substring(0, dot) : name) + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)) {
                throw new IOException("Cannot write JPEG " + out);
            }
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
