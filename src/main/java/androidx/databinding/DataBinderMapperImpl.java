package androidx.databinding;

/**
 * The app-level mapper that the data-binding compiler generates and DataBindingUtil loads by this name: it merges the
 * mappers of the app and of the modules whose binding classes the app holds. addMapper(String) takes a package and
 * loads that package's DataBinderMapperImpl when it is there.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, so only DataBindingUtil builds it, through this class name. Each string
     * must be a package whose mapper addMapper can load.
     */
    DataBinderMapperImpl() {
        addMapper("jp.co.jalmevel.emtgapp");
        addMapper("jp.soltara.tixpluslib");
        addMapper("jp.quatedor.emtgecmodule");
        addMapper("jp.co.melnoria.dzsdk");
    }
}
