// Stand-in for the support library's FragmentActivity: an Activity whose fragment manager is wrapped as ak.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    public ak getSupportFragmentManager() {
        return new ak(getFragmentManager());
    }
}
