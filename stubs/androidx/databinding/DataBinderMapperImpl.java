// Stands in for the data-binding compiler's output for this app (no data-binding compiler runs in
// this build): the mapper DataBindingUtil loads by name, handing on to the app's own mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.renbevia.renbevia.DataBinderMapperImpl());
    }
}
