/*
 * Packs strings into text drawn from a fixed 64-character alphabet and unpacks them with a growing
 * dictionary of phrases. compress writes each code least significant bit first, at a width that
 * grows as codes are used. Codes 0 and 1 introduce a raw 8- or 16-bit character and code 2 ends
 * the stream, and every six bits become one output character. decompress rebuilds the same
 * dictionary while reading through readBits, which walks a BitReader over the input. Both sides
 * must widen codes at the same points or the streams fall out of step.
 */
package app.storage;

import com.aldabex.mobile.common.GrowingList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

// LZW compression of strings into a 64-character alphabet, and back.
public abstract class LzwStringCodec {
    public static final char[] alphabet = "aKAmRIHjBy37LlMCTzxtpgVQb0DfU98wkdPJecYGFNhu6-so2+Er$S15viOZqn4XW".toCharArray();

    /**
     * Reverse lookup from alphabet character to its 0-63 index; a character outside the alphabet
     * gives null, and unboxing it in readBits or decompress throws NullPointerException.
     */
    public static final HashMap alphabetIndex = new HashMap(alphabet.length);

    static {
        for (int i = 0; i < alphabet.length; i++) {
            alphabetIndex.put(alphabet[i], i);
        }
    }

    // Reads bitCount bits, least significant first, refilling from the next alphabet character when exhausted.
    public static char readBits(int bitCount, BitReader reader, Joiner formatter) {
        // The loop stops after bitCount bits: for bitCount 2, maxCodes is 4, mask takes 1 then 2,
        // and the loop ends when mask reaches 4.
        int maxCodes = 1 << bitCount;
        char result = 0;
        int mask = 1;
        while (mask != maxCodes) {
            // bitsLeft is a single-bit mask that starts at 32 and halves, so each 6-bit alphabet
            // index is consumed from its high bit down; when the mask reaches zero the next input
            // character is loaded.
            char currentBit = (char) (reader.buffer & reader.bitsLeft);
            reader.bitsLeft >>= 1;
            if (reader.bitsLeft == 0) {
                reader.bitsLeft = 32;
                reader.buffer = (char) ((Integer) alphabetIndex.get(formatter.separator.charAt(reader.position++))).intValue();
            }
            // Each bit goes one position higher in the result, so the first bit read becomes bit
            // 0.
            result = (char) ((currentBit > 0 ? 1 : 0) * mask | result);
            mask <<= 1;
        }
        return result;
    }

    public static String compress(String inputString) {

        // Null gives an empty string, while empty input still yields one character holding the
        // 2-bit end code.
        if (inputString == null) return "";

        int intPrev;
        int myBit;
        int length = 0;
        int numBits = 2;

        // Codes 0, 1 and 2 are reserved, so dictionary codes start at 3, and the first code is
        // written two bits wide.
        int capacity = 3;
        StringBuilder output = new StringBuilder(inputString.length() / 3);

        // dictionary maps each phrase to its code; updatedEntries holds single characters that
        // have a code but have not yet been sent raw, so their first emission is a literal instead
        // of the code.
        HashMap dictionary = new HashMap<>();
        HashSet updatedEntries = new HashSet<>();
        String w = "";

        // datum gathers bits for the current output character and length counts them; on the sixth
        // bit the value, always below 64, picks an alphabet character and is cleared.
        int datum = 0;
        int index = 0;
        // Counts codes left at the current width; at zero it becomes 2^numBits and the width grows
        // by one, e.g. after two codes at width 2 the width is 3 with four codes to go.
        int newDictCounter = 2;
        while (index < inputString.length()) {
            String c = String.valueOf(inputString.charAt(index));
            // A first sighting of a character gives it the next code and marks it pending as a
            // literal.
            if (!dictionary.containsKey(c)) {
                dictionary.put(c, capacity++);
                updatedEntries.add(c);
            }

            String wc = w + c;
            // The phrase keeps growing while the longer string is known; otherwise the known
            // prefix w is emitted and wc gets a new code.
            if (dictionary.containsKey(wc)) {
                w = wc;
            } else {
                if (updatedEntries.contains(w)) {
                    // Characters below 256 go out as code 0 plus 8 bits, others as code 1 plus 16
                    // bits, both low bit first.
                    if (w.charAt(0) < 256) {
                        for (int i = 0; i < numBits; i++) {
                            datum = datum << 1;
                            if (length == 5) {
                                length = 0;
                                output.append(alphabet[datum]);
                                datum = 0;
                            } else {
                                length++;
                            }
                        }
                        myBit = w.charAt(0);
                        intPrev = 0;
                        while (intPrev < 8) {
                            datum = datum << 1 | myBit & 1;
                            if (length == 5) {
                                length = 0;
                                output.append(alphabet[datum]);
                                datum = 0;
                            } else {
                                length++;
                            }
                            myBit = myBit >> 1;
                            intPrev++;
                        }
                    } else {
                        // intPrev is 1 only for the first bit, so the width-wide code written is
                        // 1.
                        intPrev = 1;
                        for (int i = 0; i < numBits; i++) {
                            datum = intPrev | datum << 1;
                            if (length == 5) {
                                length = 0;
                                output.append(alphabet[datum]);
                                datum = 0;
                            } else {
                                length++;
                            }
                            intPrev = 0;
                        }
                        int tmpChar = w.charAt(0);
                        for (int i = 0; i < 16; ++i) {
                            datum = datum << 1 | tmpChar & 1;
                            if (length == 5) {
                                length = 0;
                                output.append(alphabet[datum]);
                                datum = 0;
                            } else {
                                length++;
                            }
                            tmpChar = tmpChar >> 1;
                        }
                    }
                    // A literal uses up a code slot in addition to the one for wc below, matching
                    // the decoder, which stores the raw character as its own entry.
                    newDictCounter--;
                    if (newDictCounter == 0) {
                        newDictCounter = 1 << numBits;
                        numBits++;
                    }
                    updatedEntries.remove(w);
                } else {
                    // Emits w's existing code, numBits wide, low bit first.
                    int placement = (int) dictionary.get(w);
                    for (int i = 0; i < numBits; i++) {
                        datum = datum << 1 | placement & 1;
                        if (length == 5) {
                            length = 0;
                            output.append(alphabet[datum]);
                            datum = 0;
                        } else {
                            length++;
                        }
                        placement = placement >> 1;
                    }
                }

                newDictCounter--;
                if (newDictCounter == 0) {
                    newDictCounter = 1 << numBits;
                    numBits++;
                }
                // Registers wc only after w is emitted, then restarts the phrase at c.
                dictionary.put(wc, capacity++);
                w = c;
            }
            index++;
        }

        // Output the code for w.
        if (!w.isEmpty()) {
            // For input "a": 2 zero bits and 8 character bits, then the width grows to 3 for the
            // end code, 13 bits padded to 18, three characters.
            if (updatedEntries.contains(w)) {
                if (w.charAt(0) < 256) {
                    for (int i = 0; i < numBits; i++) {
                        datum = datum << 1;
                        if (length == 5) {
                            length = 0;
                            output.append(alphabet[datum]);
                            datum = 0;
                        } else {
                            length++;
                        }
                    }
                    myBit = w.charAt(0);
                    for (int i = 0; i < 8; i++) {
                        datum = datum << 1 | myBit & 1;
                        if (length == 5) {
                            length = 0;
                            output.append(alphabet[datum]);
                            datum = 0;
                        } else {
                            length++;
                        }
                        myBit = myBit >> 1;
                    }
                } else {
                    intPrev = 1;
                    for (int i = 0; i < numBits; i++) {
                        datum = intPrev | datum << 1;
                        if (length == 5) {
                            length = 0;
                            output.append(alphabet[datum]);
                            datum = 0;
                        } else {
                            length++;
                        }
                        intPrev = 0;
                    }
                    int tmpChar = w.charAt(0);
                    for (int i = 0; i < 16; ++i) {
                        datum = datum << 1 | tmpChar & 1;
                        if (length == 5) {
                            length = 0;
                            output.append(alphabet[datum]);
                            datum = 0;
                        } else {
                            length++;
                        }
                        tmpChar = tmpChar >> 1;
                    }
                }
                newDictCounter--;
                if (newDictCounter == 0) {
                    newDictCounter = 1 << numBits;
                    numBits++;
                }
                updatedEntries.remove(w);
            } else {
                int placement = (int) dictionary.get(w);
                for (int i = 0; i < numBits; i++) {
                    datum = datum << 1 | placement & 1;
                    if (length == 5) {
                        length = 0;
                        output.append(alphabet[datum]);
                        datum = 0;
                    } else {
                        length++;
                    }
                    placement = placement >> 1;
                }
            }
            // Only the width grows here, without resetting the counter, because no more codes are
            // added and the end code must use the width the decoder will expect.
            newDictCounter--;
            if (newDictCounter == 0) {
                numBits++;
            }
        }

        // Mark the end of the stream
        int intEnd = 2;
        // Code 2 at the current width, e.g. width 3 gives bits 0, 1, 0.
        for (int i = 0; i < numBits; i++) {
            datum = datum << 1 | intEnd & 1;
            if (length == 5) {
                length = 0;
                output.append(alphabet[datum]);
                datum = 0;
            } else {
                length++;
            }
            intEnd = intEnd >> 1;
        }

        // Shifts in zero bits until the sixth bit of the current character is placed, then appends
        // it; this break is the loop's only exit.
        do {
            datum = datum << 1;
            if (length == 5) {
                output.append(alphabet[datum]);
                break;
            } else {
                length++;
            }
        } while (true);

        return output.toString();
    }

    public static String decompress(String inputString) {

        // Null maps to null and empty to empty; otherwise an unknown code gives null and running
        // past the input gives an empty string.
        if (inputString == null)
            return inputString;

        if ("".equals(inputString))
            return "";

        String resultStr;

        char next;
        // The first code is read two bits wide, after which the decoder continues at width 3 with
        // four codes left and 4 as the next entry, the state compress reaches after its first
        // literal and phrase entry.
        int enlargeIn = 4;
        int dictSize = 4;
        int numBits = 3;

        // '+' is an alphabet character, so spaces are turned back into it before lookup.
        inputString = inputString.replace(' ', '+');
        final int length = inputString.length();
        // The Joiner only carries the input for readBits, which reads its separator field.
        final Joiner charFormatter = new Joiner(inputString, 0);
        final ArrayList dictionary = new GrowingList();
        final StringBuilder result = new StringBuilder();

        BitReader bitReader = new BitReader();
        // Primes the reader with the first character's index and a full mask, so position 1 is the
        // next character to load.
        bitReader.buffer = (char) ((Integer) alphabetIndex.get(inputString.charAt(0))).intValue();
        bitReader.bitsLeft = 32;
        bitReader.position = 1;
        // As in compress, 0 and 1 announce a literal and 2 the end; any other value makes the
        // stream malformed.
        next = readBits(2, bitReader, charFormatter);

        switch (next) {
            case 0:
                next = readBits(8, bitReader, charFormatter);
                resultStr = String.valueOf(next);
                break;
            case 1:
                next = readBits(16, bitReader, charFormatter);
                resultStr = String.valueOf(next);
                break;
            case 2:
                return "";
            default:
                resultStr = null;
        }

        if (resultStr != null) {
            // The first literal takes code 3, the first code compress assigns.
            dictionary.add(3, resultStr);
        } else {
            return null;
        }

        String w;
        result.append(resultStr);
        while (true) {
            // Running out of input without reading an end code yields an empty string.
            if (bitReader.position > length) return "";

            next = readBits(numBits, bitReader, charFormatter);

            // A literal is stored as a new entry and then looked up by that entry's code like any
            // other.
            switch (next) {
                case 0:
                    dictionary.add(enlargeIn++, String.valueOf(readBits(8, bitReader, charFormatter)));
                    dictSize--;
                    next = (char) (enlargeIn - 1);
                    break;
                case 1:
                    dictionary.add(enlargeIn++, String.valueOf(readBits(16, bitReader, charFormatter)));
                    dictSize--;
                    next = (char) (enlargeIn - 1);
                    break;
                case 2:
                    return result.toString();
            }

            if (dictSize == 0) {
                dictSize = 1 << numBits;
                numBits++;
            }

            // A code equal to the next free slot means the previous phrase plus its own first
            // character, e.g. previous "ab" gives "aba"; any other unknown code is malformed.
            if (next < dictionary.size() && dictionary.get(next) != null) {
                w = (String) dictionary.get(next);
            } else {
                if (next != enlargeIn) {
                    return null;
                }
                w = new StringBuilder(resultStr).append(resultStr.charAt(0)).toString();
            }
            result.append(w);

            // Previous phrase plus the current one's first character: the entry compress created
            // when it emitted the previous phrase.
            dictionary.add(enlargeIn++, new StringBuilder(resultStr).append(w.charAt(0)).toString());
            dictSize--;
            resultStr = w;

            // Widening is checked after every added entry so the width changes at the same counts
            // as in compress.
            if (dictSize == 0) {
                dictSize = 1 << numBits;
                numBits++;
            }
        }
    }

}
