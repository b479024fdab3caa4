package androidx.databinding;

/**
 * The app-level mapper that the data-binding compiler generates and DataBindingUtil loads by this name: it merges the
 * mappers of the modules whose binding classes the app holds.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("jp.soltara.tixpluslib");
        addMapper("jp.quatedor.emtgecmodule");
        addMapper("jp.co.melnoria.dzsdk");
    }
}
