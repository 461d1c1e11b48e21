/*
 * Models a failure as a kind, given by its class, wrapping the exception that caused it. The base
 * class stores the exception and defines equality from the pair of class and exception. Every
 * concrete kind here extends FeatureFailure, which rejects a null exception before any subclass
 * check runs. The subclasses add no fields or behaviour, so their class is the only thing that
 * tells them apart.
 */
package app.error;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public abstract class Failure {
    /**
     * Failure itself does not reject null here; only FeatureFailure does, and equals and hashCode
     * handle a null value through Objects.
     */
    public final Exception exception;

    public Failure(Exception exception) {
        this.exception = exception;
    }

    /**
     * Ignores the marker and delegates to the one-argument constructor; FeatureFailure calls this
     * form with a null marker.
     */
    public Failure(Exception exception, DefaultConstructorMarker marker) {
        this(exception);
    }

    public final Exception getException() {
        return this.exception;
    }

    // Two failures compare equal only when they are of the same kind and hold the same exception.
    public boolean equals(Object other) {
        // Kinds are told apart by class, and exceptions by their own equals.
        return this == other || (other != null && other.getClass() == getClass()
                && Objects.equals(this.exception, ((Failure) other).exception));
    }

    /**
     * Consistent with equals: the class is mixed with the exception hash, so equal failures hash
     * alike, and a null exception adds 0. Standard exceptions keep Object's equals and hashCode,
     * so with them two failures are equal only when they wrap the very same exception object.
     */
    public int hashCode() {
        return 31 * getClass().hashCode() + Objects.hashCode(this.exception);
    }

    /**
     * Each kind below only forwards its exception to FeatureFailure. Its own check on the argument
     * runs after super, by which point a null has already been rejected. A NetworkFailure and an
     * IoFailure wrapping the same exception are not equal, because their classes differ.
     */
    public static final class NetworkFailure extends FeatureFailure {
        public NetworkFailure(Exception exception) {
            super(exception);
            Intrinsics.checkNotNullParameter(exception, "exp");
        }
    }

    public static final class KeyFailure extends FeatureFailure {
        public KeyFailure(Exception exception) {
            super(exception);
            Intrinsics.checkNotNullParameter(exception, "exp");
        }
    }

    public static final class QuotaFailure extends FeatureFailure {
        public QuotaFailure(Exception exception) {
            super(exception);
            Intrinsics.checkNotNullParameter(exception, "exp");
        }
    }

    public static final class PermissionFailure extends FeatureFailure {
        public PermissionFailure(Exception exception) {
            super(exception);
            Intrinsics.checkNotNullParameter(exception, "exp");
        }
    }

    public static final class ParseFailure extends FeatureFailure {
        public ParseFailure(Exception exception) {
            super(exception);
            Intrinsics.checkNotNullParameter(exception, "exp");
        }
    }

    public static final class LoadFailure extends FeatureFailure {
        public LoadFailure(Exception exception) {
            super(exception);
            Intrinsics.checkNotNullParameter(exception, "exp");
        }
    }

    public static final class JsonFailure extends FeatureFailure {
        public JsonFailure(Exception exception) {
            super(exception);
            Intrinsics.checkNotNullParameter(exception, "exp");
        }
    }

    public static final class AuthFailure extends FeatureFailure {
        public AuthFailure(Exception exception) {
            super(exception);
            Intrinsics.checkNotNullParameter(exception, "exp");
        }
    }

    public static final class DatabaseFailure extends FeatureFailure {
        public DatabaseFailure(Exception exception) {
            super(exception);
            Intrinsics.checkNotNullParameter(exception, "exp");
        }
    }

    public static final class CacheFailure extends FeatureFailure {
        public CacheFailure(Exception exception) {
            super(exception);
            Intrinsics.checkNotNullParameter(exception, "exp");
        }
    }

    public static final class GroupFailure extends FeatureFailure {
        public GroupFailure(Exception exception) {
            super(exception);
            Intrinsics.checkNotNullParameter(exception, "exp");
        }
    }

    public static final class IoFailure extends FeatureFailure {
        public IoFailure(Exception exception) {
            super(exception);
            Intrinsics.checkNotNullParameter(exception, "exp");
        }
    }

    public static final class FileFailure extends FeatureFailure {
        public FileFailure(Exception exception) {
            super(exception);
            Intrinsics.checkNotNullParameter(exception, "exp");
        }
    }

    public static final class EncryptionFailure extends FeatureFailure {
        public EncryptionFailure(Exception exception) {
            super(exception);
            Intrinsics.checkNotNullParameter(exception, "exp");
        }
    }

    public static final class HttpFailure extends FeatureFailure {
        public HttpFailure(Exception exception) {
            super(exception);
            Intrinsics.checkNotNullParameter(exception, "exp");
        }
    }

    public static final class BackupFailure extends FeatureFailure {
        public BackupFailure(Exception exception) {
            super(exception);
            Intrinsics.checkNotNullParameter(exception, "exp");
        }
    }

    public static final class RetryFailure extends FeatureFailure {
        public RetryFailure(Exception exception) {
            super(exception);
            Intrinsics.checkNotNullParameter(exception, "exp");
        }
    }

    public static final class SyncFailure extends FeatureFailure {
        public SyncFailure(Exception exception) {
            super(exception);
            Intrinsics.checkNotNullParameter(exception, "exp");
        }
    }

    /**
     * Unlike the kinds above, this class is not final, so it can be instantiated itself or
     * extended further. Under equals, a plain FeatureFailure is a separate kind from each of its
     * subclasses.
     */
    public static class FeatureFailure extends Failure {
        public FeatureFailure(Exception featureException) {
            super(featureException, null);
            // Runs after Failure has stored the value, so a null argument throws here before the
            // object can be used.
            Intrinsics.checkNotNullParameter(featureException, "featureException");
        }
    }
}
