// Stand-in for the dm7 barcode scanner (ZXingScannerView), written for this project.
package me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.nio.charset.StandardCharsets;

/**
 * A scanner view without a camera device: a run shows it a code with scan(text). A code is
 * decoded only while the camera is started; after each result, as in the library, the preview
 * pauses and the result handler is cleared until startCamera and setResultHandler are called again.
 */
public class ZXingScannerView extends FrameLayout {
    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private ResultHandler resultHandler;
    private boolean previewing;

    public ZXingScannerView(Context context) {
        super(context);
    }

    public ZXingScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void startCamera() {
        previewing = true;
    }

    public void stopCamera() {
        previewing = false;
    }

    /**
     * Puts a QR code holding text in front of the camera.
     * @return whether it was decoded and handed to the result handler (on the main thread)
     */
    public boolean scan(String text) {
        ResultHandler handler = resultHandler;
        if (!previewing || handler == null) return false;
        previewing = false;
        resultHandler = null;
        Result result = new Result(text, text.getBytes(StandardCharsets.UTF_8), null, BarcodeFormat.QR_CODE);
        if (Looper.myLooper() == Looper.getMainLooper()) handler.handleResult(result);
        else new Handler(Looper.getMainLooper()).post(() -> handler.handleResult(result));
        return true;
    }
}
