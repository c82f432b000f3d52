/*
 * Immutable result holder that pairs a ResponseStatus with an optional payload and message, with
 * value equality over all three fields.
 */
package app.network;

import app.status.ResponseStatus;

import kotlin.jvm.internal.Intrinsics;

public final class GenericResponse<T> {
    public final ResponseStatus status;
    public final T data;
    public final String message;

    public GenericResponse(ResponseStatus status, T t, String message) {
        super();
        // Only the status must be non-null; data and message may be null.
        Intrinsics.checkNotNullParameter(status, "status");
        this.status = status;
        this.data = t;
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GenericResponse)) return false;
        GenericResponse a = (GenericResponse) other;
        // Enum constants are singletons, so identity comparison suffices.
        if (status != a.status) return false;
        if (!Intrinsics.areEqual(data, a.data)) return false;
        return Intrinsics.areEqual(message, a.message);
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (statusHash*31 + dataHash)*31 + messageHash, with null counting
        // as 0; for example, a status hash of 7 with null data and message gives (217+0)*31+0 =
        // 6727.
        int i2 = status.hashCode() * 31;
        T t = data;
        int n;
        if (t == null) {
            n = 0;
        } else {
            n = t.hashCode();
        }
        int n2 = (i2 + n) * 31;
        String s2 = message;
        int n3;
        if (s2 == null) {
            n3 = 0;
        } else {
            n3 = s2.hashCode();
        }
        return n2 + n3;
    }

    @Override
    public final String toString() {
        // For example: GenericResponse(status=SUCCESS, data=null, message=null).
        return new StringBuilder("GenericResponse(status=").append(status).append(", data=").append(data).append(", message=").append(message).append(')').toString();
    }
}
