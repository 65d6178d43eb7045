// Stand-in for the support library's FragmentTransaction (ay): hands on to a framework FragmentTransaction.
package android.support.v4.app;

import android.app.FragmentTransaction;

public class ay {
    private final FragmentTransaction t;

    public ay(FragmentTransaction t) {
        this.t = t;
    }

    /** add */
    public ay a(int containerViewId, Fragment fragment, String tag) {
        t.add(containerViewId, fragment, tag);
        return this;
    }

    /** hide */
    public ay b(Fragment fragment) {
        t.hide(fragment);
        return this;
    }

    /** show */
    public ay c(Fragment fragment) {
        t.show(fragment);
        return this;
    }

    /** commit */
    public int h() {
        return t.commit();
    }
}
