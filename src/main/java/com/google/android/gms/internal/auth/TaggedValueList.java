/*
 * Keeps parallel arrays of int tags and object values, of which only the first size slots are in
 * use. A mutable list can have entries appended, and it grows both arrays together when they are
 * full. equals and hashCode look only at the used slots. The shared EMPTY instance is not mutable.
 */
package com.google.android.gms.internal.auth;

import java.util.Arrays;

public final class TaggedValueList {
  /**
   * This instance has zero-length arrays and mutable set to false, so addEntry on it throws
   * UnsupportedOperationException.
   */
  public static final TaggedValueList EMPTY = new TaggedValueList(0, new int[0], new Object[0], false);
  
  public int size;
  
  public int[] tags;
  
  public Object[] values;
  
  public boolean mutable;
  
  /**
   * Starts with room for eight entries and allows additions.
   */
  public static TaggedValueList newMutable() {
    return new TaggedValueList(0, new int[8], new Object[8], true);
  }
  
  public final void addEntry(int tag, Object value) {
    if (!this.mutable)
      throw new UnsupportedOperationException(); 
    // The arrays grow before the writes below, so index size is always in bounds.
    ensureCapacity(this.size + 1);
    int[] currentTags = this.tags;
    int count = this.size;
    currentTags[count] = tag;
    this.values[count] = value;
    this.size = count + 1;
  }
  
  public final void ensureCapacity(int minCapacity) {
    int[] currentTags = this.tags;
    if (minCapacity > currentTags.length) {
      int count = this.size;
      // Grow by half of the current size, but at least to the requested capacity and never below 8.
      int grown = count / 2 + count;
      if (grown >= minCapacity)
        minCapacity = grown; 
      if (minCapacity < 8)
        minCapacity = 8; 
      this.tags = Arrays.copyOf(currentTags, minCapacity);
      this.values = Arrays.copyOf(this.values, minCapacity);
    } 
  }
  
  @Override
  public final boolean equals(Object other) {
    if (this == other)
      return true;
    if (other == null)
      return false;
    if (!(other instanceof TaggedValueList))
      return false;
    TaggedValueList that = (TaggedValueList) other;
    // Spare capacity past size is ignored, so lists with equal entries but different array lengths
    // are equal.
    int count = this.size;
    if (count == that.size) {
      int[] currentTags = this.tags;
      int[] otherTags = that.tags;
      for (int k = 0; k < count; k++) {
        if (currentTags[k] != otherTags[k])
          return false;
      }
      Object[] currentValues = this.values;
      Object[] otherValues = that.values;
      int valueCount = this.size;
      for (int k = 0; k < valueCount; k++) {
        // Values are compared with equals, so a null value in this list throws
        // NullPointerException here.
        if (!currentValues[k].equals(otherValues[k]))
          return false;
      }
      return true;
    }
    return false;
  }
  
  @Override
  public final int hashCode() {
    int count = this.size;
    // 527 is 17 times 31. The size, the tags and the values are each hashed from their own
    // 31-based seed and folded together with 31, using only used slots, so equal lists hash alike.
    int sizeHash = count + 527;
    int[] currentTags = this.tags;
    int tagsHash = 17;
    for (int k = 0; k < count; k++)
      tagsHash = tagsHash * 31 + currentTags[k]; 
    int combined = sizeHash * 31 + tagsHash;
    Object[] currentValues = this.values;
    int valueCount = this.size;
    int valuesHash = 17;
    for (int k = 0; k < valueCount; k++)
      valuesHash = valuesHash * 31 + currentValues[k].hashCode(); 
    return combined * 31 + valuesHash;
  }
  
  public TaggedValueList(int size, int[] tags, Object[] values, boolean mutable) {
    this.size = size;
    this.tags = tags;
    this.values = values;
    this.mutable = mutable;
  }
}
