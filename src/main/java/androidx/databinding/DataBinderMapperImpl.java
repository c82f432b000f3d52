/*
 * Builds the single mapper through which data binding finds the binding class for each layout; the
 * app package's mapper is registered once, in the constructor.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: it adds the app's own mapper, which brings the
 * library's base adapters mapper through its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.live.weather.mumbai.DataBinderMapperImpl());
    }
}
