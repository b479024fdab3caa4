package androidx.databinding;

/**
 * The app's merged data-binding mapper, as the data-binding compiler generates it: DataBindingUtil
 * looks layouts up through it. It lists the mapper of each module with data-binding layouts; each
 * brings its own dependencies (collectDependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new jp.soltara.tixpluslib.DataBinderMapperImpl());
  }
}
