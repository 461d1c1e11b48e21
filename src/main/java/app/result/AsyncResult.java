/*
 * Models the state of a long-running operation as one of three subclasses: Idle, Progress carrying
 * an int, or Success carrying a result of any type. Progress and Success compare by their payload,
 * while Idle keeps Object identity.
 */
package app.result;

import java.util.Objects;

// Closed set of states for a long-running operation: idle, in progress, or finished with a result.
public abstract class AsyncResult {
    public AsyncResult() {}

    public static final class Idle extends AsyncResult {
        /**
         * A shared instance, but the constructor is public and Idle keeps Object.equals, so a
         * freshly built Idle is not equal to INSTANCE; test with instanceof when the origin is
         * unknown.
         */
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super();
        }
    }

    public static final class Progress extends AsyncResult {
        public final int progress;

        public Progress(int progress) {
            super();
            this.progress = progress;
        }

        public final int getProgress() {
            return progress;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Progress)) {
                return false;
            }
            Progress other = (Progress) o;
            return progress == other.progress;
        }

        @Override
        public int hashCode() {
            // Reuses the int itself, so Progress(42) hashes to 42, consistent with equals.
            return progress;
        }

        @Override
        public String toString() {
            return "Progress(progress=" + progress + ")";
        }
    }

    public static final class Success<T> extends AsyncResult {
        public final T result;

        public Success(T result) {
            super();
            this.result = result;
        }

        public final T getResult() {
            return result;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // The check ignores T after erasure, so Success<String>("a") equals
            // Success<Object>("a"), and two Success(null) values are equal with hash 0.
            if (!(o instanceof Success)) {
                return false;
            }
            Success<?> other = (Success<?>) o;
            return Objects.equals(result, other.result);
        }

        @Override
        public int hashCode() {
            return result == null ? 0 : result.hashCode();
        }

        @Override
        public String toString() {
            return "Success(result=" + result + ")";
        }
    }
}
