package androidx.databinding;

/**
 * The application's merged mapper, as the data binding compiler generates it: DataBindingUtil
 * creates it and asks each module's mapper for its layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new jp.quatedor.emtgecmodule.DataBinderMapperImpl());
  }
}
