package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates by this exact name. It merges the
 * mappers of the modules whose binding classes are committed; each is loaded by its package name
 * ("<package>.DataBinderMapperImpl") the first time a layout is not found in the mappers loaded so
 * far, and their collectDependencies() are added with them.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.ef.chat");
        addMapper("com.ef.liveapp");
        addMapper("com.ef.mobilecomps");
        addMapper("com.jaltatec.taskcomps");
        addMapper("com.landalin.mobilestudy");
        addMapper("com.landalin.tpformlib");
        addMapper("com.lb.webcore");
    }
}
