// Stand-in for the support library's FragmentTransaction: hands on to a framework FragmentTransaction.
package android.support.v4.app;

public class FragmentTransaction {
    private final android.app.FragmentTransaction t;

    public FragmentTransaction(android.app.FragmentTransaction t) {
        this.t = t;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        t.add(containerViewId, fragment, tag);
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        t.hide(fragment);
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        t.show(fragment);
        return this;
    }

    public int commit() {
        return t.commit();
    }
}
