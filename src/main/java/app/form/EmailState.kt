/*
 * EmailField holds a state, four callbacks and an input type, and it constructs Field with
 * normalize(state), so normalize runs on every construction, including each copy. The state
 * property keeps the value as passed.
 */
package app.form

public data class EmailField(
   override val state: EmailState,
   public final val onStateChanged: (EmailState) -> Unit,
   public final val onEmailChanged: (String) -> Unit,
   public final val normalize: (EmailState) -> EmailState,
   public final val onFieldFocusChanged: (Boolean) -> Unit,
   override val inputType: Int
) : Field(normalize.invoke(state)) {

   /**
    * All six properties must match. The function-typed ones use their own equals, which for
    * separate lambda instances is reference identity, so such fields differ even when their states
    * are equal.
    */
   override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true;
      } else if (other !is EmailField) {
         return false;
      } else if (!(this.state == other.state)) {
         return false;
      } else if (!(this.onStateChanged == other.onStateChanged)) {
         return false;
      } else if (!(this.onEmailChanged == other.onEmailChanged)) {
         return false;
      } else if (!(this.normalize == other.normalize)) {
         return false;
      } else if (!(this.onFieldFocusChanged == other.onFieldFocusChanged)) {
         return false;
      } else {
         return this.inputType == other.inputType;
      }
   }

   /**
    * Folds the same six properties in the order equals checks them, multiplying by 31 at each
    * step, so equal fields hash alike.
    */
   override fun hashCode(): Int {
      var var1: Int = this.state.hashCode();
      var1 = (var1 * 31 + this.onStateChanged.hashCode()) * 31 + this.onEmailChanged.hashCode();
      var1 = (var1 * 31 + this.normalize.hashCode()) * 31 + this.onFieldFocusChanged.hashCode();
      return var1 * 31 + Integer.hashCode(this.inputType);
   }

   /**
    * The text starts with Email( rather than the class name.
    */
   override fun toString(): String {
      return "Email(state=${this.state}, onStateChanged=${this.onStateChanged}, onEmailChanged=${this.onEmailChanged}, normalize=${this.normalize}, onFieldFocusChanged=${this.onFieldFocusChanged}, inputType=${this.inputType})";
   }
}
