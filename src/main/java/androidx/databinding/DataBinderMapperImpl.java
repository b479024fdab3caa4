package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads, in the shape the data-binding compiler generates: the
 * app's layouts, then those of the modules bundled in the tree (each loaded by name when present).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new jp.co.jalmevel.emtgapp.DataBinderMapperImpl());
        addMapper("jp.soltara.tixpluslib");
        addMapper("jp.quatedor.emtgecmodule");
        addMapper("jp.co.melnoria.dzsdk");
    }
}
