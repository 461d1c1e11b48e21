/*
 * Holds one of two values, Left or Right, each an immutable wrapper compared by the value it
 * holds. Callers branch on the case through fold, which hands the wrapped value to the matching
 * function and returns that function's result. either behaves exactly like fold.
 */
package app.domain.core;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Either<L, R> {
    public Either() {}

    /**
     * The marker is ignored and this simply delegates to the no-argument constructor; Left and
     * Right reach it by passing null.
     */
    public Either(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Left<L, R> extends Either<L, R> {
        public final L value;
        public Left(L value) {
            super(null);
            this.value = value;
        }

        public final L getValue() {
            return this.value;
        }

        /**
         * Equal only to another Left whose value matches by Intrinsics.areEqual. A Left and a
         * Right holding the same value are never equal, while two Lefts holding null are.
         */
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof Either.Left)) {
                    return false;
                } else {
                    Either.Left left = (Either.Left)other;
                    if (!Intrinsics.areEqual(this.value, left.value)) {
                        return false;
                    }
                }
            }

            return true;
        }

        public int hashCode() {
            return this.value == null ? 0 : this.value.hashCode();
        }

        public String toString() {
            return "Left(a=" + this.value + ')';
        }
    }

    public static final class Right<L, R> extends Either<L, R> {
        public final R value;
        public Right(R value) {
            super(null);
            this.value = value;
        }

        public final R getValue() {
            return this.value;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof Either.Right)) {
                    return false;
                } else {
                    Either.Right right = (Either.Right)other;
                    if (!Intrinsics.areEqual(this.value, right.value)) {
                        return false;
                    }
                }
            }

            return true;
        }

        public int hashCode() {
            return this.value == null ? 0 : this.value.hashCode();
        }

        public String toString() {
            return "Right(b=" + this.value + ')';
        }
    }

    /**
     * Dispatches on the runtime case, so a Left runs only fnL and a Right only fnR. For example,
     * Right(3) folded with x -> x + 1 as fnR gives 4. Both functions must be non-null even though
     * one goes unused.
     */
    public final Object fold(Function1<? super L, ? extends Object> fnL, Function1<? super R, ? extends Object> fnR) {
        Intrinsics.checkNotNullParameter(fnL, "fnL");
        Intrinsics.checkNotNullParameter(fnR, "fnR");
        if (this instanceof Either.Left) {
            return fnL.invoke((L) ((Either.Left) this).getValue());
        }
        if (this instanceof Either.Right) {
            return fnR.invoke((R) ((Either.Right) this).getValue());
        }
        // Reached only by a subclass other than Left or Right, which the public constructors
        // allow.
        throw new NoWhenBranchMatchedException();
    }

    // TaskListGroupViewModel calls fold under this name.
    public final Object either(Function1<? super L, ? extends Object> fnL, Function1<? super R, ? extends Object> fnR) {
        return fold(fnL, fnR);
    }
}
