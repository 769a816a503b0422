/*
 * Builds parameterized types at runtime so Gson can deserialize generic responses whose type
 * arguments are only known as Class objects. The static get method folds a chain of types from
 * right to left into nested single-argument types. Instances are immutable, and equals and
 * hashCode let them match any other ParameterizedType with the same raw type and arguments and no
 * owner.
 */
package com.velvorio.net;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

/**
 * 运行时拼出的泛型类型，供 Gson 解析：get(A.class, B.class, C.class) 表示 A&lt;B&lt;C&gt;&gt;，
 * get(A.class, T) 表示 A&lt;T&gt;
 */
public class ParameterizedTypeImpl implements ParameterizedType {

    private final Class<?> rawType;
    private final Type[] typeArguments;

    private ParameterizedTypeImpl(Class<?> rawType, Type[] typeArguments) {
        this.rawType = rawType;
        this.typeArguments = typeArguments;
    }

    public static Type get(Class<?> rawType, Type... types) {
        // With no type arguments the raw class itself is returned, not wrapped.
        if (types == null || types.length == 0) {
            return rawType;
        }
        // For get(A, B, C), recursion first builds B<C>, then wraps it as A<B<C>>; every element
        // but the last is cast to Class.
        Type inner = types.length == 1 ? types[0] : get((Class<?>) types[0], Arrays.copyOfRange(types, 1, types.length));
        return new ParameterizedTypeImpl(rawType, new Type[]{inner});
    }

    @Override
    public Type[] getActualTypeArguments() {
        // Returns a copy so callers cannot change this instance's arguments.
        return typeArguments.clone();
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public Type getOwnerType() {
        // A null owner marks a top-level type, and equals requires the same of the other type.
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ParameterizedType)) {
            return false;
        }
        ParameterizedType other = (ParameterizedType) o;
        return rawType.equals(other.getRawType()) && other.getOwnerType() == null
                && Arrays.equals(typeArguments, other.getActualTypeArguments());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(typeArguments) ^ rawType.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(rawType.getName()).append('<');
        for (int i = 0; i < typeArguments.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(typeArguments[i].getTypeName());
        }
        return sb.append('>').toString();
    }
}
