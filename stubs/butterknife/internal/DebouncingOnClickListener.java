// Stands in for ButterKnife's DebouncingOnClickListener: passes on one click, then ignores clicks until the main thread has moved on.
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
    private static final int REENABLE = 1;
    private static Handler handler;

    @Override
    public final void onClick(View v) {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        // Clicks stay off while the empty message posted by the last passed-on click is still queued.
        if (handler.hasMessages(REENABLE)) {
            return;
        }
        handler.sendEmptyMessage(REENABLE);
        doClick(v);
    }

    public abstract void doClick(View v);
}
