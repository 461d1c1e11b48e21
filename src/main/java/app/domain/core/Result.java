/*
 * Represents the state of a load using five nested cases: Idle, Loading, Empty, Success carrying
 * data, and Error carrying an exception. The three cases without data expose shared INSTANCE
 * objects, while Success and Error compare by their payload.
 */
package app.domain.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Result {
    public Result() {}

    public Result(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Idle has no equals override, so an Idle equals only itself, and a comparison against
     * INSTANCE holds only for that shared object. Loading and Empty behave the same way.
     */
    public static final class Idle extends Result {
        public static final Result.Idle INSTANCE = new Result.Idle();

        public Idle() {
            super(null);
        }
    }

    public static final class Success<T> extends Result {
        public final T data;

        public Success(T data) {
            super(null);
            this.data = data;
        }

        public final T getData() {
            return this.data;
        }

        /**
         * Success(null) equals another Success(null), and its hash is 0.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Success)) return false;
            Success<?> success = (Success<?>) other;
            return Intrinsics.areEqual(data, success.data);
        }

        @Override
        public int hashCode() {
            return data == null ? 0 : data.hashCode();
        }

        @Override
        public String toString() {
            return "Success(result=" + data + ")";
        }
    }

    public static final class Error extends Result {
        public final Exception error;

        /**
         * super runs before the null check, but a null error still fails the check, so
         * construction never completes around null. That is what lets hashCode call error.hashCode
         * directly.
         */
        public Error(Exception error) {
            super(null);
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Error)) return false;
            Error error1 = (Error) other;
            return Intrinsics.areEqual(error, error1.error);
        }

        @Override
        public int hashCode() {
            return error.hashCode();
        }

        @Override
        public String toString() {
            return "Error(error=" + error + ")";
        }
    }

    public static final class Loading extends Result {
        public static final Result.Loading INSTANCE = new Result.Loading();

        public Loading() {
            super(null);
        }
    }

    /** A load that found nothing (an empty list). */
    public static final class Empty extends Result {
        public static final Result.Empty INSTANCE = new Result.Empty();

        public Empty() {
            super(null);
        }
    }
}
