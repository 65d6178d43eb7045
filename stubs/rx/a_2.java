// Stands in for rx.Observable under the app's obfuscated name (the return type of the Retrofit interfaces).
package rx;

public class a_2<T> extends Observable<T> {
    protected a_2(OnSubscribe<T> f) {
        super(f);
    }

    /** Wraps any Observable as an a_2 that subscribes to it. */
    @SuppressWarnings("unchecked")
    public static <T> a_2<T> wrap(final Observable<T> source) {
        if (source instanceof a_2) {
            return (a_2<T>) source;
        }
        return new a_2<T>(new OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                source.unsafeSubscribe(subscriber);
            }
        });
    }
}
