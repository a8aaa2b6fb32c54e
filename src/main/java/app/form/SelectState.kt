/*
 * SelectField holds a state, five callbacks and an input type, and it constructs Field with
 * normalize(state), so normalize runs on every construction, including each copy. The state
 * property keeps the value as passed.
 */
package app.form

public data class SelectField(
   override val state: SelectState,
   public final val onStateChanged: (SelectState) -> Unit,
   public final val onSelected: (MutableList<String>) -> Unit,
   public final val normalize: (SelectState) -> SelectState,
   public final val onFieldFocusChanged: (Boolean) -> Unit,
   public final val onCheckMarkPressed: () -> Unit,
   override val inputType: Int
) : Field(normalize.invoke(state)) {

   /**
    * All seven properties must match. The function-typed ones use their own equals, which for
    * separate lambda instances is reference identity, so such fields differ even when their states
    * are equal.
    */
   override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true;
      } else if (other !is SelectField) {
         return false;
      } else if (!(this.state == other.state)) {
         return false;
      } else if (!(this.onStateChanged == other.onStateChanged)) {
         return false;
      } else if (!(this.onSelected == other.onSelected)) {
         return false;
      } else if (!(this.normalize == other.normalize)) {
         return false;
      } else if (!(this.onFieldFocusChanged == other.onFieldFocusChanged)) {
         return false;
      } else if (!(this.onCheckMarkPressed == other.onCheckMarkPressed)) {
         return false;
      } else {
         return this.inputType == other.inputType;
      }
   }

   /**
    * Folds the same seven properties in the order equals checks them, multiplying by 31 at each
    * step, so equal fields hash alike.
    */
   override fun hashCode(): Int {
      var var1: Int = this.state.hashCode();
      var1 = (var1 * 31 + this.onStateChanged.hashCode()) * 31 + this.onSelected.hashCode();
      var1 = (var1 * 31 + this.normalize.hashCode()) * 31 + this.onFieldFocusChanged.hashCode();
      var1 = var1 * 31 + this.onCheckMarkPressed.hashCode();
      return var1 * 31 + Integer.hashCode(this.inputType);
   }

   /**
    * The text starts with Select( rather than the class name.
    */
   override fun toString(): String {
      return "Select(state=${this.state}, onStateChanged=${this.onStateChanged}, onSelected=${this.onSelected}, normalize=${this.normalize}, onFieldFocusChanged=${this.onFieldFocusChanged}, onCheckMarkPressed=${this.onCheckMarkPressed}, inputType=${this.inputType})";
   }
}
