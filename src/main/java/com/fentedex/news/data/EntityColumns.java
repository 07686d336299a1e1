/*
 * Moves an entity to and from a table row by its column names, for the DAOs written without
 * Room's generator. A column names a field of the entity, or, through the prefix of an embedded
 * object (art_, pub_, ...), a field of that object; ListVideo and AudioVO embed their publisher
 * with no prefix. Booleans are stored as 0 and 1 and lists as JSON text. On reading, an embedded
 * object is created only when one of its columns holds a value, so all-NULL columns leave it null.
 */
package com.fentedex.news.data;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;


import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class EntityColumns {
    /**
     * Per entity class, its embedded objects as pairs of column prefix and field name.
     */
    private static final Map<Class<?>, String[][]> EMBEDDED = new HashMap<>();

    static {
        EMBEDDED.put(ListHistory.class, new String[][]{{"art_", "article"}, {"vid_", "video"}, {"audio_", "audioVO"}});
        EMBEDDED.put(ListArticle.class, new String[][]{{"pub_", "publisher"}, {"roomInfo_", "roomInfo"}});
        EMBEDDED.put(ListVideo.class, new String[][]{{"", "publisher"}});
        EMBEDDED.put(AudioVO.class, new String[][]{{"", "publisher"}});
    }

    private EntityColumns() {
    }

    /**
     * Binds each column's value from the entity to the statement, parameters 1 to columns.length.
     */
    static void bind(SupportSQLiteStatement stmt, String[] columns, Object entity) {
        for (int i = 0; i < columns.length; i++) {
            Object value = get(entity, columns[i]);
            if (value == null) {
                stmt.bindNull(i + 1);
            } else if (value instanceof Boolean) {
                stmt.bindLong(i + 1, (Boolean) value ? 1 : 0);
            } else if (value instanceof Float || value instanceof Double) {
                stmt.bindDouble(i + 1, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                stmt.bindLong(i + 1, ((Number) value).longValue());
            } else if (value instanceof List) {
                stmt.bindString(i + 1, ListConverters.toJson(value));
            } else {
                stmt.bindString(i + 1, value.toString());
            }
        }
    }

    /**
     * Builds an entity of the given type from the cursor's current row.
     */
    static <T> T read(Cursor cursor, Class<T> type) {
        try {
            T entity = type.getDeclaredConstructor().newInstance();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                if (!cursor.isNull(i)) {
                    set(entity, cursor.getColumnName(i), cursor, i);
                }
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object get(Object owner, String column) {
        if (owner == null) {
            return null;
        }
        try {
            Field field = field(owner.getClass(), column);
            if (field != null) {
                return field.get(owner);
            }
            String[] embedded = embedded(owner.getClass(), column);
            return get(field(owner.getClass(), embedded[1]).get(owner), column.substring(embedded[0].length()));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Object owner, String column, Cursor cursor, int index) throws ReflectiveOperationException {
        Field field = field(owner.getClass(), column);
        if (field == null) {
            String[] embedded = embedded(owner.getClass(), column);
            Field holder = field(owner.getClass(), embedded[1]);
            Object child = holder.get(owner);
            if (child == null) {
                child = holder.getType().getDeclaredConstructor().newInstance();
                holder.set(owner, child);
            }
            set(child, column.substring(embedded[0].length()), cursor, index);
            return;
        }
        Class<?> type = field.getType();
        if (type == int.class || type == Integer.class) {
            field.set(owner, cursor.getInt(index));
        } else if (type == long.class || type == Long.class) {
            field.set(owner, cursor.getLong(index));
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(owner, cursor.getInt(index) != 0);
        } else if (type == float.class || type == Float.class) {
            field.set(owner, cursor.getFloat(index));
        } else if (type == double.class || type == Double.class) {
            field.set(owner, cursor.getDouble(index));
        } else if (type == List.class) {
            field.set(owner, ListConverters.fromJson(cursor.getString(index), field.getGenericType()));
        } else {
            field.set(owner, cursor.getString(index));
        }
    }

    /**
     * The stored field of the class (or a superclass) named like the column, or null.
     */
    private static Field field(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }

    private static String[] embedded(Class<?> type, String column) {
        String[][] embedded = EMBEDDED.get(type);
        if (embedded != null) {
            for (String[] entry : embedded) {
                if (column.startsWith(entry[0])) {
                    return entry;
                }
            }
        }
        throw new IllegalStateException("no field for column " + column + " in " + type.getName());
    }
}
