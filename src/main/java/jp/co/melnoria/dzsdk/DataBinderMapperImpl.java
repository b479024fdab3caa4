/*
 * Resolves data-binding requests for this package. Binder lookups return null, tags and BR ids are
 * turned into layout ids and names through two static tables, and the base-adapters mapper is
 * listed as a dependency so requests can fall through to it.
 */
package jp.co.melnoria.dzsdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);
  
  /**
   * SparseIntArray.get yields 0 for an id it does not hold, so the tag check throws only for ids
   * mapped to a positive value; otherwise the result is null.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view.getTag() == null)
      throw new RuntimeException("view must have a tag"); 
    return null;
  }
  
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] view, int layoutId) {
    // A null or empty array returns null before view[0] is read, so the index never goes out of
    // bounds.
    if (view == null || view.length == 0)
      return null; 
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view[0].getTag() == null)
      throw new RuntimeException("view must have a tag"); 
    return null;
  }
  
  public int getLayoutId(String tag) {
    if (tag == null)
      return 0; 
    // An unknown tag, like a null tag, maps to layout id 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return (tmpVal == null) ? 0 : tmpVal.intValue();
  }
  
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an unregistered id; only 0 is registered, as "_all".
    return InnerBrLookup.sKeys.get(localId);
  }
  
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
  
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray(1);
    
    static {
      sKeys.put(0, "_all");
    }
    
    private InnerBrLookup() {}
  }
  
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    
    private InnerLayoutIdLookup() {}
  }
}
