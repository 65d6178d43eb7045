// Stands in for RxAndroid's AndroidSchedulers under the app's obfuscated name: a() = mainThread().
package rx.a.b;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public final class a {
    private a() {
    }

    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
