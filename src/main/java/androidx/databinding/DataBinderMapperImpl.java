/*
 * Builds the chain of binding mappers at construction. MergedDataBinderMapper asks its mappers in
 * turn for a layout's binding, so base_mobile's layouts resolve through the first one added.
 */
package androidx.databinding;

/**
 * The root mapper that DataBindingUtil creates in its static initializer; the data binding
 * compiler generates it into the app, so the runtime AAR lacks it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fenlabex.base_mobile.DataBinderMapperImpl());
    // The app's mapper is loaded by name on the first lookup that no mapper answers; it brings in
    // its own dependencies (baseAdapters, base_mobile) through collectDependencies().
    addMapper("com.belmemex.fenlabex");
  }
}
