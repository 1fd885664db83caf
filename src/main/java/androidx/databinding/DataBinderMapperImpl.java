package androidx.databinding;

/**
 * DataBindingUtil loads this class by name; the data binding compiler would generate it. It hands
 * the app's layouts to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.fenlanex.DataBinderMapperImpl());
    }
}
