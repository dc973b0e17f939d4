/*
 * Registers the app's own binding mapper in the merged mapper, so layout lookups for this app go
 * through it.
 */
package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads, as the data-binding compiler makes it: it serves
 * the app's mapper and, through it, the mappers the app depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ralrano.aviator.DataBinderMapperImpl());
    }
}
