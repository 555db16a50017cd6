/*
 * A data binding mapper with no layouts of its own: both the layout tag table and the
 * tag-to-layout map are empty. getDataBinder therefore returns null for any layout, and
 * getLayoutId returns 0 for any tag. The library base-adapters mapper, returned as the only
 * dependency, is where other bindings are resolved.
 */
package com.evbetra;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KSCDataBinderMapper extends DataBinderMapper {
  /**
   * Empty, so get() returns the default 0 for every layoutId, and the tag checks in getDataBinder
   * never throw.
   */
  private static final SparseIntArray layoutTagIds = new SparseIntArray(0);

  /**
   * DataBinderMapper dependencies
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency that is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if(layoutTagIds.get(layoutId) > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returns early for null or empty input, before views[0] is read, which would otherwise throw
    // an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    if(layoutTagIds.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  @Override
  public String convertBrIdToString(int id) {
    // Only id 0 is mapped, to "_all"; SparseArray.get returns null for any other id.
    return BrIds.brIdMap.get(id);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without a lookup; an unknown tag also ends at 0 through the null check
    // on tmpVal.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  /**
   * Static nested holders are initialized only on first access, so these maps are built the first
   * time a lookup runs.
   */
  private static class BrIds {
    static final SparseArray<String> brIdMap = new SparseArray<String>(1);
    static {
      brIdMap.put(0, "_all");
    }
  }

  private static class LayoutIds {
    static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(0);
  }
}
