// Stands in for rx.schedulers.Schedulers under the app's obfuscated name: c() = io().
package rx.f;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class h {
    private h() {
    }

    public static Scheduler c() {
        return Schedulers.io();
    }
}
