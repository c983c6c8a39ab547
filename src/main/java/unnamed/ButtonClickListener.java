/*
 * Serves two screens with one click listener: the constructor used decides which activity is
 * stored, and onClick branches on that activity's runtime type. On the home screen a click steps
 * the WebView back one page. On the scanner it flips the torch.
 */
package unnamed;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.talverex.shouyun.HomeActivity;
import com.talverex.shouyun.QRScannerActivity;
import com.talverex.shouyun.R;

/** The scanner's flash button, or the home screen's 返回. */
public final class ButtonClickListener implements View.OnClickListener {
    public final Object activity;
    public final MaterialButton button;

    public ButtonClickListener(QRScannerActivity activity, MaterialButton button) {
        this.activity = activity;
        this.button = button;
    }

    public ButtonClickListener(MaterialButton button, HomeActivity activity) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        if (activity instanceof HomeActivity) {
            ((HomeActivity) activity).webView.goBack();
            return;
        }
        CameraSession scanner = ((QRScannerActivity) activity).scanner;
        if (scanner == null) return; // not open yet
        // setTorch leaves torch unchanged when the camera reports no flash modes, so the label
        // below reads the field after the call and shows the real state.
        scanner.setTorch(!scanner.torch);
        button.setText(scanner.torch ? R.string.flash_on : R.string.flash_off);
    }
}
