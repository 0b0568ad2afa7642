package androidx.databinding;

/**
 * The mapper that DataBindingUtil looks layouts up with. The data-binding compiler writes this class
 * into each app; here it loads the app's own mapper, com.aldania.client.DataBinderMapperImpl, by
 * package name, as the library does for the mappers of feature modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.aldania.client");
    }
}
