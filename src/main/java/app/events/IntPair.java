/*
 * Mutable pair of int fields with no behaviour; callers read and write both directly.
 */
package app.events;

public final class IntPair
{
    public int first;
    public int second;
}
