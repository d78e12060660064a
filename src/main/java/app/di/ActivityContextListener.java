/*
 * BaseActivity's constructor registers this listener. On the first context callback it casts the
 * activity's generated component to MainActivityInjector and injects the activity as a
 * MainActivity.
 */
package app.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.weldaria.maker.core.MainActivity;

/**
 * Injects the activity once its context is available, at most once.
 */
public final class ActivityContextListener implements OnContextAvailableListener {
    public final BaseActivity activity;

    public ActivityContextListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseActivity baseActivity = activity;

        // The flag is stored on the activity and set before injecting, so later callbacks skip
        // injection. An activity that is not a MainActivity fails the cast with
        // ClassCastException.
        if (!baseActivity.injected) {
            baseActivity.injected = true;

            ((MainActivityInjector) baseActivity.generatedComponent()).injectMainActivity((MainActivity) baseActivity);
        }
    }
}
