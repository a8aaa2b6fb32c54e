/*
 * Joins items into one string with a stored separator, and also acts as a Gson ObjectConstructor
 * whose construct throws with that stored text. The mode only changes behavior in toString, where
 * mode 5 wraps the text in angle brackets. LzwStringCodec builds one with mode 0 just to carry its
 * input through the separator field to readBits.
 */
package app.storage;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

public class Joiner implements ObjectConstructor {
    public final int mode;
    public String separator;

    public Joiner(int mode) {
        this.mode = mode;
    }

    public Joiner(String formatterName, int mode) {
        this.mode = mode;
        this.separator = formatterName;
    }

    public Joiner(String formatterName) {
        this.mode = 1;
        Objects.requireNonNull(formatterName);
        this.separator = formatterName;
    }

    /**
     * Copies only the separator; the mode is reset to 1.
     */
    public Joiner(Joiner other) {
        this.mode = 1;
        this.separator = other.separator;
    }

    /**
     * Writes the first item, then separator plus item for each further one, e.g. ["a","b","c"]
     * with "," gives "a,b,c"; an empty iterator appends nothing.
     */
    public void appendJoined(StringBuilder stringBuilder, Iterator resultPaths) {
        try {
            if (resultPaths.hasNext()) {
                ((Appendable) stringBuilder).append(toCharSequence(resultPaths.next()));
                while (resultPaths.hasNext()) {
                    ((Appendable) stringBuilder).append((CharSequence) separator);
                    ((Appendable) stringBuilder).append(toCharSequence(resultPaths.next()));
                }
            }
        } catch (IOException e) {
            // StringBuilder never throws IOException, so this branch only satisfies Appendable's
            // checked signature.
            throw new AssertionError(e);
        }
    }

    public String join(Iterable resultPaths) {
        Iterator iterator = resultPaths.iterator();
        StringBuilder sb = new StringBuilder();
        appendJoined(sb, iterator);
        return sb.toString();
    }

    public CharSequence toCharSequence(Object part) {
        // A null item throws NullPointerException; items that are not CharSequences are converted
        // with toString.
        Objects.requireNonNull(part);
        return part instanceof CharSequence ? (CharSequence) part : part.toString();
    }

    // Every mode fails construction with the stored message.
    @Override
    public Object construct() {
        switch (this.mode) {
            case 3:
                throw new JsonIOException(this.separator);
            default:
                throw new JsonIOException(this.separator);
        }
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 5:
                return "<" + this.separator + '>';
            default:
                return super.toString();
        }
    }
}
