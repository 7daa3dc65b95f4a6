package androidx.databinding;

/**
 * The app-wide mapper DataBindingUtil loads: it merges this module's mapper and, through its
 * dependencies, the base adapters mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dorredex.fwalert.DataBinderMapperImpl());
  }
}
