/*
 * Abstract class with no members of its own; its subclasses get the i_2 type through it.
 */
package kotlinx.coroutines.flow;

public abstract class l1 implements i_2 {
}
