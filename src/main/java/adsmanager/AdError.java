/*
 * Error value wrapping a message string; equality, hashing and toString all use only that message.
 */
package adsmanager;

import kotlin.jvm.internal.Intrinsics;

public final class AdError {
    public final String message;
    public AdError(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AdError)) return false;
        AdError other = (AdError) o;
        if (!Intrinsics.areEqual(this.message, other.message)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return this.message;
    }

}
