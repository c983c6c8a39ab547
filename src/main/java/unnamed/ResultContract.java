/*
 * createIntent passes the input through as the Intent to start. For kind 1, parseResult wraps the
 * result code and data in an Instrumentation.ActivityResult; any other kind throws
 * IllegalArgumentException.
 */
package unnamed;

import android.app.Instrumentation;
import android.content.Intent;

/** kind 1: an Intent started for its result, given as an ActivityResult. */
public final class ResultContract {
    public final int kind;

    public ResultContract(int kind) {
        this.kind = kind;
    }

    public Intent createIntent(Object input) {
        return (Intent) input;
    }

    public Object parseResult(int resultCode, Intent data) {
        switch (kind) {
            case 1:
                return new Instrumentation.ActivityResult(resultCode, data);
        }
        throw new IllegalArgumentException();
    }
}
