/*
 * Performs one-time setup when the class is initialized. INDEX is set to 0, a StackTraceElement is
 * built from a fresh exception's top frame, and two class names are looked up by reflection, each
 * with a fixed fallback.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class StackTraceHelper {
   public static final int INDEX;

   static {
      INDEX = 0;
      Throwable marker = new Exception();
      String simpleName = DateTimeUtils.class.getSimpleName();
      // Frame 0 is this static initializer, so the element takes this class's file name and line.
      // Its class name is "_COROUTINE." followed by the simple name of DateTimeUtils.
      StackTraceElement element = marker.getStackTrace()[0];
      new StackTraceElement("_COROUTINE." + simpleName, "_", element.getFileName(), element.getLineNumber());

      // Class names fall back to fixed strings when the lookup fails.
      Object baseName;
      try {
         baseName = BaseContinuationImpl.class.getCanonicalName();
      } catch (Throwable e) {
         baseName = new FailureResult(e);
      }
      // When exceptionOrNull finds an exception in the holder, the literal name is used instead of
      // the lookup result.
      String baseContinuationImplClassName = (String) (Results.exceptionOrNull(baseName) != null
            ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
            : baseName);

      Object recoveryName;
      try {
         recoveryName = StackTraceHelper.class.getCanonicalName();
      } catch (Throwable e) {
         recoveryName = new FailureResult(e);
      }
      String stackTraceRecoveryClassName = (String) (Results.exceptionOrNull(recoveryName) != null
            ? "kotlinx.coroutines.internal.StackTraceRecoveryKt"
            : recoveryName);
   }
}
