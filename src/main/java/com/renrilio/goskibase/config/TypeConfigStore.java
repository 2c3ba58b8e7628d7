/*
 * Reads a family of classes through one Gson factory. Subclasses are registered against labels.
 * When Gson needs the base class, it gets an adapter that reads each object whole as a tree,
 * checks the label field, and hands the tree to the delegate adapter of the matching subclass or
 * of the base class. Writing works the other way round and adds the registered label to subclass
 * objects whose field is empty.
 */
package com.renrilio.goskibase.config;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 类名：TypeConfigStore
 * 用途：按类型字段（如 show_type）把同一基类的 JSON 对象解析成登记的子类
 *
 * Gson factory for one base class. Each JSON object names its concrete class in one field; the
 * value picks the subclass registered for it. Objects with no value, or one nobody registered, are
 * read as the base class itself, so unknown feed items still parse.
 */
public class TypeConfigStore implements TypeAdapterFactory {

    private final Class<?> baseType;
    private final String typeFieldName;
    private final Map<String, Class<?>> subtypeByLabel = new LinkedHashMap<>();
    private final Map<Class<?>, String> labelBySubtype = new LinkedHashMap<>();

    private TypeConfigStore(Class<?> baseType, String typeFieldName) {
        this.baseType = baseType;
        this.typeFieldName = typeFieldName;
    }

    public static TypeConfigStore create(Class<?> baseType, String typeFieldName) {
        if (baseType == null || typeFieldName == null) {
            throw new NullPointerException("baseType and typeFieldName can not be null");
        }
        return new TypeConfigStore(baseType, typeFieldName);
    }

    /**
     * Registers the class read for objects whose type field equals label. A later registration of
     * the same label or class replaces the earlier one.
     */
    public TypeConfigStore registerSubtype(Class<?> subtype, String label) {
        if (subtype == null || label == null) {
            throw new NullPointerException("subtype and label can not be null");
        }
        // isAssignableFrom also accepts the base class itself, so the base type can be given a
        // label of its own.
        if (!baseType.isAssignableFrom(subtype)) {
            throw new IllegalArgumentException(subtype.getName() + " is not a " + baseType.getName());
        }
        // Registering class A under "x" and then under "y" leaves both "x" and "y" pointing at A
        // for reading, while labelBySubtype keeps only "y" for writing.
        subtypeByLabel.put(label, subtype);
        labelBySubtype.put(subtype, label);
        return this;
    }

    @Override
    public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
        // Only the base class itself is dispatched; the subclasses are read by Gson's own adapters.
        if (type.getRawType() != baseType) {
            // Returning null tells Gson that this factory does not handle the type, so Gson moves
            // on to its other factories.
            return null;
        }
        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
        // Asking for the delegate instead of getAdapter stops this factory from being handed back
        // to itself for the base type, which would recurse endlessly.
        final TypeAdapter<R> baseAdapter = gson.getDelegateAdapter(this, type);
        final Map<String, TypeAdapter<?>> adapterByLabel = new HashMap<>();
        final Map<Class<?>, TypeAdapter<?>> adapterByClass = new HashMap<>();
        // The label-to-adapter maps are built once here, and Gson caches the adapter returned, so
        // subtypes registered after that are not used for reading by that Gson.
        for (Map.Entry<String, Class<?>> entry : subtypeByLabel.entrySet()) {
            TypeAdapter<?> adapter = gson.getDelegateAdapter(this, TypeToken.get(entry.getValue()));
            adapterByLabel.put(entry.getKey(), adapter);
            adapterByClass.put(entry.getValue(), adapter);
        }
        return new TypeAdapter<R>() {
            @Override
            public void write(JsonWriter out, R value) throws IOException {
                if (value == null) {
                    out.nullValue();
                    return;
                }
                // The lookup uses the exact runtime class, so an instance of an unregistered
                // further subclass falls back to the base adapter and is written with the base
                // class's fields only.
                @SuppressWarnings("unchecked")
                TypeAdapter<Object> adapter = (TypeAdapter<Object>) adapterByClass.get(value.getClass());
                if (adapter == null) {
                    adapter = (TypeAdapter<Object>) (TypeAdapter<?>) baseAdapter;
                }
                JsonElement tree = adapter.toJsonTree(value);
                String label = labelBySubtype.get(value.getClass());
                if (label != null && tree.isJsonObject()) {
                    JsonObject object = tree.getAsJsonObject();
                    JsonElement current = object.get(typeFieldName);
                    // A subclass written without its type value gets the registered one, so it
                    // reads back as the same subclass.
                    if (current == null || current.isJsonNull()) {
                        object.addProperty(typeFieldName, label);
                    }
                }
                elementAdapter.write(out, tree);
            }

            @Override
            @SuppressWarnings("unchecked")
            public R read(JsonReader in) throws IOException {
                // The whole object is buffered as a tree first, because the label field can appear
                // anywhere in it and the subclass is known only once it has been read.
                JsonElement tree = elementAdapter.read(in);
                if (tree == null || tree.isJsonNull()) {
                    return null;
                }
                TypeAdapter<?> adapter = null;
                if (tree.isJsonObject()) {
                    JsonElement labelElement = tree.getAsJsonObject().get(typeFieldName);
                    // A primitive label is read in its string form, so a numeric type value 2
                    // matches a label registered as "2"; an object or array label is ignored.
                    if (labelElement != null && labelElement.isJsonPrimitive()) {
                        adapter = adapterByLabel.get(labelElement.getAsString());
                    }
                }
                if (adapter == null) {
                    // A missing, non-primitive or unregistered label falls back to the base
                    // adapter, and so does a tree that is not an object, such as an array; the
                    // base adapter then decides whether it can read it.
                    return baseAdapter.fromJsonTree(tree);
                }
                return (R) adapter.fromJsonTree(tree);
            }
        }.nullSafe();
    }
}
