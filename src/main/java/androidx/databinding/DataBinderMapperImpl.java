package androidx.databinding;

/**
 * What the data binding compiler would generate into the app: DataBindingUtil loads this class by name.
 * Written by hand because no data binding annotation processor runs in this build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.gallanex.voiceeffects.soundchanger.DataBinderMapperImpl());
    }
}
