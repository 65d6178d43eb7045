// Stand-in for the support library's Fragment: a framework fragment, run by the hosting activity.
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
}
