package androidx.databinding;

/**
 * The app-level mapper that the data-binding compiler generates and DataBindingUtil loads by this name: it merges the
 * app's own mapper and the mappers of the modules whose binding classes the app holds. addMapper(String) takes a
 * module's package and loads that package's DataBinderMapperImpl when it is there.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new jp.co.jalmevel.emtgapp.DataBinderMapperImpl());
        addMapper("jp.soltara.tixpluslib");
        addMapper("jp.quatedor.emtgecmodule");
        addMapper("jp.co.melnoria.dzsdk");
    }
}
