/*
 * Single-method callback that hands one value of type T to the receiver, so it can be given as a
 * lambda.
 */
package app.callback;

public interface ValueCallback<T> {
    void accept(T t);
}
