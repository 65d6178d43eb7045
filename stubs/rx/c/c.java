// Stands in for rx.functions.Action1 under the app's obfuscated name.
package rx.c;

import rx.functions.Action1;

public interface c<T> extends Action1<T> {
}
