// Stand-in for the support library's FragmentManager (ak): hands on to the activity's framework FragmentManager.
package android.support.v4.app;

import android.app.FragmentManager;

public class ak {
    private final FragmentManager fm;

    public ak(FragmentManager fm) {
        this.fm = fm;
    }

    /** beginTransaction */
    public ay a() {
        return new ay(fm.beginTransaction());
    }

    /** findFragmentByTag */
    public Fragment a(String tag) {
        return (Fragment) fm.findFragmentByTag(tag);
    }
}
