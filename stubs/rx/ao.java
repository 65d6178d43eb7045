// Stands in for rx.Subscriber under the app's obfuscated name.
package rx;

public abstract class ao<T> extends Subscriber<T> {
}
