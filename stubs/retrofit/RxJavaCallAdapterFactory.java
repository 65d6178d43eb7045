// Stands in for Retrofit 2.0.0-beta2's RxJavaCallAdapterFactory: adapts calls to rx.a_2 that emit the body.
package retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

import rx.Observable;
import rx.Subscriber;
import rx.a_2;
import rx.exceptions.Exceptions;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

public final class RxJavaCallAdapterFactory implements CallAdapter.Factory {
    private RxJavaCallAdapterFactory() {
    }

    public static RxJavaCallAdapterFactory create() {
        return new RxJavaCallAdapterFactory();
    }

    @Override
    public CallAdapter<?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Type raw = returnType instanceof ParameterizedType ? ((ParameterizedType) returnType).getRawType() : returnType;
        if (raw != a_2.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("Observable return type must be parameterized as Observable<Foo>");
        }
        Type type = ((ParameterizedType) returnType).getActualTypeArguments()[0];
        if (type instanceof WildcardType) {
            type = ((WildcardType) type).getUpperBounds()[0];
        }
        final Type responseType = type;
        return new CallAdapter<a_2<?>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public <R> a_2<?> adapt(final Call<R> call) {
                return a_2.wrap(Observable.create(new Observable.OnSubscribe<R>() {
                    @Override
                    public void call(Subscriber<? super R> subscriber) {
                        final Call<R> c = call.clone();
                        subscriber.add(Subscriptions.create(new Action0() {
                            @Override
                            public void call() {
                                c.cancel();
                            }
                        }));
                        Response<R> response;
                        try {
                            response = c.execute();
                        } catch (Throwable t) {
                            Exceptions.throwIfFatal(t);
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onError(t);
                            }
                            return;
                        }
                        if (subscriber.isUnsubscribed()) {
                            return;
                        }
                        if (response.isSuccess()) {
                            subscriber.onNext(response.body());
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new IOException("HTTP " + response.code() + " " + response.message()));
                        }
                    }
                }));
            }
        };
    }
}
