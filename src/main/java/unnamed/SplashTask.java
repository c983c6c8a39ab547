/*
 * Posts a task on the scope that, after 1500 ms, sets splashShown and calls checkAllFinished; it
 * is dropped if the activity is destroyed first. continuation and arity are not used.
 */
package unnamed;

import com.talverex.shouyun.SplashActivity;
import java.util.function.Consumer;

// Marks the splash as shown after its fixed time.
public final class SplashTask implements Consumer<LifecycleScopes> {
    public final SplashActivity activity;

    public SplashTask(SplashActivity activity, Object continuation, int arity) {
        this.activity = activity;
    }

    @Override
    public void accept(LifecycleScopes scope) {
        scope.post(() -> {
            activity.splashShown = true;
            SplashActivity.checkAllFinished(activity);
        }, 1500);
    }
}
