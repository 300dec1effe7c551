/*
 * Maps the one data-binding layout here, task_detail_edit_fragment, to its binding class, and
 * names the androidx base adapters mapper as its only dependency. A layout resource id is first
 * turned into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks
 * the root view's tag before building TaskDetailEditFragmentBindingImpl. getLayoutId goes the
 * other way, from tag string to resource id, and convertBrIdToString turns a BR id into its name.
 * Static initializers fill all tables once, and the shown code only reads them afterwards.
 */
package com.renbevia.renbevia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevia.renbevia.databinding.TaskDetailEditFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_TASKDETAILEDITFRAGMENT = 1;

  /**
   * SparseIntArray returns 0 for an unknown resource id, and getDataBinder treats 0 as a layout
   * this mapper does not handle.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renbevia.renbevia.R.layout.task_detail_edit_fragment, LAYOUT_TASKDETAILEDITFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpBrId = InnerBrLookup.sKeys.get(localId);
    return tmpBrId;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout missing from the table yields 0, so this branch is skipped and the method returns
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TASKDETAILEDITFRAGMENT: {
          // The tag must match exactly; a known layout with any other tag throws instead of
          // returning null.
          if ("layout/task_detail_edit_fragment_0".equals(tag)) {
            return new TaskDetailEditFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for task_detail_edit_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives 0 rather than null, the same missing-id convention as above.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/task_detail_edit_fragment_0", com.renbevia.renbevia.R.layout.task_detail_edit_fragment);
    }
  }
}
