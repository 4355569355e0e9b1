package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name: it asks the app's own mapper, which in turn
 * lists the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.obbeza.presto.deals.DataBinderMapperImpl());
  }
}
