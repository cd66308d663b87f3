package unnamed;

public final class ValueHolder implements ValueProvider, Consumer {
   public final int kind;
   public final Object value;

   /**
    * The builder and timeout are not used; kind is fixed at 2.
    */
   public ValueHolder(Builder builder, Object value, long timeoutMillis) {
      super();
      this.kind = 2;
      this.value = value;
   }

   @Override
   public Object getValue() {
      return this.value;
   }

   // Only checks that obj is a non-null Holder.
   @Override
   public void invoke(Object obj) {
      ((Holder)obj).getClass();
   }

   public ValueHolder(Object value, int kind) {
      this.kind = kind;
      this.value = value;
   }

   /** A cache entry: the value computed for one class (kind 0). */
   public ValueHolder(Object value) {
      this(value, 0);
   }
}
