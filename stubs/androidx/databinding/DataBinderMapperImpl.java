// Stand-in for androidx.databinding.DataBinderMapperImpl (the root mapper the data-binding compiler generates in the
// app): it loads the module mappers by class name, so a module whose mapper is not compiled yet is skipped.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {

    /**
     * The app module's mapper first (it lists every other module as a dependency); the module mappers after it
     * stand in for it while it is not compiled, and are skipped as duplicates when it is.
     */
    private static final String[] MODULE_MAPPERS = {
            "com.renrilio.android.AppDataBinderMapper",
            "com.renrilio.goskibase.BaseDataBinderMapper",
            "com.renrilio.logincomponent.LoginDataBinderMapper",
            "com.renrilio.mediacomponent.MediaDataBinderMapper",
            "com.renrilio.minecomponent.MineDataBinderMapper",
            "com.renrilio.sharecomponent.ShareDataBinderMapper",
            "com.renrilio.trackscomponent.TracksDataBinderMapper",
            "com.hyphenate.easeui.DataBinderMapperImpl",
    };

    DataBinderMapperImpl() {
        ClassLoader loader = DataBinderMapperImpl.class.getClassLoader();
        for (String name : MODULE_MAPPERS) {
            Class<?> mapperClass;
            try {
                mapperClass = Class.forName(name, true, loader);
            } catch (ClassNotFoundException notCompiled) {
                // A mapper class that cannot be loaded is skipped here, so the layouts it maps
                // come back unbound (null). The library's generated class names each mapper
                // directly and creates it with new.
                continue;
            }
            try {
                addMapper((DataBinderMapper) mapperClass.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create the data-binding mapper " + name, e);
            }
        }
    }
}
