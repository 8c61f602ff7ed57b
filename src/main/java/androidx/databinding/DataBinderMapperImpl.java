package androidx.databinding;

/**
 * The mapper an Android build generates for the app's data binding (no layout compiler runs in this
 * Maven build): the app's own mapper, merged with the mappers of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new caltatro.petroldiesel.fuelprice.DataBinderMapperImpl());
    }
}
