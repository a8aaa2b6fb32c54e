/*
 * Data binding mapper whose only dependency is the base adapters mapper from the data binding
 * library.
 */
package com.teltalio.halara;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  static {
    // The empty SparseIntArray is created and not kept.
    new SparseIntArray(0);
  }

  @Override
  public final List collectDependencies() {
    ArrayList mappers = new ArrayList(1);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return mappers;
  }
}
