package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: it merges the app's own mapper, which brings in
 * the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private; DataBindingUtil finds and creates this class by its fixed name, not by a
     * reference.
     */
    DataBinderMapperImpl() {
        // Only the app's mapper is added here; the library mappers are reached through it.
        addMapper(new com.evlanix.remotedesktop.android.DataBinderMapperImpl());
    }
}
