/*
 * Gson adapter factory for list fields that the server sometimes sends as a single object: a lone
 * object is read as a list of one, an array as usual, and null stays null. Writing is unchanged.
 */
package com.fentedex.news.service;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AlwaysListTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        if (!List.class.isAssignableFrom(typeToken.getRawType())) {
            return null;
        }
        Type type = typeToken.getType();
        Type elementType = type instanceof ParameterizedType
                ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
        TypeAdapter<Object> elementAdapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(elementType));
        TypeAdapter<T> listAdapter = gson.getAdapter(typeToken);
        return (TypeAdapter<T>) new TypeAdapter<List<Object>>() {
            @Override
            public void write(JsonWriter out, List<Object> value) throws IOException {
                ((TypeAdapter<List<Object>>) listAdapter).write(out, value);
            }

            @Override
            public List<Object> read(JsonReader in) throws IOException {
                JsonToken token = in.peek();
                if (token == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                if (token == JsonToken.BEGIN_ARRAY) {
                    return (List<Object>) listAdapter.read(in);
                }
                List<Object> list = new ArrayList<>();
                list.add(elementAdapter.read(in));
                return list;
            }
        }.nullSafe();
    }
}
