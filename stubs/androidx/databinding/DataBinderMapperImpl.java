// Stands in for the class that the data-binding compiler generates for each app: DataBindingUtil
// instantiates it, and it hands every lookup to the app's own mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new clearui.binding.ClearUiDataBinderMapper());
    addMapper(new app.reader.binding.ReaderDataBinderMapper());
  }
}
