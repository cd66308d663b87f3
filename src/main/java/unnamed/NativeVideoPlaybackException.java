/*
 * VungleError that carries the native video playback error code and the given message.
 */
package unnamed;

import com.vungle.ads.VungleError;
import com.vungle.ads.internal.protos.Sdk$SDKError;

public final class NativeVideoPlaybackException extends VungleError {

   public NativeVideoPlaybackException(String message) {
      super(Sdk$SDKError.b.NATIVE_VIDEO_PLAYBACK_ERROR, message, null);
      message.getClass();
   }

}
