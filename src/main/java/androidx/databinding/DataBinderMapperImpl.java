package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates by name; normally generated in the app module. It
 * delegates to the app's mapper, which brings in the libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.syvino.questionnaire.DataBinderMapperImpl());
  }
}
