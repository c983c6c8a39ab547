/*
 * Checks that DeferredActionRunner's mode number selects what runs on its target. Modes 0, 1, 2
 * and 7 call refresh, update, perform and resume on lambda targets. Mode 3 makes a
 * TextInputLayout's edit text request layout, and mode 4 brings up the soft keyboard for an
 * EditText.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import com.google.android.material.textfield.TextInputLayout;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeferredActionRunnerTest {
    @Test
    public void eachModeRunsItsAction() {
        List<String> ran = new ArrayList<>();
        // Each cast fixes which functional interface the lambda implements, and so the type the
        // runner receives.
        new DeferredActionRunner(0, (RefreshTarget) t -> ran.add("refresh")).run();
        new DeferredActionRunner(1, (UpdateTarget) () -> ran.add("update")).run();
        new DeferredActionRunner(2, (PendingAction) () -> ran.add("perform")).run();
        new DeferredActionRunner(7, (Resumable) () -> ran.add("resume")).run();
        assertEquals(List.of("refresh", "update", "perform", "resume"), ran);

        Application app = RuntimeEnvironment.getApplication();
        ContextThemeWrapper ctx = new ContextThemeWrapper(app, com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        TextInputLayout layout = new TextInputLayout(ctx);
        EditText edit = new EditText(ctx);
        layout.addView(edit);
        // Measuring and laying out first clears any pending layout request, so the later true can
        // only come from mode 3.
        layout.measure(0, 0);
        layout.layout(0, 0, 100, 100);
        assertFalse(edit.isLayoutRequested());
        new DeferredActionRunner(3, layout).run();
        assertTrue(edit.isLayoutRequested());

        new DeferredActionRunner(4, edit).run();
        // Mode 4 makes the input method manager shadow report the soft input as visible.
        assertTrue(shadowOf(app.getSystemService(InputMethodManager.class)).isSoftInputVisible());
    }
}
