/*
 * Static helpers that each build an exception and throw it, so no method returns normally. Most
 * join their arguments into a message. throwSecurityFailure uses the private generic rethrow to
 * raise a checked GeneralSecurityException without a throws clause.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzflf;
import com.google.android.gms.internal.ads.zzies;
import com.google.android.gms.internal.ads.zziet;
import com.google.android.gms.internal.measurement.zzmr;
import com.google.android.gms.internal.play_billing.zzgc;

import java.security.GeneralSecurityException;

public final class ThrowHelper {

    public static void throwInvalidWireType() throws zzies {
        throw new zzies("Protocol message tag had invalid wire type.");
    }

    /**
     * actual only sets the builder's initial capacity and does not appear in the message.
     */
    public static void throwLengthTooLarge(int actual, int expected, int remaining) {
        StringBuilder sb = new StringBuilder(actual);
        sb.append("Length too large: ");
        sb.append(expected);
        sb.append(remaining);
        String message = sb.toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * actual only sizes the builder here too; expected and file are placed around the fixed text.
     */
    public static void throwSourceSubfieldNull(int actual, int expected, Object file) {
        StringBuilder sb = new StringBuilder(actual);
        sb.append("Source subfield ");
        sb.append(expected);
        sb.append(" is present but null: ");
        sb.append(file);
        String message = sb.toString();
        throw new IllegalStateException(message);
    }

    /**
     * If descriptor is null, descriptor.toString() throws NullPointerException first.
     */
    public static void throwNullSubfield(int fileId, Object descriptor) {
        String message = "Source subfield " + fileId + " is present but null: " + descriptor.toString();
        throw new IllegalStateException(message);
    }

    /**
     * length sizes the builder, and the message is expectedMessage followed directly by
     * receivedMessage.
     */
    public static void throwIllegalArgument(int length, Object expectedMessage, int receivedMessage) {
        StringBuilder builder = new StringBuilder(length);
        builder.append(expectedMessage);
        builder.append(receivedMessage);
        IllegalArgumentException exception = new IllegalArgumentException(builder.toString());
        throw exception;
    }

    /**
     * Example: prefix f, infix ": expected ", 2 and 1 give "f: expected 2 parameters found 1".
     */
    public static void throwParameterCountMismatch(int expectedParameterCount, Object prefix, Object infix, int currentParameterCount) {
        String message = "" + prefix + infix + expectedParameterCount + " parameters found " + currentParameterCount;
        throw new IllegalArgumentException(message);
    }

    public static void throwCodecError(String methodName) throws zzgc {
        throw new zzgc(methodName);
    }

    public static void throwWrapped(Throwable cause) throws zzflf {
        throw new zzflf(cause);
    }

    public static void throwRemoteFailure() throws RemoteException {
        RemoteException clientApiFailure = new RemoteException();
        throw clientApiFailure;
    }

    // Throws the checked exception without declaring it
    public static void throwSecurityFailure(String message) {
        // The checked exception is created and caught here so that rethrow can raise it unchanged.
        try {
            throw new GeneralSecurityException(message);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void throwInvalidProto(String message) throws zziet {
        throw new zziet(message);
    }

    public static void throwInvalidMessage(String inputName) throws zzmr {
        throw new zzmr(inputName);
    }

    /**
     * T is inferred as RuntimeException at the call site, so the compiler accepts the throw. The
     * cast is erased at runtime, so the original Throwable is thrown as it is and no return value
     * is ever produced.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
