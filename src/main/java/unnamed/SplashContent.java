package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

// Kind 0, the only one used: the app's name centred above a progress indicator.
public final class SplashContent extends LinearLayout {
    public SplashContent(Context context, int kind) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView name = new TextView(context);
        name.setText(context.getApplicationInfo().labelRes);
        addView(name);
        addView(new ProgressBar(context));
    }
}
